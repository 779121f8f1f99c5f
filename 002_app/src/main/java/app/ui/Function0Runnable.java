/*
 * Adapts a Kotlin Function0 to Callback4: call runs the wrapped function and drops its Unit
 * result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Function0Runnable implements Callback4 {
    public final Function0<Unit> callback;

    public Function0Runnable(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void call() {
        this.callback.invoke();
    }
}
