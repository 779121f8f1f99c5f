/*
 * Observes a nullable SearchResult and routes it to the handler. Null calls onClear, and any other
 * value calls onResult.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class NullableStateObserver<T> implements Observer {
    public final ListStateHandler2 handler;

    public final void onChanged(Object value) {
        SearchResult result = (SearchResult) value;
        if (result == null) {
            handler.onClear();
            return;
        }
        handler.onResult(result);
    }

    public NullableStateObserver(ListStateHandler2 handler) {
        this.handler = handler;
    }
}
