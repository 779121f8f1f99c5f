/*
 * Fans every TimerListener callback out to each listener in list order, passing the arguments
 * unchanged. Because it is itself a TimerListener, it can be registered anywhere a single listener
 * is expected.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerBroadcaster2 implements TimerListener {

    /**
     * CopyOnWriteArrayList iterates over a snapshot. A listener added or removed during a
     * broadcast therefore takes effect only from the next call and never causes a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<TimerListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void onPositionChanged(long position) {
        for (TimerListener listener : this.listeners) {
            listener.onPositionChanged(position);
        }
    }

    @Override
    public final void onStarted(long time) {
        for (TimerListener listener : this.listeners) {
            listener.onStarted(time);
        }
    }

    @Override
    public final void onRangeChanged(long min, long max) {
        for (TimerListener listener : this.listeners) {
            listener.onRangeChanged(min, max);
        }
    }

    @Override
    public final void onPaused(long time) {
        for (TimerListener listener : this.listeners) {
            listener.onPaused(time);
        }
    }

    @Override
    public final void onStopped(long time) {
        for (TimerListener listener : this.listeners) {
            listener.onStopped(time);
        }
    }

    @Override
    public final void onSeeked(long from, long to) {
        for (TimerListener listener : this.listeners) {
            listener.onSeeked(from, to);
        }
    }
}
