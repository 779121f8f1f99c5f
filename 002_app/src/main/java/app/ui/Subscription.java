/*
 * Pairs a subscriber, held directly or through a SubscriberHandle, with its SubscriberInfo. The
 * mode that EventBus.LJ() reports decides which of the two equality and hashing use.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

public final class Subscription {
    public Object subscriber;
    public SubscriberHandle wrapper;
    public final SubscriberInfo subscriberInfo;
    public volatile boolean active;

    @Override
    public final int hashCode() {
        // The constructor used must match this mode, since the other reference stays null. The
        // subscriber info's methodKey must already be built, or hashing throws
        // NullPointerException.
        if (EventBus.LJ()) {
            return wrapper.hash + subscriberInfo.methodKey.hashCode();
        } else {
            return subscriber.hashCode() + subscriberInfo.methodKey.hashCode();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (EventBus.LJ()) {
            if (other instanceof Subscription) {
                Subscription that = (Subscription) other;
                // In handle mode, subscriptions are equal when their handles are equal and their
                // method keys match.
                return wrapper.equals(that.wrapper) && subscriberInfo.equals(that.subscriberInfo);
            }
        } else {
            if (other instanceof Subscription) {
                Subscription that = (Subscription) other;
                // Otherwise the subscriber is compared by identity, not equals, along with the
                // method key.
                return subscriber == that.subscriber && subscriberInfo.equals(that.subscriberInfo);
            }
        }
        return false;
    }

    public Subscription(SubscriberHandle wrapper, SubscriberInfo subscriberInfo) {
        this.wrapper = wrapper;
        this.subscriberInfo = subscriberInfo;
        this.active = true;
    }

    public Subscription(Object subscriber, SubscriberInfo subscriberInfo) {
        this.subscriber = subscriber;
        this.subscriberInfo = subscriberInfo;
        this.active = true;
    }
}
