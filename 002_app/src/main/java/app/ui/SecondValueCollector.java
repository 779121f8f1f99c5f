/*
 * Flow collector that keeps the first emitted value in a shared reference and throws at once to
 * abort collection, so at most one value arrives.
 */
package app.ui;

import kotlin.Unit;

public final class SecondValueCollector implements FlowCollector<Object> {
    public final ObjectRef $result;

    public SecondValueCollector(ObjectRef objectRef) {
        this.$result = objectRef;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        this.$result.element = obj;
        throw new AbortFlowException(this);
    }
}
