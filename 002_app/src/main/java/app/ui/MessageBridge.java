/*
 * Holds a message manager slot and a listener that is built with this bridge as its argument.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class MessageBridge {

    public final MessageListener3 messageListener = new MessageListener3(this);

    public IMessageManager messageManager;
}
