/*
 * Posts itself to EventBus4, either normally or as a sticky event, and returns itself so calls can
 * be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SearchBusEvent implements IEvent {

    public IEvent post() {
        EventBus4.post(this);
        return this;
    }

    public IEvent postSticky() {
        EventBus4.postSticky(this);
        return this;
    }
}
