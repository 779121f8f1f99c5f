/*
 * Fans each message received from the effect message center out to every listener in the owner's
 * list.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;

import java.util.List;

public final class MessageListenerBroadcaster implements MessageCenter.Listener {
    public final EffectComponent2 owner;

    public MessageListenerBroadcaster(EffectComponent2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onMessageReceived(int messageType, int arg1, int arg2, String message) {
        // Copy under the lock, notify outside of it.
        List<MessageCenter.Listener> snapshot;
        // Taking a copy means a listener can add or remove listeners while it is being notified
        // without changing the list being iterated.
        synchronized (owner.dataChannel) {
            snapshot = ListUtils3.copyOf(owner.dataChannel);
        }
        for (MessageCenter.Listener listener : snapshot) {
            listener.onMessageReceived(messageType, arg1, arg2, message);
        }
    }
}
