/*
 * An idle handler that sends one message through its handler when the queue first goes idle.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.os.MessageQueue;

public final class SendMessageOnIdle implements MessageQueue.IdleHandler {
    public final Handler handler;
    public final Message message;

    public SendMessageOnIdle(Handler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public boolean queueIdle() {
        ViewUtils.sendMessage(handler, message);
        // Returning false unregisters this handler, so the message is sent once rather than at
        // every idle.
        return false;
    }
}
