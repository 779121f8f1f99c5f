/*
 * Forwards each emitted CallSession to every listener in the list, in list order, and returns
 * Unit.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

/**
 * 会话变化时依次通知所有监听者
 */
public final class ListenerNotifier<T> implements FlowCollector {
    public ListenerNotifier(List<? extends CallSessionListener> listeners) {
        super();
        this.listeners = (List<CallSessionListener>) listeners;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        CallSession session = (CallSession) value;
        // Listeners are called one by one on the collecting coroutine, so an exception from one
        // stops the ones after it.
        Iterator<CallSessionListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            CallSessionListener item = iterator.next();
            item.onSessionChanged(session);
        }
        return Unit.INSTANCE;
    }

    public final List<CallSessionListener> listeners;
}
