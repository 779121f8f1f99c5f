/*
 * Relays each message, with its arguments unchanged, to every MessageListener4 in the broadcast
 * view's eventListeners, in iteration order. A listener that throws stops delivery to the rest.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView;

public final class MessageDispatcher4 implements MessageListener7 {
    public final TTLiveBroadcastView view;

    public MessageDispatcher4(TTLiveBroadcastView tTLiveBroadcastView) {
        this.view = tTLiveBroadcastView;
    }

    @Override
    public final void onMessageReceived(int i, int i2, int i3, String str) {
        for (MessageListener4 listener : this.view.eventListeners) {
            listener.onMessageReceived(i, i2, i3, str);
        }
    }
}
