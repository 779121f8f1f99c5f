/*
 * Flow collector that stores the first emitted value in a shared reference and then aborts
 * collection by throwing, so at most one value is taken.
 */
package app.ui;

import kotlin.Unit;

public final class FirstValueCollector implements FlowCollector<Object> {
    public final ObjectRef $result;

    public FirstValueCollector(ObjectRef objectRef) {
        this.$result = objectRef;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        this.$result.element = obj;
        throw new AbortFlowException(this);
    }
}
