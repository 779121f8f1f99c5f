/*
 * Runs the wrapped action on every invoke and returns Unit. It keeps no state besides the action,
 * and anything the action throws propagates.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackAction extends FunctionBase implements Function0 {
    public final Function0<Unit> $action;

    public UnitCallbackAction(Function0<Unit> function0) {
        super(0);
        this.$action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
