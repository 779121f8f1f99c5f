/*
 * Event carrying a message and a flag; post and postSticky pass it to EventBus4 and return the
 * same event for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringFlagEvent implements IEvent {
    public final String message;
    public final boolean flag;

    public StringFlagEvent(String message, boolean flag) {
        this.message = message;
        this.flag = flag;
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
