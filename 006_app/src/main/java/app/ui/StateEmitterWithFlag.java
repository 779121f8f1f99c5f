/*
 * Posts each non-null step state from a flow to the owning record edition component, paired with
 * the flag fixed at construction. Null states are dropped.
 */
package app.ui;

import kotlin.Unit;

public final class StateEmitterWithFlag<T> implements FlowCollector {
    public final EditOwner owner;
    public final boolean enabled;

    public StateEmitterWithFlag(EditOwner owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        StepState<?> state = (StepState<?>) value;
        if (state != null) {
            ((RecordEditionComponent) owner).post(new StepStateEvent(enabled, state));
        }
        return Unit.INSTANCE;
    }
}
