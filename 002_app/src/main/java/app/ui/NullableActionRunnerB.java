/*
 * Null-guarded runner built from a BoardRefreshAction: invoking it posts a refresh event when that
 * action is non-null, does nothing otherwise, and returns Unit.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableActionRunnerB extends _02pH implements Function0 {
    public final Function0<Unit> action;

    public NullableActionRunnerB(BoardRefreshAction refreshAction) {
        super(0);
        this.action = refreshAction;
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
