/*
 * Immutable task and millisecond delay, held until a handler exists to post it.
 */
package app.ui;

public final class PendingPost {
    public final Runnable task;
    public final long delayMillis;

    public PendingPost(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }
}
