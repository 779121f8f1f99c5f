/*
 * Event-bus message carrying a type, name, source, optional integer extra and detail. post and
 * postSticky hand it to EventBus4 and return the same event, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PdpEvent implements IEvent {

    public static final int TYPE_NONE = 0;

    public final String name;

    public final int type;

    public final Integer extra;

    public final String source;

    public final String detail;

    public PdpEvent(int type, String name, String source, Integer extra, String detail) {
        this.name = name;
        this.type = type;
        this.extra = extra;
        this.source = source;
        this.detail = detail;
    }

    /**
     * Convenience constructor that leaves extra null.
     */
    public PdpEvent(int type, String name, String source, String detail) {
        this(type, name, source, (Integer) null, detail);
    }

    @Override
    public IEvent post() {
        EventBus4.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus4.postSticky(this);
        return this;
    }
}
