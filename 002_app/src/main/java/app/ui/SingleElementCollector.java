/*
 * Collector that stores a flow's only element in a shared reference and rejects a second one.
 */
package app.ui;

import kotlin.Unit;

public final class SingleElementCollector<T> implements FlowCollector {
    public final ObjectRef<Object> $result;

    public SingleElementCollector(ObjectRef<Object> objectRef) {
        this.$result = objectRef;
    }

    @Override
    public final Object emit(Object element, Continuation continuation) {
        ObjectRef<Object> objectRef = this.$result;
        // The reference must start as the unset marker; e.g. emitting 5 then 6 stores 5 and throws
        // on 6.
        if (objectRef.element != UninitializedValue.UNSET) {
            "Flow has more than one element".toString();
            throw new IllegalArgumentException("Flow has more than one element");
        }
        objectRef.element = element;
        return Unit.INSTANCE;
    }
}
