/*
 * Runs an interaction-hub goal tip through the tag controller's show checks and answers true when
 * the tip is blocked. Only a controller that is a TagEventSender takes part; with any other
 * controller, or none, the message answers false. The sender's blocked flags are cleared first.
 * Then either the new-gift check or the general tip check decides canShow, and the new-gift reason
 * or the first set flag names the blocker. That reason goes into a report sent only while the
 * extended-screen state is SHOW.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus;
import com.bytedance.android.livesdk.model.message.InteractionHubGoalMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.List;

import alrelin.api.creator_succ.ActionButton;
import alrelin.api.creator_succ.UserParam;

public final class InteractionHubGoalFilter implements MessageFilter {
    @Override
    public final boolean shouldFilter(IMessage iMessage, CapsuleContext capsuleContext) {
        InteractionHubGoalMessage content = (InteractionHubGoalMessage) iMessage;
        TagController tagController = capsuleContext.getTagController();
        TagEventSender injectedTagController = tagController instanceof TagEventSender ? (TagEventSender) tagController : null;
        if (injectedTagController != null) {
            Text interactionTips = content.interactionTips;
            String str = null;
            if (interactionTips != null) {
                str = interactionTips.key;
            }
            // A tip with no interactionTips or no key uses an empty content key.
            if (str == null) {
                str = "";
            }
            // The flags are cleared before the check, so none left over from an earlier message
            // can shape the reason built below.
            injectedTagController.blockedByGlobalFrequencyControl = false;
            injectedTagController.blockedByDisplayCheck = false;
            injectedTagController.blockedByTypeCheck = false;
            injectedTagController.blockedByAdjacentCooldown = false;
            injectedTagController.blockedByTipSessionLimit = false;
            injectedTagController.blockedByTipWindowInterval = false;
            injectedTagController.blockedByTipActionTypeSessionLimit = false;
            injectedTagController.blockedByInvalidTipId = false;
            String contentKey = str;
            boolean canShow = false;
            // The current items of the message list are passed to both checks.
            List messages = capsuleContext.messageList.getDataSource().getItems();
            if (content.hasNewGift) {
                long messageId = content.getMessageId();
                UserParam userParam = content.userParam;
                User targetUserInfo;
                long id;
                // With no user param or no target user, id 0 is passed to checkNewGiftTip.
                if (userParam != null && (targetUserInfo = userParam.targetUserInfo) != null) {
                    id = targetUserInfo.getId();
                } else {
                    id = 0L;
                }
                injectedTagController.newGiftBlockReason = injectedTagController.checkNewGiftTip(id, messageId, "new_gift_tips", messages);
                // An empty block reason means the new gift tip may be shown
                canShow = injectedTagController.newGiftBlockReason.length() == 0;
            } else {
                int i = content.interactionGoalType;
                int buttonType = 0;
                ActionButton actionButton2 = content.actionButton;
                if (actionButton2 != null) {
                    buttonType = actionButton2.buttonType;
                }
                // The goal type, the button type (0 when there is no action button), the message
                // id and two fixed booleans go to canShowTip.
                canShow = injectedTagController.canShowTip(contentKey, i, buttonType, messages, content.getMessageId(), true, false);
            }
            String obj = "";
            if (!canShow) {
                // The reason is the new-gift reason, or else the first set flag in this order. For
                // example, with both AdjacentCooldown and TipSessionLimit set, the reason is
                // "AdjacentCooldown". With no flag set it stays empty. The display-check and
                // type-check flags never name a reason.
                obj = content.hasNewGift ? injectedTagController.newGiftBlockReason : injectedTagController.blockedByGlobalFrequencyControl ? "GlobalFrequencyControl" : injectedTagController.blockedByAdjacentCooldown ? "AdjacentCooldown" : injectedTagController.blockedByTipSessionLimit ? "TipSessionLimit" : injectedTagController.blockedByTipWindowInterval ? "TipWindowInterval" : injectedTagController.blockedByTipActionTypeSessionLimit ? "TipActionTypeSessionLimit" : injectedTagController.blockedByInvalidTipId ? "InvalidTipId" : obj;
            }
            DataChannel dataChannel = capsuleContext.dataChannel;
            VisibilityState visibilityState = dataChannel == null ? null : (VisibilityState) dataChannel.get(LiveExtendedScreenStatus.class);
            // A blocked tip is reported only when the state is SHOW. A null data channel gives a
            // null state, so nothing is reported.
            if (visibilityState == VisibilityState.SHOW && !canShow) {
                CompanionTracker.reportTipCheck(capsuleContext, content, contentKey, false, obj, visibilityState);
            }
            return !canShow;
        }
        return false;
    }
}
