/*
 * Event carrying a nullable Long that posts itself through EventBusBridge, either normally or
 * sticky, and returns itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class LongValueEvent implements IEvent {
    public final Long value;

    public LongValueEvent(Long l) {
        this.value = l;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBusBridge.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBusBridge.postSticky(this);
        return this;
    }
}
