/*
 * Event carrying one long timestamp that posts itself, either normally or as sticky, through
 * EventBusPoster, and returns itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostableTimestampEvent implements IEvent {
    public final long timestamp;

    public PostableTimestampEvent(long j) {
        this.timestamp = j;
    }

    @Override
    public final IEvent post() {
        EventBusPoster.postEvent(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBusPoster.postStickyEvent(this);
        return this;
    }
}
