/*
 * Routes synchronous IM messages on the "top_guest_game_play_message_channel" tag to the callback
 * of a TopGuestGameChannel. A fan-ticket message is forwarded only when it carries a room notice.
 * A top-guest message is logged with its type and then dispatched by type, 1 and 2 each to its own
 * callback method. Any other message, or a null, is dropped.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent;
import com.bytedance.android.livesdk.model.message.LinkMicFanTicketMethod;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import webcast.im.MultiGuestTopGuestMessage;

public final class TopGuestMessageListener implements OnIMMessageListener {
    public final TopGuestGameChannel channel;

    @Override
    public final String messageListenerBizTag() {
        return "top_guest_game_play_message_channel";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage iMMessage) {
        if (iMMessage == null) {
            return;
        }
        if (iMMessage instanceof LinkMicFanTicketMethod) {
            TopGuestGameChannel topGameChannel = this.channel;
            LinkMicFanTicketMethod fanTicketMethod = (LinkMicFanTicketMethod) iMMessage;
            // getClass() throws NullPointerException if channel is null, before the notice is
            // read.
            topGameChannel.getClass();
            FanTicketRoomNoticeContent noticeContent = fanTicketMethod.fanTicketRoomNotice;
            // A missing notice drops the message without calling back.
            if(noticeContent != null){
                topGameChannel.callback.onFanTicketNotice(noticeContent);
            }
        } else if (iMMessage instanceof MultiGuestTopGuestMessage) {
            TopGuestGameChannel topGameChannel = this.channel;
            MultiGuestTopGuestMessage guestTopMessage = (MultiGuestTopGuestMessage) iMMessage;
            topGameChannel.getClass();
            // Every top-guest message is logged, whatever its type, before the type checks.
            Logger13.info("TopGuestGamePlayMessageChannel", StringBuilderUtils.release(StringBuilderUtils.acquire().append("receive top guest im, message type: ").append(guestTopMessage.messageType)));
            // Types other than 1 and 2 are logged but reach no callback.
            if(guestTopMessage.messageType == 1){
                topGameChannel.callback.onTopGuestMessageTypeOne(guestTopMessage);
                return;
            }
            if(guestTopMessage.messageType == 2){
                topGameChannel.callback.onTopGuestMessageTypeTwo(guestTopMessage);
                return;
            }
        }
        return;
    }

    public TopGuestMessageListener(TopGuestGameChannel topGuestGameChannel) {
        this.channel = topGuestGameChannel;
    }
}
