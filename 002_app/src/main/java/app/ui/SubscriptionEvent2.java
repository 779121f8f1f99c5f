/*
 * Payload-less event-bus event; post and postSticky send it through EventBus4 and return itself
 * for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SubscriptionEvent2 implements IEvent {
    @Override
    public final IEvent post() {
        EventBus4.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus4.postSticky(this);
        return this;
    }
}
