/*
 * Runs its action once, when the message queue next goes idle.
 */
package app.ui;

import android.os.MessageQueue;

public final class IdleRunnableHandler2 implements MessageQueue.IdleHandler {
    public final Runnable action;

    public IdleRunnableHandler2(Runnable action) {
        this.action = action;
    }

    @Override
    public final boolean queueIdle() {
        this.action.run();
        // Returning false removes this handler from the queue after its first run.
        return false;
    }
}
