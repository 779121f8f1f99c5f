/*
 * Binds a ModeratorInfo into a moderator card row and reacts to moderator changes through
 * ModeratorEventListener. bind picks the panel from source: "moderator_panel" gives MODERATOR_LIST
 * and anything else gives MANAGE_MODERATOR. When showActions is set, the admin flag then decides
 * which of the two action views show, the icon state, and where the click listener goes.
 * onModeratorStateChanged writes the new flag into the bound item and posts a
 * ModeratorChangeEvent. On the manage panel it also removes a demoted user from the list that the
 * DataChannel holds under ModeratorListChannel. openProfile picks one of three ways to show a
 * profile, based on the live mode.
 */
package app.ui;

import Y.ACListenerS144S0100000_17_I1;
import Y.ACListenerS99S0200000_17_I1;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.design.view.icon.LiveIconView;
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

public final class ModeratorCardViewHolder extends ModeratorViewHolderBase implements ModeratorEventListener {
    public final Context context;
    public final DataChannel dataChannel;
    public final boolean isMultiGuest;
    public final boolean showActions;
    public final long anchorUserId;
    public final long roomId;
    public final List<ModeratorInfo> moderatorList;
    public final String source;
    /**
     * Item from the latest bind of a ModeratorInfo. It is null until then, and openProfile returns
     * early while it is null.
     */
    public ModeratorInfo moderatorItem;
    /**
     * Set in bind only when showActions is true. Otherwise it stays null, or keeps the value from
     * an earlier bind of this holder.
     */
    public BroadcastDialogPage panelType;
    /**
     * A single listener created in the constructor and reused on every bind. Depending on the
     * branch, it is attached to the root layout or to the whole item view.
     */
    public final ACListenerS144S0100000_17_I1 itemClickListener;
    public ConstraintLayout rootLayout;
    public StyledTextView secondaryActionView;
    public InteractBinding avatarView;
    public StyledTextView primaryActionView;
    public View divider;
    public TextView tagText;
    public TextView nameText;
    public LiveIconView iconView;

    /**
     * Argument order: j is the room id, j2 the anchor user id, z enables the action views and z2
     * marks a multi-guest context.
     */
    public ModeratorCardViewHolder(DataChannel dataChannel, View view, String str, long j, long j2, boolean z, List<ModeratorInfo> list, boolean z2) {
        super(0, view);
        this.itemClickListener = new ACListenerS144S0100000_17_I1(this, 358);
        this.context = view.getContext();
        this.roomId = j;
        this.showActions = z;
        this.anchorUserId = j2;
        this.dataChannel = dataChannel;
        this.source = str;
        this.isMultiGuest = z2;
        this.moderatorList = list;
        this.rootLayout = (ConstraintLayout) view.findViewById(R.id.a5s);
        this.secondaryActionView = (StyledTextView) view.findViewById(R.id.u8b);
        this.avatarView = (InteractBinding) view.findViewById(R.id.k2b);
        this.primaryActionView = (StyledTextView) view.findViewById(R.id.h1z);
        this.divider = view.findViewById(R.id.dj9);
        this.tagText = (TextView) view.findViewById(R.id.user_tag);
        this.nameText = (TextView) view.findViewById(R.id.user_name);
        this.iconView = (LiveIconView) view.findViewById(R.id.unc);
    }

    // Hidden actions stay INVISIBLE so the row keeps its layout.
    public static void setActionVisible(StyledTextView actionView, boolean visible) {
        // Null action views are skipped, so callers can pass lookups that found nothing in the
        // layout.
        if (actionView != null) {
            if (!visible) {
                ViewUtils.setVisibility(4, actionView);
            } else {
                ViewUtils.setVisibility(0, actionView);
            }
        }
    }

