/*
 * Binds a ModeratorInfo into a moderator list row that offers either a toggle button or an action
 * text. Through ModeratorEventListener it keeps the shared moderator list in step. bind picks
 * MODERATOR_LIST when source is "moderator_panel" and MANAGE_MODERATOR otherwise. Outside try
 * mode, every item on the list panel and every non-admin gets the toggle, while admins on the
 * manage panel get the action text. onModeratorStateChanged must follow bind: it stores the new
 * admin flag, posts a ModeratorChangeEvent, and on the manage panel removes a demoted user from
 * the DataChannel list. openProfile routes by live mode and checks dataChannel for null before
 * reading from it.
 */
package app.ui;

import Y.ACListenerS144S0100000_17_I1;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.profile.service.ILiveProfileService;
import com.bytedance.android.live.usermanage.model.AdminUserBean;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.moderator.ModeratorListChannel;
import com.bytedance.android.livesdk.usercard.TryModeLiveProfileDialog;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import online.lihon.tiktok.R;

public final class ModeratorRowViewHolder extends ModeratorViewHolderBase implements ModeratorEventListener {
    public final Context context;
    public final DataChannel dataChannel;
    public final boolean isMultiGuest;
    public final boolean showActions;
    public final long anchorUserId;
    public final long roomId;
    public final List<ModeratorInfo> moderatorList;
    public final String source;
    /**
     * Item from the latest bind of a ModeratorInfo; while it is null, openProfile returns at once.
     */
    public ModeratorInfo moderatorItem;
    /**
     * Set only when showActions is true. Otherwise it is null or left over from an earlier bind,
     * and the name and tag then take the non-list layout.
     */
    public BroadcastDialogPage panelType;
    public InteractBinding avatarView;
    public TextView actionText;
    public View actionContainer;
    public ActionButton toggleView;
    public View divider;
    public TextView tagText;
    public TextView nameText;

    /**
     * Argument order: j is the room id, j2 the anchor user id, z enables the action controls and
     * z2 marks a multi-guest context.
     */
    public ModeratorRowViewHolder(DataChannel dataChannel, View view, String str, long j, long j2, boolean z, List<ModeratorInfo> list, boolean z2) {
        super(0, view);
        this.context = view.getContext();
        this.roomId = j;
        this.showActions = z;
        this.anchorUserId = j2;
        this.dataChannel = dataChannel;
        this.source = str;
        this.isMultiGuest = z2;
        this.moderatorList = list;
        this.avatarView = (InteractBinding) view.findViewById(R.id.k2b);
        this.actionText = (TextView) view.findViewById(R.id.dix);
        this.actionContainer = view.findViewById(R.id.dj5);
        this.toggleView = (ActionButton) view.findViewById(R.id.h1z);
        this.divider = view.findViewById(R.id.dj9);
        this.tagText = (TextView) view.findViewById(R.id.user_tag);
        this.nameText = (TextView) view.findViewById(R.id.user_name);
    }

