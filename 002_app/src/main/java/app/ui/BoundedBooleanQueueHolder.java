/*
 * Pairs a Boolean BoundedQueue of the given capacity with a volatile dirty flag.
 */
package app.ui;

public final class BoundedBooleanQueueHolder {

    public final BoundedQueue<Boolean> queue;

    public volatile boolean dirty;

    public BoundedBooleanQueueHolder(int capacity) {
        queue = new BoundedQueue<>(capacity);
    }
}
