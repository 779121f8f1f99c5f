/*
 * Idle handler that runs the wrapped runnable once; queueIdle returns false, so MessageQueue
 * removes the handler after that run.
 */
package app.ui;

import android.os.MessageQueue;

public final class IdleRunnableHandler implements MessageQueue.IdleHandler {

    public final Runnable runnable;

    public IdleRunnableHandler(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final boolean queueIdle() {
        this.runnable.run();
        return false;
    }
}
