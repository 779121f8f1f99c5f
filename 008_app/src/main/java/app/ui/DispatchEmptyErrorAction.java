/*
 * Deferred action that reports an empty output through onResult, not onError. It passes a
 * DispatchResult of type EMPTY_RESPONSE with the message "empty output" and nulls for the next two
 * fields.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchEmptyErrorAction extends LambdaBase implements Function0<Unit> {
    public final DispatchCallbacks $callbacks;

    public DispatchEmptyErrorAction(DispatchCallbacks dispatchCallbacks) {
        super(0);
        this.$callbacks = dispatchCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$callbacks.onResult.invoke(new DispatchResult(ResponseType.EMPTY_RESPONSE, "empty output", null, null, 12));
        return Unit.INSTANCE;
    }
}
