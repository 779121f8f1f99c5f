/*
 * Reacts to taps on the agree-guide card by reading the guide that the helper's info provider
 * currently holds. An avatar tap opens that guest's profile through an event-bus post and stores
 * the guide as the helper's current guest info. An accept tap reports a click and runs a chain of
 * checks on the guest. If the checks pass, it posts permit events on the helper's data channel,
 * with the anchor and a moderator taking different routes. The guide is then dismissed with the
 * accept reason. Any other view id is ignored.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorPermitGuestEvent;
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorPermitGuestEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAgreeGuideEvent;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

/**
 * Handles user clicks on the agree-guide card.
 */

public final class AgreeGuideClickHandler implements AgreeGuideClickListener {
    public final AgreeApplyGuideHelper helper;

    public AgreeGuideClickHandler(AgreeApplyGuideHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onItemClick(int viewId) {
        // Stays null unless the current guide carries an apply event, which guides enqueued from
        // IM messages do not. In that case the permit events go out with a null apply id.
        String applyEventId = null;
        if (viewId == R.id.user_avatar) {
            Logger13.info("AgreeApplyGuideHelper", "User avatar clicked");
            AgreeApplyGuideHelper helper = this.helper;
            GuestApplyInfoSource guestApplyInfoProvider = helper.infoProvider;
            if (guestApplyInfoProvider != null) {
                GuestApplyInfo2 guestApplyInfo = guestApplyInfoProvider.getCurrent();
                if (guestApplyInfo != null) {
                    User user = guestApplyInfo.user;
                    if (user != null) {
                        EventBus7 eventBus = EventBus7.getInstance();
                        UserProfileEvent userProfileEvent = new UserProfileEvent(user);
                        userProfileEvent.clickModule = "multi_guest_agree_apply_guide";
                        // The profile event is posted only when the provider, the current guide
                        // and its user are all present. Otherwise the tap only updates
                        // currentGuestInfo below.
                        eventBus.post(userProfileEvent);
                    }
                }
            }
            GuestApplyInfoSource guestApplyInfoProvider2 = helper.infoProvider;
            // Runs after the profile branch whether or not a post happened. It sets
            // currentGuestInfo to null when there is no provider.
            helper.currentGuestInfo = guestApplyInfoProvider2 != null ? guestApplyInfoProvider2.getCurrent() : null; } else if (viewId == R.id.tv_accept) {
            Logger13.info("AgreeApplyGuideHelper", "User accept clicked");
            // The click is reported before any check, so it is counted even when the accept is
            // refused or the guide is missing.
            AgreeApplyGuideHelper.reportEvent(this.helper, "click", "head_accept", null, null, 12);
            GuestApplyInfoSource guestApplyInfoProvider3 = this.helper.infoProvider;
            if (guestApplyInfoProvider3 != null) {
                GuestApplyInfo2 guestApplyInfo2 = guestApplyInfoProvider3.getCurrent();
                if (guestApplyInfo2 != null) {
                    User user2 = guestApplyInfo2.user;
                    if (user2 != null) {
                        AgreeApplyGuideHelper helper2 = this.helper;
                        helper2.getClass();
                        // The checks run in order and the first match wins. A restricted feature
                        // gate shows a toast, a secret user shows a toast with their name, and a
                        // user missing from the invited ids is only logged. Only a user who passes
                        // all three is permitted.
                        if (FeatureGate.isRestricted(RoomIdProvider.isAnchor())) {
                            ToastUtils.show(2131844061);
                        } else if (user2.getSecret() == 1) {
                            ToastUtils.showText(ResourceUtils.getString(2131844042, UserNameFormatter2.getDisplayName(user2)));
                        } else if (!ServiceLocator7.getService(IInteractService.class).getInvitedUserIds().contains(user2.getId())) {
                            Logger13.info("AgreeApplyGuideHelper", "user doesn't have applied");
                        } else {
                            GuestApplyInfoSource guestApplyInfoProvider4 = helper2.infoProvider;
                            if (guestApplyInfoProvider4 != null) {
                                GuestApplyInfo2 guestApplyInfo3 = guestApplyInfoProvider4.getCurrent();
                                if (guestApplyInfo3 != null) {
                                    AudienceApplyEvent audienceApplyEvent = guestApplyInfo3.applyEvent;
                                    if (audienceApplyEvent != null) {
                                        applyEventId = audienceApplyEvent.applyId;
                                    }
                                }
                            }
                            // The anchor permits through the in-room anchor event. A non-anchor
                            // permits only when canModerate allows it, and otherwise nothing is
                            // posted. A missing data channel skips the post without any message.
                            if (RoomIdProvider.isAnchor()) {
                                DataChannel dataChannel = helper2.dataChannel;
                                if (dataChannel != null) {
                                    dataChannel.put(LinkInRoomAnchorPermitGuestEvent.class, new PermitGuestEvent(user2, false, true, null, null, applyEventId, 26));
                                }
                            } else {
                                if (CrashReporter.canModerate()) {
                                    DataChannel dataChannel2 = helper2.dataChannel;
                                    if (dataChannel2 != null) {
                                        dataChannel2.put(MultiGuestModeratorPermitGuestEvent.class, new ModeratorPermitEvent(user2, 0, null, false, null, applyEventId, 30));
                                    }
                                }
                            }
                            // Only the anchor also posts the user on the agree-guide channel
                            // event, after its permit event.
                            if (RoomIdProvider.isAnchor()) {
                                DataChannel dataChannel3 = helper2.dataChannel;
                                if (dataChannel3 != null) {
                                    dataChannel3.put(MultiGuestAgreeGuideEvent.class, user2);
                                }
                            }
                        }
                    }
                }
            }
            AgreeApplyGuideHelper helper3 = this.helper;
            // Dismisses the current guide on every accept tap, including when the provider or user
            // was missing or a check refused the permit.
            helper3.dismissWithReason(helper3.getCurrentKey(), GuideReason.CLICK_ACCEPT.getReason());
        }
    }
}
