/*
 * Event that posts itself through EventBusDispatcher. Both methods return the same instance, so a
 * post can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * 通过 EventBus 发送自身的事件。
 */
public final class BulletinEvent implements IEvent {

    /**
     * 以普通（non-sticky）方式发送事件。
     */
    @Override
    public final IEvent post() {
        EventBusDispatcher.post(this);
        return this;
    }

    /**
     * 以粘性方式发送事件。
     */
    @Override
    public final IEvent postSticky() {
        EventBusDispatcher.postSticky(this);
        return this;
    }
}
