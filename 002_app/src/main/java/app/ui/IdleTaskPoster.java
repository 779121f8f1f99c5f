package app.ui;

import app.runnable.IndexedRunnable;

import android.os.MessageQueue;

/** IdleHandler: queueIdle posts the task to the shared executor, then returns false to unregister. */
public final class IdleTaskPoster implements MessageQueue.IdleHandler {
    public final Runnable task;

    public IdleTaskPoster(Runnable task) {
        this.task = task;
    }

    @Override
    public boolean queueIdle() {
        // Because queueIdle returns false, each registration posts the task exactly once.
        EventTracker2.getExecutor().execute(new IndexedRunnable(this.task, 213));
        return false;
    }
}
