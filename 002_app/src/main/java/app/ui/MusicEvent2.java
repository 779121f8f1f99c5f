/*
 * Event that posts itself to EventDispatcher, either normally or as sticky, and returns itself for
 * chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class MusicEvent2 implements IEvent {
    @Override
    public final IEvent post() {
        EventDispatcher.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventDispatcher.postSticky(this);
        return this;
    }
}
