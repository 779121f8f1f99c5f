/*
 * Collects a flow by writing each emitted value into the parent's availableState and returning
 * Unit, so emit finishes without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * 此类收集流中的布尔值，并写入 [availableState]。
 */
public final class QuotaFlowCollectorA<T> implements FlowCollector {
    public final QuotaStateHolderA parent;

    public QuotaFlowCollectorA(QuotaStateHolderA parent) {
        super();
        this.parent = parent;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast makes any non-Boolean emission throw ClassCastException.
        this.parent.availableState.setValue((Boolean) value);
        return Unit.INSTANCE;
    }
}
