/*
 * Shared collector that discards each emitted value and returns Unit at once without suspending.
 */
package app.ui;

import kotlin.Unit;

public final class NoOpFlowCollector<T> implements FlowCollector2 {
    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector<>();

    @Override
    public Object emit(Object object, CoroutineContinuation continuation) {
        return Unit.INSTANCE;
    }
}
