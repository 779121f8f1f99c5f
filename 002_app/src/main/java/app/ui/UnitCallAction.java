/*
 * Adapts a stored action to Function0: each invoke runs the action once and returns Unit.
 * Exceptions from the action reach the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallAction extends FunctionBase implements Function0 {
    public final Function0<Unit> $action;

    public UnitCallAction(Function0<Unit> function0) {
        super(0);
        this.$action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
