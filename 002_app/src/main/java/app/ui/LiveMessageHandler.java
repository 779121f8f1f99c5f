/*
 * Contract for handlers that try a live message and return true when they handled it, plus a
 * no-argument message callback.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

public interface LiveMessageHandler {
    boolean handle(IMessage message);
    void message();
}
