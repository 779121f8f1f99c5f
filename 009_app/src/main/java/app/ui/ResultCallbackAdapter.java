/*
 * Adapts a Kotlin Function1 to ResultCallback. onResult boxes its int into an Integer, invokes the
 * function with it and discards the returned Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements ResultCallback {
    public final Function1<Integer, Unit> callback;

    public final void onResult(final int n) {
        callback.invoke(n);
    }

    public ResultCallbackAdapter(Function1<? super Integer, Unit> callback) {
        // The unchecked cast only narrows the wildcard, and the same function object is stored.
        this.callback = (Function1<Integer, Unit>) callback;
    }
}