    @Override
    public final void onModeratorStateChanged(long j, boolean z) {
        // Needs a prior bind, since the new flag is written into moderatorItem. The change event
        // is posted for every change, before the list is touched.
        ViewUtils.setVisibility(8, this.divider);
        this.moderatorItem.isAdmin = z;
        LiveEventBus.getDefault().post(new ModeratorChangeEvent(j));
        // Only a demotion on the manage panel edits the list, and a null dataChannel ends the
        // call. The first entry with a matching userId is removed and the method returns
        // immediately, so the iterator is not used after the list changes. No match leaves the
        // list as it was.
        if (this.panelType == BroadcastDialogPage.MANAGE_MODERATOR && !z) {
            DataChannel dataChannel = this.dataChannel;
            if (dataChannel == null) {
                return;
            }
            List moderators = (List) dataChannel.get(ModeratorListChannel.class);
            if (moderators != null) {
                Iterator it = moderators.iterator();
                while (it.hasNext()) {
                    ModeratorInfo item = (ModeratorInfo) it.next();
                    if (item.userId == j) {
                        moderators.remove(item);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final <T> void bind(T t) {
        if (!(t instanceof ModeratorInfo)) {
            return;
        }
        this.moderatorItem = (ModeratorInfo) t;
        if (this.moderatorItem.avatar != null) {
            ImageBinder.bindImage(this.avatarView, this.moderatorItem.avatar);
        } else {
            this.avatarView.setImageResource(R.drawable.eqa);
        }
        // Both controls first get the same reset code, so a recycled row does not carry over the
        // previous item's control, and in try mode they stay that way. When showActions is false
        // they are not touched at all.
        if (this.showActions) {
            if (this.actionText != null) {
                ViewUtils.setTextVisibility(8, this.actionText);
            }
            if (this.toggleView != null) {
                ViewUtils.setButtonVisibility(this.toggleView, 8);
            }
            boolean isAdmin = this.moderatorItem.isAdmin;
            this.panelType = "moderator_panel".equals(this.source) ? BroadcastDialogPage.MODERATOR_LIST : BroadcastDialogPage.MANAGE_MODERATOR;
            if (!LiveUtils.isTryMode(this.dataChannel)) {
                // The toggle covers every item on the list panel and every non-admin on the manage
                // panel. Example: the manage panel with isAdmin true goes to the else branch and
                // shows the action text instead.
                if (this.panelType == BroadcastDialogPage.MODERATOR_LIST || !isAdmin) {
                    ViewUtils.setButtonVisibility(this.toggleView, 0);
                    // The label is one of two string resources, chosen by isAdmin.
                    this.toggleView.setText(isAdmin ? 2131844451 : 2131844425);
                    ClickUtils.attachClick(new ACListenerS144S0100000_17_I1(this, 350), this.toggleView);
                } else {
                    // Admins on the manage panel get the action text with a drawable background, a
                    // text color resolved from the theme, and their own listener.
                    if (this.actionContainer != null) {
                        ViewUtils.setVisibility(0, this.actionContainer);
                    }
                    if (this.actionText != null) {
                        ViewUtils.setTextVisibility(0, this.actionText);
                        this.actionText.setText(2131845169);
                        this.actionText.setBackground(this.context.getDrawable(R.drawable.dtc));
                        this.actionText.setTextColor(ResourceUtils.getThemeColor(R.attr.f1p, this.context));
                        ViewUtils.setOnTextClickListener(this.actionText, new ACListenerS144S0100000_17_I1(this, 351));
                    }
                }
            }
        }
        // Avatar, name and tag each get a new listener with a distinct code on every bind.
        ViewUtils.setOnAvatarClickListener(this.avatarView, new ACListenerS144S0100000_17_I1(this, 352));
        if (this.nameText != null) {
            ViewUtils.setOnTextClickListener(this.nameText, new ACListenerS144S0100000_17_I1(this, 353));
            // The list panel shows the formatted nickname and username, with the tag below. Any
            // other panelType, null included, shows the raw nickname with the username below.
            if (this.panelType == BroadcastDialogPage.MODERATOR_LIST) {
                this.nameText.setText(NameFormatter.format(this.moderatorItem.nickname, this.moderatorItem.username));
            } else {
                this.nameText.setText(this.moderatorItem.nickname);
            }
        }
        if (this.tagText != null) {
            ViewUtils.setOnTextClickListener(this.tagText, new ACListenerS144S0100000_17_I1(this, 354));
            if (this.panelType == BroadcastDialogPage.MODERATOR_LIST) {
                this.tagText.setText(this.moderatorItem.tag);
            } else {
                this.tagText.setText(this.moderatorItem.username);
            }
        }
    }

    /**
     * Item, admin and load-more callbacks do nothing here.
     */
    @Override
    public final void onItemChanged(int i) {
    }

    @Override
    public final void onLoadError(Exception exception) {
        // The action text gets the code that bind passes before filling it in, and the exception
        // goes to ErrorReporter with this row's context.
        ViewUtils.setTextVisibility(0, this.actionText);
        ViewUtils.setVisibility(8, this.divider);
        Context context = this.context;
        ErrorReporter.report(context, exception);
    }

    @Override
    public final void onAdminLoaded(AdminUserBean adminUser, Exception exception) {
    }

    @Override
    public final void onMoreLoaded(int i, Exception exception) {
    }

    /**
     * Returns 0 when either the channel or its stored list is missing.
     */
    public final int getModeratorCount() {
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            List moderators = (List) dataChannel.get(ModeratorListChannel.class);
            if (moderators != null) {
                return moderators.size();
            }
        }
        return 0;
    }

    /**
     * Three exclusive routes are checked in order: the try-mode dialog, the host profile page for
     * self preview, inter-anchor or co-host, and otherwise a posted UserProfileEvent.
     */
    public final void openProfile() {
        if (this.moderatorItem == null) {
            return;
        }
        if (LiveUtils.isTryMode(this.dataChannel)) {
            TryModeLiveProfileDialog tryModeLiveProfileDialogCreateProfileDialog = ServiceLocator.get(ILiveProfileService.class).createProfileDialog(this.moderatorItem.userId, null);
            // The dialog has already been created. A null dataChannel or a missing FragmentManager
            // under FragmentKey ends the call without showing it.
            if (this.dataChannel != null) {
                FragmentManager fragmentManager = (FragmentManager) this.dataChannel.get(FragmentKey.class);
                if (fragmentManager != null) {
                    tryModeLiveProfileDialogCreateProfileDialog.showDialog(fragmentManager);
                    return;
                }
                return;
            }
            return;
        }
        if (LiveUtils.isSelfPreview() || LiveUtils.isInterAnchor(this.dataChannel) || LiveUtils.isCoHost(this.dataChannel)) {
            HashMap<String, String> map = new HashMap<>();
            ModeratorInfo item = this.moderatorItem;
            // The guard above already ensures moderatorItem is non-null, so the value used is
            // always its secUserId.
            map.put("sec_user_id", item != null ? item.secUserId : "");
            ServiceLocator.get(IHostAction.class).openUserProfilePage(this.moderatorItem.userId, map);
            return;
        }
        UserProfileEvent userProfileEvent = new UserProfileEvent(this.moderatorItem.userId);
        // Only mSource varies: multi-guest reports "multi_guest_panel" and everything else
        // "unknown". The module and report type are fixed.
        if (this.isMultiGuest) {
            userProfileEvent.mSource = "multi_guest_panel";
        } else {
            userProfileEvent.mSource = "unknown";
        }
        userProfileEvent.clickModule = "moderator_setting";
        userProfileEvent.mReportType = "report_user";
        LiveEventBus.getDefault().post(userProfileEvent);
    }
}
