/*
 * Event that carries a name and an enter method; post and postSticky hand it to EventDispatcher
 * and return the same object, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class CaptionEvent implements IEvent {
    public final String eventName;
    public final EnterMethod enterMethod;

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

    public CaptionEvent(String eventName, EnterMethod enterMethod) {
        this.eventName = eventName;
        this.enterMethod = enterMethod;
    }
}
