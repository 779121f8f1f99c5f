/*
 * Event wrapping a string-keyed map payload; post and postSticky hand it to EventBus4 and return
 * the event itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.Map;

public final class MapEvent implements IEvent {
    public final Map<String, Object> payload;

    public MapEvent(Map map) {
        this.payload = map;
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
