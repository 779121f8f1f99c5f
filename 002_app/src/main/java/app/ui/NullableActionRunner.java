/*
 * Zero-argument wrapper that runs the stored action when it is present and does nothing when it is
 * null; either way it returns Unit and drops the action's own result.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableActionRunner extends _02pH implements Function0 {
    public final Function0<Unit> action;

    public NullableActionRunner(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
