/*
 * Bridges MessageCenter.Listener to MessageListener7, passing all three ints and the string
 * unchanged to the MessageDispatcher4 given at construction.
 */
package app.ui;

import com.bef.effectsdk.message.MessageCenter;

public final class MessageCenterListener implements MessageCenter.Listener {
    public final MessageListener7 delegate;

    public MessageCenterListener(MessageDispatcher4 dispatcher) {
        this.delegate = dispatcher;
    }

    @Override
    public final void onMessageReceived(int i, int i2, int i3, String str) {
        this.delegate.onMessageReceived(i, i2, i3, str);
    }
}
