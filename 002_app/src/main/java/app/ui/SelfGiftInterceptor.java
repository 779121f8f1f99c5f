/*
 * Filters incoming gift messages for the live message pipeline. onMessage returns true to stop a
 * message and false to let it through. Non-gift messages always pass. For gifts, it first records
 * timing data. It then skips the current user's own gifts and marks them SKIPPING_SELF_SEND. The
 * minute-game rule instead flags some own gifts as allowed. Gifts with no sender are always
 * stopped.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMinuteGameSetting;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.ugc.live.sdk.message.MessageMonitor;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class SelfGiftInterceptor implements MessageManagerInterceptor {
    /**
     * A cached user id. A value of zero or less means it is not known yet.
     */
    public long currentUserId;
    public IMessageManager messageManager;
    @Override
    public final void setMessageManager(IMessageManager messageManager) {
        this.messageManager = messageManager;
    }
    @Override
    public final boolean onMessage(IMessage iMessage) {
        if(!(iMessage instanceof GiftMessage)) {
            return false;
        }
        // The lookup runs again on every message until it returns a positive id.
        if(currentUserId <= 0L) {
            currentUserId = UserService.getInstance().user().getCurrentUserId();
        }
        try {
            final GiftMessage giftMessage = (GiftMessage)iMessage;
            // Only gifts with a sender and repeatEnd of 0 are recorded. Any exception here is
            // dropped so that filtering still goes on.
            if(giftMessage != null && giftMessage.fromUser != null && giftMessage.repeatEnd == 0) {
                // Two timestamps are taken, one from Clock2 and one from the system wall clock,
                // and both are stored in the record.
                final long localClockStart = Clock2.now();
                final long localClockEnd = System.currentTimeMillis();
                final GiftRecord record = new GiftRecord(giftMessage, localClockStart, localClockEnd);
                EffectErrorMap.record(record);
            }
        } catch (Exception ignored) {
            // ignore
        }
        // Own gifts are skipped, except minute-game gifts and gifts with cross-screen role 2.
        if(LiveGiftMinuteGameSetting.INSTANCE.isEnable()
        && currentUserId > 0L
        && !((GiftMessage)iMessage).allowSelfSend
        && ((GiftMessage)iMessage).fromUser != null
        && currentUserId == ((GiftMessage)iMessage).fromUser.getId()
        && ((GiftMessage)iMessage).repeatEnd != 1
        && ((GiftMessage)iMessage).interactiveGiftInfo != null
        && (((GiftMessage)iMessage).interactiveGiftInfo.ignoreComponent & 8) != 0) {
            ((GiftMessage)iMessage).allowSelfSend = true;
        } else if(currentUserId > 0L
        && !((GiftMessage)iMessage).allowSelfSend
        && ((GiftMessage)iMessage).fromUser != null
        && currentUserId == ((GiftMessage)iMessage).fromUser.getId()
        && ((GiftMessage)iMessage).repeatEnd != 1
        && (((GiftMessage)iMessage).interactiveGiftInfo == null
        ||  ((GiftMessage)iMessage).interactiveGiftInfo.crossScreenRole != 2L)) {
            // Example: the current user 42 sends a gift with repeatEnd 0 and no
            // interactiveGiftInfo, so it is stopped here. If the minute-game setting is on and bit
            // 8 of ignoreComponent is set, the first branch sets allowSelfSend instead, and the
            // gift reaches the final return.
            MessageMonitor.markDispatchStatus(iMessage, MessageMonitor.DispatchStatus.SKIPPING_SELF_SEND);
            return true;
        }
        // Gifts that pass the checks go through, unless they have no sender.
        return ((GiftMessage)iMessage).fromUser == null;
    }
}
