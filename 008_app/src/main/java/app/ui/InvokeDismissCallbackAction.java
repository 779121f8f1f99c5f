/*
 * Deferred action that calls callbacks.onDismiss when it is set and otherwise does nothing. The
 * field is read when invoke runs, not when the action is constructed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDismissCallbackAction extends LambdaBase implements Function0<Unit> {
    public final DispatchCallbacks callbacks;

    public InvokeDismissCallbackAction(DispatchCallbacks dispatchCallbacks) {
        super(0);
        this.callbacks = dispatchCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Function0<Unit> function0 = this.callbacks.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
