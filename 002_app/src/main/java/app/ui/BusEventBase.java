/*
 * Bus event with no payload; post and postSticky hand this instance to EventBusHelper and return
 * it, so a caller can chain further calls.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BusEventBase implements IEvent {
    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBusHelper.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBusHelper.postSticky(this);
        return this;
    }
}
