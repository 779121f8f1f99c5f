/*
 * Integer callback that clears a shared flag: it unboxes the argument, discards it, and sets the
 * deferred boolean to FALSE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetFlagCallback extends Lambda implements Function1<Integer, Unit> {
    public final DeferredResult<Boolean> booleanState;

    public ResetFlagCallback(CacheDeferredImpl booleanState) {
        super(1);
        // The CacheDeferredImpl is cast to DeferredResult, so an argument of another type fails at
        // construction.
        this.booleanState = (DeferredResult) booleanState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ((Number) o).intValue();
        this.booleanState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
