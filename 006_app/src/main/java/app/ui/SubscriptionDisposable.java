/*
 * Adapts an event subscription to the observation-handle interface; dispose simply unsubscribes
 * it.
 */
package app.ui;

public final class SubscriptionDisposable implements ObservationHandle {
    public final EventSubscription subscription;

    public SubscriptionDisposable(EventSubscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void dispose() {
        subscription.unsubscribe();
    }
}
