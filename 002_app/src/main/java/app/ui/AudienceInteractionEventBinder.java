/*
 * Subscribes one MessageListener to the traffic of a portrait audience-interaction fragment. Two
 * message types from the fragment's message manager go straight to the listener. Seven event
 * classes on the fragment's data channel are each handed to their own observer, and every observer
 * is built around that same listener. The fragment is both the source of dataChannel and the owner
 * argument of each observeEvent call.
 */
package app.ui;

import com.bytedance.android.live.BarrageAdjustmentEvent;
import com.bytedance.android.live.gift.GiftDialogStatusChangeEvent;
import com.bytedance.android.live.gift.NormalGiftDisplayStatusEvent;
import com.bytedance.android.livesdk.api.revenue.level.event.PublicLevelUpMessageEvent;
import com.bytedance.android.livesdk.api.revenue.level.event.UserLevelEvent;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdk.dataChannel.ECStartClearScreenEvent;
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent;

public final class AudienceInteractionEventBinder implements CallbackRegistrar {
    public final PortraitAudienceInteractionFragment fragment;

    public AudienceInteractionEventBinder(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void addCallback(MessageListener listener) {
        AbsAudienceInteractionFragment fragment = this.fragment;
        // Popup and barrage messages get no observer wrapper: the lambda passes the raw message
        // object to listener.invoke unchanged.
        fragment.messageManager.addMessageListener(MessageType2.COMMON_POPUP_MESSAGE.getIntType(), message -> listener.invoke(message));
        fragment.messageManager.addMessageListener(MessageType2.BARRAGE_MESSAGE.getIntType(), message -> listener.invoke(message));

        // The local is reloaded from the field before each subscription, so every call below uses
        // the same fragment instance.
        fragment = this.fragment;
        // Gift display status events go to NormalGiftDisplayObserver, which holds the listener;
        // how an event becomes a listener call is decided inside that observer.
        fragment.dataChannel.observeEvent(fragment, NormalGiftDisplayStatusEvent.class, new NormalGiftDisplayObserver(listener));

        fragment = this.fragment;
        fragment.dataChannel.observeEvent(fragment, GiftDialogStatusChangeEvent.class, new GiftDialogStatusObserver(listener));

        fragment = this.fragment;
        fragment.dataChannel.observeEvent(fragment, UserLevelEvent.class, new UserLevelObserver(listener));

        fragment = this.fragment;
        fragment.dataChannel.observeEvent(fragment, FansClubEvent.class, new FansClubObserver(listener));

        fragment = this.fragment;
        fragment.dataChannel.observeEvent(fragment, PublicLevelUpMessageEvent.class, new PublicLevelUpObserver(listener));

        fragment = this.fragment;
        fragment.dataChannel.observeEvent(fragment, BarrageAdjustmentEvent.class, new BarrageAdjustmentObserver(listener));

        fragment = this.fragment;
        fragment.dataChannel.observeEvent(fragment, ECStartClearScreenEvent.class, new ClearScreenObserver(listener));
    }
}
