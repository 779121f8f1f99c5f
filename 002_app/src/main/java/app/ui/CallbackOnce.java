/*
 * Pairs a one-argument callback with an AtomicBoolean flag that starts false; neither field is
 * reassigned after construction.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackOnce<T> {
    public final Function1<T, Unit> callback;
    public final AtomicBoolean called;

    public CallbackOnce(Function1<? super T, Unit> function1) {
        this.callback = (Function1<T, Unit>) function1;
        this.called = new AtomicBoolean(false);
    }
}
