/*
 * Wraps one pending action as a no-argument function that, when invoked, hands that action to the
 * holder's executor and returns Unit. The action itself is never run directly here.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner extends LambdaBase implements Function0<Unit> {
    public final PendingAction $action;
    public final ActionHolder holder;

    public ActionRunner(ActionHolder actionHolder, PendingAction pendingAction) {
        super(0);
        this.holder = actionHolder;
        this.$action = pendingAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.holder.executor.execute(this.$action);
        return Unit.INSTANCE;
    }
}
