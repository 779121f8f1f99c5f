/*
 * Collects a flow by writing each emitted value into the parent's cameoAvailableState and
 * returning Unit, so emit finishes without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class QuotaFlowCollectorB<T> implements FlowCollector {
    public final QuotaStateHolderB parent;

    public QuotaFlowCollectorB(QuotaStateHolderB quotaStateHolderB) {
        super();
        this.parent = quotaStateHolderB;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A non-Boolean emission fails this cast with ClassCastException.
        this.parent.cameoAvailableState.setValue((Boolean) value);
        return Unit.INSTANCE;
    }
}