    @Override
    public final void onModeratorStateChanged(long j, boolean isAdmin) {
        // Needs a prior bind, because the new admin flag is written into moderatorItem. A later
        // bind of that same item then shows the updated state.
        ViewUtils.setVisibility(8, this.divider);
        ViewUtils.setLayoutVisibility(0, this.rootLayout);
        this.moderatorItem.isAdmin = isAdmin;
        // The event is posted for promotions and demotions alike, before the shared list is
        // touched.
        LiveEventBus.getDefault().post(new ModeratorChangeEvent(j));
        // Only a demotion on the manage panel edits the list. The first entry whose userId equals
        // j is removed and the method returns at once, so the iterator is never advanced after the
        // list is modified. A missing list, no matching id, or a null panelType leaves everything
        // unchanged.
        if (this.panelType == BroadcastDialogPage.MANAGE_MODERATOR) {
            if (!isAdmin) {
                List moderators = (List) this.dataChannel.get(ModeratorListChannel.class);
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
    }

    @Override
    public final <T> void bind(T t) {
        // Items of other types are ignored, and the previous binding stays in place.
        if (!(t instanceof ModeratorInfo)) {
            return;
        }
        this.moderatorItem = (ModeratorInfo) t;
        if (this.moderatorItem.avatar != null) {
            ImageBinder.bindImage(this.avatarView, this.moderatorItem.avatar);
        } else {
            this.avatarView.setImageResource(R.drawable.eqa);
        }
        if (this.showActions) {
            boolean isAdmin = this.moderatorItem.isAdmin;
            // equals is called on the literal, so a null source does not throw. Any value other
            // than exactly "moderator_panel", null included, selects MANAGE_MODERATOR.
            BroadcastDialogPage page = "moderator_panel".equals(this.source) ? BroadcastDialogPage.MODERATOR_LIST : BroadcastDialogPage.MANAGE_MODERATOR;
            this.panelType = page;
            // Manage panel branch: the primary action shows for non-admins and the secondary for
            // admins, with the other kept INVISIBLE. Admins get a fresh listener built with the
            // page, while non-admins share itemClickListener. Example: with isAdmin true, the
            // primary is invisible, the secondary is visible, and the root is not selected.
            if (this.panelType != BroadcastDialogPage.MODERATOR_LIST) {
                LiveIconView liveIconView = this.iconView;

                if (liveIconView != null) {
                    ViewUtils.setIconVisibility(liveIconView, 8);
                }
                if (this.rootLayout != null) {
                    ViewUtils.setLayoutVisibility(0, this.rootLayout);
                    setActionVisible(this.primaryActionView, !isAdmin);
                    setActionVisible(this.secondaryActionView, isAdmin);
                    if (isAdmin) {
                        ACListenerS99S0200000_17_I1 listener = new ACListenerS99S0200000_17_I1(page, this, 73);
                        ViewUtils.setOnClickListener(this.rootLayout, listener);
                    } else {
                        ClickUtils.attachClick(this.itemClickListener, this.rootLayout);
                    }
                    this.rootLayout.setSelected(!isAdmin);
                }
            } else if (isAdmin) {
                LiveIconView liveIconView2 = this.iconView;
                if (liveIconView2 != null) {
                    ViewUtils.setIconVisibility(liveIconView2, 0);
                }
                if (this.rootLayout != null) {
                    ViewUtils.setLayoutVisibility(8, this.rootLayout);
                }
                ClickUtils.attachClick(this.itemClickListener, this.itemView);
            } else {
                LiveIconView liveIconView2 = this.iconView;
                if (liveIconView2 != null) {
                    ViewUtils.setIconVisibility(liveIconView2, 8);
                }
                if (this.rootLayout != null) {
                    ViewUtils.setLayoutVisibility(0, this.rootLayout);
                    setActionVisible(this.primaryActionView, true);
                    setActionVisible(this.secondaryActionView, isAdmin);
                    this.rootLayout.setSelected(true);
                    LiveLogger.i("AdminMonitor#click", StringBuilderUtils.build(StringBuilderUtils.obtain().append("isAdmin: ").append(this.moderatorItem.isAdmin).append(", name: ").append(this.moderatorItem.username)));
                    ClickUtils.attachClick(this.itemClickListener, this.rootLayout);
                }
            }
        }
        // Avatar, name and tag each get a new listener with its own code on every bind, whether or
        // not showActions is set.
        ViewUtils.setOnAvatarClickListener(this.avatarView, new ACListenerS144S0100000_17_I1(this, 355));
        if (this.nameText != null) {
            ViewUtils.setOnTextClickListener(this.nameText, new ACListenerS144S0100000_17_I1(this, 356));
            // Both branches produce the same text, so the name does not depend on the panel type.
            if (this.panelType == BroadcastDialogPage.MODERATOR_LIST) {
                this.nameText.setText(NameFormatter.format(this.moderatorItem.nickname, this.moderatorItem.username));
            } else {
                this.nameText.setText(NameFormatter.format(this.moderatorItem.nickname, this.moderatorItem.username));
            }
        }
        if (this.tagText != null) {
            ViewUtils.setOnTextClickListener(this.tagText, new ACListenerS144S0100000_17_I1(this, 357));
            // A null or empty tag falls back to the username. For example, a tag of "" shows the
            // username instead.
            String str = this.moderatorItem.tag;
            if (str != null) {
                if (!str.isEmpty()) {
                    this.tagText.setText(str);
                } else {
                    this.tagText.setText(this.moderatorItem.username);
                }
            } else {
                this.tagText.setText(this.moderatorItem.username);
            }
        }
    }

    /**
     * Item, admin and load-more callbacks do nothing in this row; only state changes and load
     * errors affect it.
     */
    @Override
    public final void onItemChanged(int i) {
    }

    @Override
    public final void onLoadError(Exception exception) {
        // Uses the same root layout and divider visibility codes as onModeratorStateChanged, then
        // passes the exception and this row's context to ErrorReporter.
        ViewUtils.setLayoutVisibility(0, this.rootLayout);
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
     * Reads the same DataChannel entry that onModeratorStateChanged trims, so removals show up in
     * the count. Returns 0 when no list is stored, and requires a non-null dataChannel.
     */
    public final int getModeratorCount() {
        List moderators = (List) this.dataChannel.get(ModeratorListChannel.class);
        if (moderators != null) {
            return moderators.size();
        }
        return 0;
    }

    /**
     * Three exclusive routes are checked in order. Try mode shows a profile dialog when a
     * FragmentManager is stored under FragmentKey. Self preview, inter-anchor or co-host opens the
     * host profile page with sec_user_id. Every other case posts a UserProfileEvent.
     */
    public final void openProfile() {
        if (this.moderatorItem == null) {
            return;
        }
        if (LiveUtils.isTryMode(this.dataChannel)) {
            // The dialog is created before the FragmentManager lookup, so it is built even when it
            // cannot be shown.
            TryModeLiveProfileDialog tryModeLiveProfileDialogCreateProfileDialog = ServiceLocator.get(ILiveProfileService.class).createProfileDialog(this.moderatorItem.userId, null);
            FragmentManager fragmentManager = (FragmentManager) this.dataChannel.get(FragmentKey.class);
            if (fragmentManager != null) {
                tryModeLiveProfileDialogCreateProfileDialog.showDialog(fragmentManager);
                return;
            }
            return;
        }
        if (LiveUtils.isSelfPreview() || LiveUtils.isInterAnchor(this.dataChannel) || LiveUtils.isCoHost(this.dataChannel)) {
            HashMap<String, String> map = new HashMap<>();
            ModeratorInfo item = this.moderatorItem;
            // The guard above already ensures moderatorItem is non-null, so the value put here is
            // always its secUserId.
            map.put("sec_user_id", item != null ? item.secUserId : "");
            ServiceLocator.get(IHostAction.class).openUserProfilePage(this.moderatorItem.userId, map);
            return;
        }
        UserProfileEvent userProfileEvent = new UserProfileEvent(this.moderatorItem.userId);
        // Only the source differs by context: multi-guest panels report "multi_guest_panel" and
        // all others report "unknown". clickModule and mReportType are fixed.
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
