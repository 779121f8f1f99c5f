/*
 * Posts each boolean a flow emits to the owning record edition component as a BooleanStateEvent.
 */
package app.ui;

import kotlin.Unit;

public final class BooleanEmitter<T> implements FlowCollector {
    public final EditOwner owner;

    public BooleanEmitter(EditOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A null value would throw on unboxing, so the upstream flow must emit non-null Booleans.
        boolean enabled = (Boolean) value;
        ((RecordEditionComponent) owner).post(new BooleanStateEvent(enabled));
        return Unit.INSTANCE;
    }
}
