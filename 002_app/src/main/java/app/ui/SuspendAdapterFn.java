/*
 * Each invoke calls the stored PendingAction once, then returns Unit itself and discards whatever
 * the action returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Invokes the wrapped action. */
public final class SuspendAdapterFn extends _02pH implements Function0 {
    public final Function0<Unit> action;

    public SuspendAdapterFn(final PendingAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
