/*
 * Calls resetState on the captured compose callback whenever invoked; the lambda holds no other
 * state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction extends LambdaBase implements Function0<Unit> {
    public final ComposeCallback callback;

    public ResetStateAction(ComposeCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.resetState();
        return Unit.INSTANCE;
    }
}
