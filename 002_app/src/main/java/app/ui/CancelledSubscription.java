/*
 * Supplies a do-nothing sentinel subscription, and a helper that atomically swaps that sentinel
 * into a shared slot and cancels whatever subscription the slot held before.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public enum CancelledSubscription implements FlowSubscription {
    CANCELLED;

    @Override
    public final void cancel() {
    }

    @Override
    public final void request(long n) {
    }

    public static void dispose(AtomicReference resource) {
        Object current = resource.get();
        CancelledSubscription cancelled = CANCELLED;
        if (current != cancelled) {
            // getAndSet makes sure that only one racing caller receives the old subscription to
            // cancel.
            FlowSubscription previous = (FlowSubscription) resource.getAndSet(cancelled);
            if (previous != cancelled && previous != null) {
                previous.cancel();
            }
        }
    }
}
