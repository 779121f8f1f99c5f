/*
 * Forwards each value to a weakly held callback, dropping it once the callback has been collected;
 * always returns Unit.
 */
package app.ui;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeakCallbackInvoker extends Lambda implements Function1 {
    public final WeakReference<Function1<Object, Unit>> callbackRef;

    public WeakCallbackInvoker(final WeakReference<Function1<Object, Unit>> callbackRef) {
        super(1);
        this.callbackRef = callbackRef;
    }

    @Override
    public final Object invoke(final Object o) {
        // The weak reference lets the callback be garbage-collected while this invoker is still
        // registered.
        final Function1<Object, Unit> callback = this.callbackRef.get();
        if (callback != null) {
            callback.invoke(o);
        }
        return Unit.INSTANCE;
    }
}
