/*
 * Decides, for the anchor side of a link-mic audience notice, whether shouldFilter answers true.
 * For some notice types it instead hands the notice to a multi-guest guidance event on the data
 * channel. Non-anchor viewers, and live modes other than VIDEO and LIVE_VOICE, answer true. Invite
 * types 1, 3 and 5 may put a GuestInviteItem under MultiGuestAnchorSideShowGuidenceEvent when
 * displayStrategy is 1 and the link channel is bound. Type 4 may put an ApplyAcceptGuideItem under
 * MultiGuestApplyAcceptGuideEvent. After either hand-off the notice answers true. Types 1, 3 and 4
 * keep the notice only when FlagUtils.hasFlag(linkRetryCount, 2) holds; type 2 keeps it unless its
 * member id list is empty.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAnchorSideShowGuidenceEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestApplyAcceptGuideEvent;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.VoiceChatEnableInviteOutroomGuideSetting;
import com.bytedance.android.livesdk.model.message.LinkMicAudienceNoticeMessage;
import com.bytedance.android.livesdk.model.message.LinkmicAudienceApplyGuide;
import com.bytedance.android.livesdk.model.message.LinkmicAudienceInviteGroupChatMemberGuide;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.ArrayList;
import java.util.List;

public final class LinkMicAudienceNoticeFilter implements MessageFilter {
    @Override
    public final boolean shouldFilter(IMessage iMessage, CapsuleContext capsuleContext) {
        LinkMicAudienceNoticeMessage content = (LinkMicAudienceNoticeMessage) iMessage;
        if (capsuleContext.isAnchor) {
            Object obj = null;
            // Without a data channel, obj stays null, which matches neither mode, so the notice
            // answers true.
            if (capsuleContext.dataChannel != null) {
                obj = capsuleContext.dataChannel.get(LiveModeChannel.class);
            }
            if (obj == LiveMode.VIDEO || obj == LiveMode.LIVE_VOICE) {
                // linkRetryCount is read once here and tested with
                // FlagUtils.hasFlag(linkRetryCount, 2) by types 1, 3 and 4.
                int linkRetryCount = ServiceLocator.getService(IInteractService.class).getLinkRetryCount();
                int i = content.noticeType;
                boolean z = false;
                if (i != 0) {
                    String str2 = null;
                    if (i == 1) {
                        LinkMicAudienceNoticeMessage.LinkMicAudienceInviteGuide linkMicAudienceInviteGuide = content.inviteGuide;
                        // An invite guide needs a user whose getSecret() is not 1; anything
                        // missing, or a secret value of 1, answers true.
                        if (linkMicAudienceInviteGuide == null) {
                            return true;
                        }
                        if ((linkMicAudienceInviteGuide == null ? null : linkMicAudienceInviteGuide.user) == null) {
                            return true;
                        }
                        if ((linkMicAudienceInviteGuide != null && linkMicAudienceInviteGuide.user.getSecret() == 1) == true) {
                            return true;
                        }
                        Logger.info("live_guidence", StringBuilderUtils.release(StringBuilderUtils.obtain().append("LinkAudienceNoticeMessageFilter_filter displayStrategy:").append(content.inviteGuide.displayStrategy)));
                        // With displayStrategy 1 and a bound link channel, the invite is shown as
                        // anchor-side guidance instead. Otherwise the result rests on the flag:
                        // when hasFlag(linkRetryCount, 2) holds, z becomes true and the method
                        // answers false.
                        if (!(content.inviteGuide.displayStrategy == 1 && ServiceLocator.getService(IInteractService.class).isLinkChannelBound(capsuleContext.dataChannel))) {
                            z = FlagUtils.hasFlag(linkRetryCount, 2);
                        } else {
                            DataChannel dataChannel = capsuleContext.dataChannel;
                            if (dataChannel != null) {
                                LinkMicAudienceNoticeMessage.LinkMicAudienceInviteGuide linkMicAudienceInviteGuide2 = content.inviteGuide;
                                // Without a data channel the put is skipped, but the notice still
                                // answers true below.
                                dataChannel.put(MultiGuestAnchorSideShowGuidenceEvent.class, new GuestInviteItem(linkMicAudienceInviteGuide2.user, linkMicAudienceInviteGuide2.linkmicAudienceInviteNoticeReason, content.noticeType, false, null, null, null, linkMicAudienceInviteGuide2.linkerSessionId, 120));
                            }
                            Logger.info("live_guidence", "LinkAudienceNoticeMessageFilter_filter send MultiGuestAnchorSideShowGuidence");
                            return true;
                        }
                    } else if (i == 2) {
                        LinkmicAudienceInviteGroupChatMemberGuide linkmicAudienceInviteGroupChatMemberGuide = content.groupChatMemberInviteGuide;
                        if (linkmicAudienceInviteGroupChatMemberGuide == null) {
                            return true;
                        }
                        // A group chat invite answers true when its guide is missing, or when its
                        // member id list is present but empty. A null list answers false, and so
                        // does a non-empty one.
                        List<Long> list = linkmicAudienceInviteGroupChatMemberGuide.groupMemberUserIds;
                        return list != null && list.isEmpty();
                    } else if (i == 3) {
                        // Type 3 in voice mode also needs the out-of-room invite setting to be
                        // enabled.
                        if (obj == LiveMode.LIVE_VOICE && !VoiceChatEnableInviteOutroomGuideSetting.isEnabled()) {
                            return true;
                        }
                        // This is the same hand-off as type 1, except that true is passed as the
                        // fourth GuestInviteItem argument.
                        if (content.inviteGuide.displayStrategy == 1 && ServiceLocator.getService(IInteractService.class).isLinkChannelBound(capsuleContext.dataChannel)) {
                            DataChannel dataChannel2 = capsuleContext.dataChannel;
                            if (dataChannel2 != null) {
                                LinkMicAudienceNoticeMessage.LinkMicAudienceInviteGuide linkMicAudienceInviteGuide3 = content.inviteGuide;
                                dataChannel2.put(MultiGuestAnchorSideShowGuidenceEvent.class, new GuestInviteItem(linkMicAudienceInviteGuide3.user, linkMicAudienceInviteGuide3.linkmicAudienceInviteNoticeReason, content.noticeType, true, null, null, null, linkMicAudienceInviteGuide3.linkerSessionId, 112));
                            }
                            Logger.info("invite_outside_friend", "emptyMask, online friend");
                            return true;
                        }
                        z = FlagUtils.hasFlag(linkRetryCount, 2);
                    } else if (i == 4) {
                        LinkmicAudienceApplyGuide applyGuide = content.applyGuide;
                        // Type 4 answers true unless the apply guide has a user, the mode is not
                        // LIVE_VOICE and the flag holds.
                        if (applyGuide == null || applyGuide.user == null || obj == LiveMode.LIVE_VOICE || !FlagUtils.hasFlag(linkRetryCount, 2)) {
                            return true;
                        }
                        LinkmicAudienceApplyGuide applyGuide1 = content.applyGuide;
                        if (applyGuide1 != null && applyGuide1.displayStrategy == 1) {
                            // For displayStrategy 1, the guest list is prepared and read, and only
                            // GuestApplyItem entries are kept. With at least one applicant, the
                            // apply guide goes to MultiGuestApplyAcceptGuideEvent and the notice
                            // answers true.
                            LinkGuestManager.getInstance().prepare();
                            List<GuestItem> guests = GuestListProvider.getGuests(GuestFilterType.NO_GUEST, null);
                            // Keep only guests that have applied
                            ArrayList<Object> applyGuests = new ArrayList<>();
                            for (Object guest : guests) {
                                if (guest instanceof GuestApplyItem) {
                                    applyGuests.add(guest);
                                }
                            }
                            if (!applyGuests.isEmpty()) {
                                LinkmicAudienceApplyGuide applyGuide2 = content.applyGuide;
                                if (applyGuide2 != null) {
                                    User user = applyGuide2.user;
                                    if (user != null) {
                                        DataChannel dataChannel4 = capsuleContext.dataChannel;
                                        if (dataChannel4 != null) {
                                            dataChannel4.put(MultiGuestApplyAcceptGuideEvent.class, new ApplyAcceptGuideItem(user, applyGuide2.displayPosition, applyGuide2.triggerType, applyGuide2.requestId, applyGuide2.linkmicId, applyGuide2.linkerSessionId));
                                        }
                                    }
                                }
                                return true;
                            }
                        }
                        // Reached when displayStrategy is not 1 or no guest has applied; the
                        // notice answers false.
                        return false;
                    } else {
                        // Types outside 0 to 5 answer true here; type 0 answers true in the branch
                        // below.
                        if (i != 5) {
                            return true;
                        }
                        // Type 5 always answers true, whether or not the random-match guidance is
                        // handed off.
                        if (!(content.inviteGuide.displayStrategy == 1 && ServiceLocator.getService(IInteractService.class).isLinkChannelBound(capsuleContext.dataChannel))) {
                            return true;
                        }
                        DataChannel dataChannel3 = capsuleContext.dataChannel;
                        if (dataChannel3 != null) {
                            LinkMicAudienceNoticeMessage.LinkMicAudienceInviteGuide linkMicAudienceInviteGuide5 = content.inviteGuide;
                            User user3 = linkMicAudienceInviteGuide5.user;
                            String str3 = linkMicAudienceInviteGuide5.linkmicAudienceInviteNoticeReason;
                            int i3 = content.noticeType;
                            int i4 = content.mgMatchType;
                            // An mgMatchType of 1 labels the guidance "random_chat" and 2 labels
                            // it "dance_party"; any other value leaves the label null.
                            if (i4 == 1) {
                                str2 = "random_chat";
                            } else if (i4 == 2) {
                                str2 = "dance_party";
                            }
                            dataChannel3.put(MultiGuestAnchorSideShowGuidenceEvent.class, new GuestInviteItem(user3, str3, i3, false, null, str2, null, linkMicAudienceInviteGuide5.linkerSessionId, 80));
                        }
                        Logger.info("invite_random_match_guest", "emptyMask, random match guest");
                        return true;
                    }
                } else {
                    if (content.turnOnGuide != null) {
                        return true;
                    }
                    return true;
                }
                // Shared exit for types 1 and 3 when no hand-off happened: z true gives false.
                return !z;
            }
        }
        return true;
    }
}
