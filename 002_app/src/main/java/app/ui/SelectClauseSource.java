/*
 * Read-only view of a select clause, exposing the object it blocks on and its register,
 * result-processing and cancellation-handler functions.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SelectClauseSource {
    TriFunction<TabletItemContext<?>, Object, Object, Function1<Throwable, Unit>> getOnCancellation();

    TriFunction<Object, TabletItemContext<?>, Object, Unit> getRegister();

    Object getBlockedReason();

    TriFunction<Object, Object, Object, Object> getProcessResult();
}
