/*
 * Builds the co-host entry panel with search, connection history, settings and guest rows.
 * createDialogConfig makes the panel taller when the history setting is on. onCreateView inflates
 * the layout and registers the fragment as the view tree's owners. onViewCreated then finds each
 * row, attaches its click listener and shows or hides it by feature setting. Show events for
 * search and history pass through the two tracking methods, whose flags allow one show report per
 * fragment instance while clicks are reported on every call.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment;

import app.ui.ActivityBinder;
import app.ui.ActivityHost;
import app.ui.LiveRoomProvider;
import app.ui.EventBuilder;
import app.ui.EventFactory;
import app.ui.FlagStore;
import app.ui.HostActivity;
import app.ui.LinkService;
import app.ui.PanelConfig;
import app.ui.RedDotType;
import app.ui.ResultHolder;
import app.ui.ResultFailure;
import app.ui.ViewUtils;
import app.ui.ViewVisibilityUtils;

import Y.ACListenerS149S0100000_22_I1;
import Y.ACListenerS155S0100000_28_I1;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostCollectionContract$AbsView;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostShowHistoryListSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase1;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostSettingPanelLynxMigrationSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiCoHostCollectionFragment extends MultiCoHostCollectionContract$AbsView {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgPGHELIOSsuIDV9JCwiImE1OiQrJCo9PGsBPCMnIQYjASAgPAYjJSM2KzElJiEVOiQrJCo9PA==";
    public Function1<? super Long, Unit> selectionCallback;
    public View rootView;
    /**
     * Set by the first non-click call of the matching tracking method and never reset here, so a
     * show event fires at most once per instance.
     */
    public boolean searchReported;
    public boolean historyReported;
    public ViewGroup historyContainer;
    public ViewGroup settingPanelContainer;
    public ViewGroup searchContainer;
    public ViewGroup guestContainer;
    public View settingRedDot;

    @Override
    public final PanelConfig createDialogConfig() {
        // Height is 188 with the history setting on and 136 with it off, a difference of 52. The
        // same setting decides whether onViewCreated shows the history row.
        int height = CoHostShowHistoryListSetting.INSTANCE.isEnable() ? 188 : 136;
        PanelConfig config = new PanelConfig();
        config.title = SpannableString.valueOf(getString(2131853505));
        config.showBack = true;
        config.height = height;
        config.showTitleBar = true;
        config.cancelable = false;
        config.showHelpIcon = false;
        config.fullScreen = false;
        return config;
    }

    // The "show" event is reported once; clicks are reported every time.
    public final void trackConnectionHistory(boolean isClick) {
        if (!isClick) {
            if (this.historyReported) {
                return;
            }
            this.historyReported = true;
        }

        // LinkedHashMap keeps the parameters in insertion order. Without a current room, room_id
        // becomes the text "null", because String.valueOf receives a null Long.
        HashMap<String, String> params = new LinkedHashMap<>();
        Room room = LiveRoomProvider.getCurrentRoom();
        params.put("room_id", String.valueOf((room != null) ? Long.valueOf(room.getId()) : null));
        params.put("anchor_id", String.valueOf(LiveRoomProvider.getAnchorId()));
        // The connection count is the size of the linked-user list fetched with argument true.
        params.put("current_connection_cnts", String.valueOf(LinkService.getInstance().getLinkedUsers(true).size()));
        params.put("channel_id", String.valueOf(LinkService.getInstance().getChannelId()));
        // Defaults to the show event name and switches to the click name when isClick is true.
        String eventName = "livesdk_connection_history_icon_show";
        if (isClick) {
            eventName = "livesdk_connection_history_icon_click";
        }
        EventBuilder builder = EventFactory.create(eventName);
        builder.appendParams(params);
        builder.report();
    }

    // The "show" event is reported once; clicks are reported every time.
    public final void trackConnectionSearch(boolean isClick) {
        if (!isClick) {
            if (this.searchReported) {
                return;
            }
            this.searchReported = true;
        }

        HashMap<String, String> params = new LinkedHashMap<>();
        Room room = LiveRoomProvider.getCurrentRoom();
        params.put("room_id", String.valueOf((room != null) ? Long.valueOf(room.getId()) : null));
        params.put("anchor_id", String.valueOf(LiveRoomProvider.getAnchorId()));
        params.put("current_connection_cnts", String.valueOf(LinkService.getInstance().getLinkedUsers(true).size()));
        // Only search events carry action_page, fixed to invite_setting_page.
        params.put("action_page", "invite_setting_page");
        // Putting current_connection_cnts again replaces its value but keeps the key's first
        // position in the map.
        params.put("current_connection_cnts", String.valueOf(LinkService.getInstance().getLinkedUsers(true).size()));
        params.put("channel_id", String.valueOf(LinkService.getInstance().getChannelId()));
        String eventName = "livesdk_connection_search_icon_show";
        if (isClick) {
            eventName = "livesdk_connection_search_icon_click";
        }

        EventBuilder builder = EventFactory.create(eventName);
        builder.appendParams(params);
        builder.report();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the attach flag false and then sets the view-tree owners. Errors from that
        // setup are caught and the inflated view is still returned.
        View result = ViewUtils.inflate(inflater, online.lihon.tiktok.R.layout.gs2, container, false);

        View targetView = result;
        // targetView is null only if inflation returned null, and then the owner setup is skipped.
        if (!(targetView instanceof View)) {
            targetView = null;
        }

        try {
            if (targetView != null) {
                ViewTreeLifecycleOwner.set(targetView, this.getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(targetView, this);
                targetView.setTag(online.lihon.tiktok.R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = this.getActivity();
                ActivityBinder.bind((activity instanceof ActivityHost) ? ((ActivityHost) activity) : null);
            }

            ResultHolder.constructor_impl(Unit.INSTANCE);
        }
        catch (Throwable th) {
            ResultHolder.constructor_impl(new ResultFailure(th));
        }

        return targetView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows are looked up here from the created view, so they are null until this runs.
        this.rootView = view;
        this.searchContainer = view.findViewById(online.lihon.tiktok.R.id.e5y);
        ViewGroup group = this.searchContainer;
        if (group != null) {
            // The search row always gets a listener and is made visible. Its show event is
            // requested on every view creation, but the flag limits it to one report per instance.
            ViewUtils.setGroupClickListener(group, new ACListenerS155S0100000_28_I1(this, 187));
        }

        group = this.searchContainer;
        if (group != null) {
            ViewUtils.setVisibility(0, group);
        }

        this.trackConnectionSearch(false);
        this.historyContainer = view.findViewById(online.lihon.tiktok.R.id.e5x);
        CoHostShowHistoryListSetting historySetting = CoHostShowHistoryListSetting.INSTANCE;
        // The history row gets a listener and a show event only when the setting is on; otherwise
        // it is hidden, matching the shorter panel height.
        if (historySetting.isEnable()) {
            group = this.historyContainer;
            if (group != null) {
                ViewUtils.setGroupClickListener(group, new ACListenerS155S0100000_28_I1(this, 186));
            }

            this.trackConnectionHistory(false);
            group = this.historyContainer;
            if (group != null) {
                ViewUtils.setVisibility(0, group);
            }
        }
        else {
            group = this.historyContainer;
            if (group != null) {
                ViewUtils.setVisibility(8, group);
            }
        }

        LiveCohostSettingPanelLynxMigrationSetting migrationSetting = LiveCohostSettingPanelLynxMigrationSetting.INSTANCE;
        // Both branches find the settings row, and their listeners differ only in the integer
        // passed: 189 with the migration setting on, 188 with it off. Only the enabled branch
        // handles the red dot.
        if (migrationSetting.isEnabled()) {
            this.settingPanelContainer = view.findViewById(online.lihon.tiktok.R.id.e5z);
            group = this.settingPanelContainer;
            if (group != null) {
                ViewUtils.setGroupClickListener(group, new ACListenerS155S0100000_28_I1(this, 189));
            }

            this.settingRedDot = view.findViewById(online.lihon.tiktok.R.id.mi_);
            // The red dot is hidden once the stored count reaches 5. Below that, for example at 4,
            // it is bound with this fragment and the cohost setting red-dot type.
            if (((Number) FlagStore.COHOST_SETTING_RED_DOT_COUNT.getValue()).intValue() >= 5) {
                View redDot = this.settingRedDot;
                if (redDot != null) {
                    ViewVisibilityUtils.hide(redDot);
                }
            }
            else {
                RedDotExtensionKt.bindRedDot(this.settingRedDot, this, null, RedDotType.COHOST_SETTING_REDDOT, null);
            }
        }
        else {
            this.settingPanelContainer = view.findViewById(online.lihon.tiktok.R.id.e5z);
            group = this.settingPanelContainer;
            if (group != null) {
                ViewUtils.setGroupClickListener(group, new ACListenerS155S0100000_28_I1(this, 188));
            }
        }

        // The guest row is hidden when its setting is off; the early return only skips the show
        // and listener steps, since nothing follows them. When enabled, the row's listener
        // receives the root view rather than the fragment.
        ViewGroup guestGroup = view.findViewById(online.lihon.tiktok.R.id.e5w);
        this.guestContainer = guestGroup;
        if (guestGroup != null) {
            CohostWithGuestPhase1 guestSetting = CohostWithGuestPhase1.INSTANCE;
            if (!guestSetting.isEnabled()) {
                ViewVisibilityUtils.hide(guestGroup);
                return;
            }
            ViewVisibilityUtils.show(guestGroup);
            ViewUtils.setGroupClickListener(guestGroup, new ACListenerS149S0100000_22_I1(view, 236));
        }
    }
}
