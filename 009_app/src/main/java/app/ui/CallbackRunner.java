/*
 * Wraps an optional no-argument callback and runs it when invoked. A null callback turns the call
 * into a no-op, which lets callers such as AlbumPermissionRequester pass one along unchecked.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner extends _02pH implements Function0<Unit> {
    public final Function0<Unit> callback;

    public CallbackRunner(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
