/*
 * Deferred action that holds a DispatchCallbacks and one DispatchResult. Invoking it passes that
 * result to callbacks.onResult, which is called directly and so must be set at call time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchResultAction extends LambdaBase implements Function0<Unit> {
    public final DispatchCallbacks callbacks;
    public final DispatchResult result;

    public DispatchResultAction(DispatchCallbacks dispatchCallbacks, DispatchResult dispatchResult) {
        super(0);
        this.callbacks = dispatchCallbacks;
        this.result = dispatchResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.callbacks.onResult.invoke(this.result);
        return Unit.INSTANCE;
    }
}
