/*
 * Shows a panel of up to three co-host users whose auxiliary streams can be chosen, with one row
 * per user and the row of the displayed stream checked. onCreateView looks up the rows, labels and
 * check boxes, fills them through refreshShareScreenUsers, and attaches listeners that all share
 * one ordered list of check boxes. onAuxStreamUserListChanged replaces the stored list, refills
 * the rows and resizes the panel, or dismisses the panel when the list is empty.
 * createDialogConfig and the change handler build the same config from the list size.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment;

import app.ui.ActionButton;
import app.ui.ActivityBinder;
import app.ui.ActivityHost;
import app.ui.CheckableView;
import app.ui.CoHostUser;
import app.ui.HostActivity;
import app.ui.LinkService;
import app.ui.ListUtils;
import app.ui.LiveLog;
import app.ui.PanelConfig;
import app.ui.ResultHolder;
import app.ui.ResultFailure;
import app.ui.ResourceUtils;
import app.ui.StringBuilderUtils;
import app.ui.StyledTextView;
import app.ui.UserInfo;
import app.ui.UserNameFormatter;
import app.ui.ViewUtils;
import app.ui.EventTracker;

import Y.ACListenerS54S0101000_28_I1;
import Y.ACListenerS74S0300000_28_I1;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostAuxStreamSwitchListContract$AbsView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class MultiCoHostAuxStreamSwitchListFragment extends MultiCoHostAuxStreamSwitchListContract$AbsView {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgPGsuIDV9HELIOSJCwiImE1OiQrJCo9PGsBPCMnIQYjASAgPAQ5MRwnOiAtJBwkITEvIQM6OzEKOy40JSAiPQ==";
    public View rootView;
    /**
     * Starts empty, so a refresh or config built before onAuxStreamUserListChanged supplies a list
     * sees zero users.
     */
    public List<CoHostUser> auxStreamUserList = new ArrayList<>();
    /**
     * Row containers for slots one to three; every use null-checks them because they are only
     * assigned in onCreateView.
     */
    public ViewGroup userContainer1;
    public ViewGroup userContainer2;
    public ViewGroup userContainer3;
    public StyledTextView userName1;
    public StyledTextView userName2;
    public StyledTextView userName3;
    /**
     * Per-slot check boxes, gathered in slot order into the list that every row, box and confirm
     * listener receives.
     */
    public CheckableView selectBox1;
    public CheckableView selectBox2;
    public CheckableView selectBox3;
    public ActionButton confirmView;

    @Override
    public final List<CoHostUser> getAuxStreamUserList() {
        return this.auxStreamUserList;
    }

    @Override
    public final void onAuxStreamUserListChanged(List<CoHostUser> newList) {
        // Updates are ignored while the base class reports the view as not valid, and in that case
        // the new list is not stored either.
        if (!this.mStatusViewValid) {
            return;
        }
        this.auxStreamUserList = newList;
        // An empty list closes the panel instead of leaving empty rows, after the empty list has
        // already been kept in the field.
        if (newList.isEmpty()) {
            this.hostLifecycle.dismiss();
            return;
        }

        LiveLog.info("MultiCoHostShareScreenSwitchListFragment",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("onAuxStreamUserListChanged auxStreamUserList = ").append(newList)));
        // Rows are refilled before the config is rebuilt, so the new height matches the rows now
        // shown.
        refreshShareScreenUsers();
        PanelConfig config = new PanelConfig();
        config.title = SpannableString.valueOf(ResourceUtils.getString(2131854947));
        // Height is 52 per user on top of 110: one user gives 162, two give 214, three give 266.
        config.height = this.auxStreamUserList.size() * 52 + 110;
        config.showHelpIcon = false;
        config.showTitleBar = false;
        config.panelOption = getPanelOption();
        this.hostLifecycle.updateConfig(config);
    }

    // Fills the three user slots; the slot of the currently displayed aux stream gets checked.
    public final void refreshShareScreenUsers() {
        // Uid of the aux stream now on screen; it is compared with each user's id to pick the box
        // to check.
        long displayAuxStreamUid = LinkService.getInstance().getDisplayAuxStreamUid();
        int index = 0;
        // Non-empty path: slot i takes the i-th user, and users past the third match no branch and
        // are skipped.
        if (!this.auxStreamUserList.isEmpty()) {
            for (CoHostUser item : this.auxStreamUserList) {
                int nextIndex = index + 1;
                // Guards against the counter wrapping to a negative int, in which case ListUtils
                // throws.
                if (index >= 0) {
                    // Slot one shows its row and hides rows two and three, so a shorter list
                    // collapses the extra rows. Later slots re-show their own rows when they are
                    // reached. With two users, rows one and two end visible and row three hidden.
                    if (index == 0) {
                        ViewGroup container = this.userContainer1;
                        if (container != null) {
                            ViewUtils.setVisibility(0, container);
                        }
                        TextView nameView = this.userName1;
                        if (nameView != null) {
                            Object[] formatArgs = new Object[1];
                            UserInfo userInfo = item.userInfo;
                            // The label is built from the formatter's result for nickname and
                            // display id, both null when the user has no userInfo. That result is
                            // then inserted into a format string resource.
                            formatArgs[0] = UserNameFormatter.format(userInfo != null ? userInfo.nickname : null, userInfo != null ? userInfo.displayId : null);
                            nameView.setText(ResourceUtils.formatString(2131854946, formatArgs));
                        }
                        // This slot's box is checked when its user id equals the displayed aux
                        // stream uid.
                        if (displayAuxStreamUid == item.userId) {
                            CheckableView checkBox = this.selectBox1;
                            if (checkBox != null) {
                                checkBox.setChecked(true);
                            }
                        }
                        ViewGroup secondContainer = this.userContainer2;
                        if (secondContainer != null) {
                            ViewUtils.setVisibility(8, secondContainer);
                        }
                        ViewGroup thirdContainer = this.userContainer3;
                        if (thirdContainer != null) {
                            ViewUtils.setVisibility(8, thirdContainer);
                        }
                    } else if (index == 1) {
                        ViewGroup container = this.userContainer2;
                        if (container != null) {
                            ViewUtils.setVisibility(0, container);
                        }
                        TextView nameView = this.userName2;
                        if (nameView != null) {
                            Object[] formatArgs = new Object[1];
                            UserInfo userInfo = item.userInfo;
                            formatArgs[0] = UserNameFormatter.format(userInfo != null ? userInfo.nickname : null, userInfo != null ? userInfo.displayId : null);
                            nameView.setText(ResourceUtils.formatString(2131854946, formatArgs));
                        }
                        if (displayAuxStreamUid == item.userId) {
                            CheckableView checkBox = this.selectBox2;
                            if (checkBox != null) {
                                checkBox.setChecked(true);
                            }
                        }
                        ViewGroup thirdContainer = this.userContainer3;
                        if (thirdContainer != null) {
                            ViewUtils.setVisibility(8, thirdContainer);
                        }
                    } else if (index == 2) {
                        TextView nameView = this.userName3;
                        if (nameView != null) {
                            Object[] formatArgs = new Object[1];
                            UserInfo userInfo = item.userInfo;
                            formatArgs[0] = UserNameFormatter.format(userInfo != null ? userInfo.nickname : null, userInfo != null ? userInfo.displayId : null);
                            nameView.setText(ResourceUtils.formatString(2131854946, formatArgs));
                        }
                        if (displayAuxStreamUid == item.userId) {
                            CheckableView checkBox = this.selectBox3;
                            if (checkBox != null) {
                                checkBox.setChecked(true);
                            }
                        }
                        ViewGroup container = this.userContainer3;
                        if (container != null) {
                            ViewUtils.setVisibility(0, container);
                        }
                    }
                    index = nextIndex;
                } else {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
            }
            // Returns here, so the error log below runs only for an empty list.
            return;
        }
        // Empty-list path: row one stays visible only when a displayed aux stream uid above zero
        // exists, and rows two and three are hidden. Here 0 and 8 are Android's VISIBLE and GONE.
        // The mismatch is then logged together with the link service's user list.
        ViewGroup firstContainer = this.userContainer1;
        if (firstContainer != null) {
            ViewUtils.setVisibility(displayAuxStreamUid > 0 ? 0 : 8, firstContainer);
        }
        ViewGroup secondContainer = this.userContainer2;
        if (secondContainer != null) {
            ViewUtils.setVisibility(8, secondContainer);
        }
        ViewGroup thirdContainer = this.userContainer3;
        if (thirdContainer != null) {
            ViewUtils.setVisibility(8, thirdContainer);
        }
        LiveLog.error("MultiCoHostShareScreenSwitchListFragment",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("shareScreenStreamUserList data invalid, disPlayAuxStreamUid = ")
                .append(displayAuxStreamUid).append(", userList = ").append(LinkService.getInstance().getUserList())));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View view = ViewUtils.inflate(inflater, online.lihon.tiktok.R.layout.gsb, parent, false);
        view.findViewById(online.lihon.tiktok.R.id.umj);
        // Containers are searched from getRootView() of the inflated view, while the labels, boxes
        // and button are searched from the view itself.
        this.userContainer1 = (ViewGroup) view.getRootView().findViewById(online.lihon.tiktok.R.id.e3h);
        this.userContainer2 = (ViewGroup) view.getRootView().findViewById(online.lihon.tiktok.R.id.e3i);
        this.userContainer3 = (ViewGroup) view.getRootView().findViewById(online.lihon.tiktok.R.id.e3j);
        this.userName1 = (StyledTextView) view.findViewById(online.lihon.tiktok.R.id.tv_share_stream_username1);
        this.userName2 = (StyledTextView) view.findViewById(online.lihon.tiktok.R.id.tv_share_stream_username2);
        this.userName3 = (StyledTextView) view.findViewById(online.lihon.tiktok.R.id.tv_share_stream_username3);
        this.selectBox1 = (CheckableView) view.findViewById(online.lihon.tiktok.R.id.tt_);
        this.selectBox2 = (CheckableView) view.findViewById(online.lihon.tiktok.R.id.tta);
        this.selectBox3 = (CheckableView) view.findViewById(online.lihon.tiktok.R.id.ttb);
        this.confirmView = (ActionButton) view.findViewById(online.lihon.tiktok.R.id.d2l);
        this.rootView = view;
        refreshShareScreenUsers();
        // The ordered lists line up by slot across boxes, labels and containers, so index 0 means
        // slot one in every listener.
        List selectBoxes = ListUtils.listOf(new CheckableView[]{this.selectBox1, this.selectBox2, this.selectBox3});
        List userNames = ListUtils.listOf(new StyledTextView[]{this.userName1, this.userName2, this.userName3});
        int containerIndex = 0;
        for (Object item : ListUtils.listOf(new ViewGroup[]{this.userContainer1, this.userContainer2, this.userContainer3})) {
            int nextIndex = containerIndex + 1;
            if (containerIndex >= 0) {
                ViewGroup viewGroup = (ViewGroup) item;
                if (viewGroup != null) {
                    // Each row listener gets the shared box list and its slot index with trailing
                    // argument 0, and the box listeners below get the same index with 1.
                    ViewUtils.setGroupClickListener(viewGroup, new ACListenerS54S0101000_28_I1(selectBoxes, containerIndex, 0));
                }
                containerIndex = nextIndex;
            } else {
                ListUtils.throwIndexOverflow();
                throw null;
            }
        }
        int boxIndex = 0;
        for (Object item : selectBoxes) {
            int nextIndex = boxIndex + 1;
            if (boxIndex >= 0) {
                CheckableView checkBox = (CheckableView) item;
                if (checkBox != null) {
                    ViewUtils.setCheckableClickListener(checkBox, new ACListenerS54S0101000_28_I1(selectBoxes, boxIndex, 1));
                }
                boxIndex = nextIndex;
            } else {
                ListUtils.throwIndexOverflow();
                throw null;
            }
        }
        ActionButton actionButton = this.confirmView;
        if (actionButton != null) {
            // The confirm listener receives the box list, this fragment and the name labels
            // together.
            ViewUtils.setButtonClickListener(actionButton, new ACListenerS74S0300000_28_I1(selectBoxes, this, userNames, 1));
        }
        EventTracker eventTracker = EventTracker.INSTANCE;
        // A panel show event is reported on every view creation.
        EventTracker.reportPanelEvent("show");
        View contentView = this.rootView;
        // contentView is null only when rootView is null; the owner setup is then skipped and null
        // is returned.
        if (!(contentView instanceof View)) {
            contentView = null;
        }
        try {
            if (contentView != null) {
                // Registers the fragment's view lifecycle, view-model store and saved-state owner
                // on the view tree, so descendants that look up these owners find this fragment.
                // The activity is bound only when it implements ActivityHost; otherwise null is
                // passed.
                ViewTreeLifecycleOwner.set(contentView, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(contentView, this);
                contentView.setTag(online.lihon.tiktok.R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            // Success or any thrown error is wrapped in a result that is discarded, and the same
            // view is returned either way, so a setup failure does not stop the panel from
            // showing.
            ResultHolder.constructor_impl(Unit.INSTANCE);
            return contentView;
        } catch (Throwable th) {
            ResultHolder.constructor_impl(new ResultFailure(th));
            return contentView;
        }
    }

    @Override
    public final PanelConfig createDialogConfig() {
        PanelConfig config = new PanelConfig();
        config.title = SpannableString.valueOf(ResourceUtils.getString(2131854947));
        config.height = this.auxStreamUserList.size() * 52 + 110;
        config.showHelpIcon = false;
        config.showTitleBar = false;
        config.panelOption = getPanelOption();
        return config;
    }
}
