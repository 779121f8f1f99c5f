/*
 * Runs a wrapped task once, when the message queue goes idle.
 */
package app.ui;

import android.os.MessageQueue;

public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    public final Runnable task;

    @Override
    public final boolean queueIdle() {
        this.task.run();
        // Returning false makes the queue drop this handler after one run.
        return false;
    }

    public IdleTaskHandler(Runnable runnable) {
        this.task = runnable;
    }
}
