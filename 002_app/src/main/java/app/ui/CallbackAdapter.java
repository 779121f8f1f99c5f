/*
 * Wraps a Kotlin Function0 so it can be passed where a Callback is expected; call runs it and
 * drops the Unit result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAdapter implements Callback {
    public final Function0<Unit> action;

    @Override
    public final void call() {
        this.action.invoke();
    }

    public CallbackAdapter(Function0<Unit> function0) {
        this.action = function0;
    }
}
