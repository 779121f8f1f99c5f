/*
 * Filters instant messages down to AIGC background review messages that belong to the current room
 * and channel and name a positive background id. It logs the review outcome, then hands the
 * outcome to the anchor service's panel view model as a ReviewResultAction. Other message types
 * are dropped silently, and mismatched or invalid review messages are dropped with a warning. Room
 * and channel ids are read from global providers on each call, so no state is kept between
 * messages.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.AiThemeAnchorService;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import kotlin.Unit;

import webcast.im.AIGCBackgroundReviewMessage;

public final class AiThemeReviewMessageListener implements OnIMMessageListener {
    public final AiThemeAnchorService service;

    public AiThemeReviewMessageListener(AiThemeAnchorService aiThemeAnchorService) {
        this.service = aiThemeAnchorService;
    }

    @Override // com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
    public String messageListenerBizTag() {
        return "ai-theme-review-message-channel";
    }

    @Override // com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override // com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
    public void onMessage(IMessage iMessage) {
        if (iMessage instanceof AIGCBackgroundReviewMessage) {
            AIGCBackgroundReviewMessage reviewMessage = (AIGCBackgroundReviewMessage) iMessage;
            AiThemeAnchorService aiThemeAnchorService = this.service;
            Long currentRoomId = RoomIdProvider.getRoomId();
            // A missing room id becomes 0, and 0 switches the room check off rather than rejecting
            // the message.
            long roomId = currentRoomId != null ? currentRoomId : 0L;
            long channelId = ChannelIdProvider.getChannelId(ServiceLocator18.getCurrent());
            Class<?> cls = AiThemeAnchorService.class;
            long messageRoomId = reviewMessage.roomId;
            // Rejects only when both ids are positive and differ: message room 5 with current room
            // 7 is dropped, while message room 0 or current room 0 lets the message through.
            if (messageRoomId > 0 && roomId > 0 && messageRoomId != roomId) {
                StringBuilder roomBuilder = StringBuilderUtils.obtain();
                roomBuilder.append("ignore review message, room mismatch msg=");
                roomBuilder.append(reviewMessage.roomId);
                roomBuilder.append(" current=");
                roomBuilder.append(roomId);
                AiThemeLogger.warn(cls, StringBuilderUtils.release(roomBuilder));
                return;
            }
            long messageChannelId = reviewMessage.channelId;
            // Same rule as the room check: both channel ids must be positive before a difference
            // rejects the message.
            if (messageChannelId > 0 && channelId > 0 && messageChannelId != channelId) {
                StringBuilder channelBuilder = StringBuilderUtils.obtain();
                channelBuilder.append("ignore review message, channel mismatch msg=");
                channelBuilder.append(reviewMessage.channelId);
                channelBuilder.append(" current=");
                channelBuilder.append(channelId);
                AiThemeLogger.warn(cls, StringBuilderUtils.release(channelBuilder));
                return;
            }
            // A background id of 0 or below is dropped before anything reaches the view model.
            if (reviewMessage.backgroundId <= 0) {
                StringBuilder backgroundBuilder = StringBuilderUtils.obtain();
                backgroundBuilder.append("ignore review message, invalid backgroundId=");
                backgroundBuilder.append(reviewMessage.backgroundId);
                AiThemeLogger.warn(cls, StringBuilderUtils.release(backgroundBuilder));
                return;
            }
            StringBuilder receiveBuilder = StringBuilderUtils.obtain();
            receiveBuilder.append("receive review message backgroundId=");
            receiveBuilder.append(reviewMessage.backgroundId);
            receiveBuilder.append(" ");
            StringBuilder resultBuilder = StringBuilderUtils.obtain();
            resultBuilder.append("result=");
            resultBuilder.append(reviewMessage.reviewResult);
            resultBuilder.append(" detailReason=");
            resultBuilder.append(reviewMessage.detailReason);
            // The result and detail reason are logged before the dispatch, so the log records what
            // the panel was given.
            AiThemeLogger.info(cls, StringBuilderUtils.release(resultBuilder));
            receiveBuilder.append(Unit.INSTANCE);
            StringBuilderUtils.release(receiveBuilder);
            // detailReason is reduced to a flag that is true only when it equals 1; any other
            // value, including 0, gives false. The toast is passed on as it came.
            aiThemeAnchorService.getPanelViewModel().dispatch(new ReviewResultAction(reviewMessage.backgroundId, reviewMessage.reviewResult, reviewMessage.detailReason == 1, reviewMessage.toast));
        }
    }
}
