/*
 * Watches the IM stream for MultiGuestBubbleMessage. Only bubbles whose displayPosition is 1 reach
 * the guest presenter, and they are handed over as a BubbleMessageTask posted through MainHandler2
 * rather than being handled inside the callback.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.livesdk.model.message.MultiGuestBubbleMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class GuestBubbleListener implements OnIMMessageListener {
    public final MultiGuestV3GuestPresenter presenter;

    public GuestBubbleListener(MultiGuestV3GuestPresenter guestPresenter) {
        this.presenter = guestPresenter;
    }

    @Override // com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
    public final IMListenerType messageListenerType() {
        // Declares ASYNC delivery; onMessage does not act on the presenter itself but defers the
        // work by posting a task.
        return IMListenerType.ASYNC;
    }

    @Override // com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
    public final void onMessage(IMessage iMessage) {
        if (iMessage instanceof MultiGuestBubbleMessage) {
            MultiGuestBubbleMessage multiGuestBubbleMessage = (MultiGuestBubbleMessage) iMessage;
            // Messages of any other type fail the instanceof check and are dropped. A bubble with
            // any position other than 1 is also dropped: displayPosition 2, for example, returns
            // here without posting anything.
            if (multiGuestBubbleMessage.displayPosition != 1) {
                return;
            }
            // The uncast IMessage is packed into the task together with the presenter, so the
            // presenter work runs later and not within this call.
            MainHandler2.post(new BubbleMessageTask(this.presenter, iMessage));
        }
    }

    @Override
    public final String messageListenerBizTag() {
        // The business tag this listener reports to the message layer.
        return "MultiGuestGuest";
    }
}
