/*
 * Event carrying a string payload. post and postSticky each send it through the matching EventBus4
 * method and return the same instance for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class GovernanceEvent implements IEvent {

    public final String payload;

    public GovernanceEvent(String payload) {
        this.payload = payload;
    }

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
