/*
 * Wraps a PhotoAnchorLayoutTask as a plain Unit callback; invoke runs the task and returns Unit,
 * discarding the task's own result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackWrapper extends LambdaBase implements Function0<Unit> {
    public final Function0<Unit> action;

    public UnitCallbackWrapper(PhotoAnchorLayoutTask action) {
        super(0);
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
