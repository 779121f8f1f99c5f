/*
 * Emits one stored value to a subscriber, or completes without a value if the owning store's
 * session is already closed.
 */
package app.ui;

public final class SubscribeValueSource<T> implements SubscribeSource<T> {

    public final StateStore owner;

    public final T value;

    public SubscribeValueSource(StateStore owner, T value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void subscribe(SubscriptionEmitter<T> subscriptionEmitter) {
        // The session is checked when a subscriber arrives, not when this source was created.
        if (owner.session.closed) {
            subscriptionEmitter.onComplete();
        } else {
            subscriptionEmitter.onSuccess(value);
        }
    }
}
