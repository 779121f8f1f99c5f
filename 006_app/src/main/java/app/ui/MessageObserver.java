/*
 * LiveData observer that adds each emitted KeyedSource to the dispatcher's host. A value is
 * skipped when the recommend filter matches it for RECOMMEND_STRIP, or when the host already
 * matches it using the dispatcher's separator.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class MessageObserver<T> implements Observer {
    public final MessageDispatcher5 dispatcher;

    public MessageObserver(MessageDispatcher5 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        KeyedSource it = (KeyedSource) t;
        RecommendFilter recommendFilter = this.dispatcher.recommendFilter;
        // When the filter is null, filtering is skipped and every value goes on to the host
        // duplicate check.
        if (recommendFilter == null || !recommendFilter.matches(it, FilterType.RECOMMEND_STRIP)) {
            MessageDispatcher5 target = this.dispatcher;
            if (!target.host.matchesElement(it, target.separator)) {
                target.host.addElement(it);
            }
        }
    }
}
