/*
 * Deferred action that holds a DispatchCallbacks and one DispatchError. Invoking it passes that
 * error to callbacks.onError, which is called directly and so must be set at call time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchErrorAction extends LambdaBase implements Function0<Unit> {
    public final DispatchCallbacks callbacks;
    public final DispatchError error;

    public DispatchErrorAction(DispatchCallbacks dispatchCallbacks, DispatchError dispatchError) {
        super(0);
        this.callbacks = dispatchCallbacks;
        this.error = dispatchError;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.callbacks.onError.invoke(this.error);
        return Unit.INSTANCE;
    }
}
