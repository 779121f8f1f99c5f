/*
 * Kotlin no-argument function object that, on each invoke, writes 2 into StateHolder.state and
 * returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction extends LambdaBase implements Function0<Unit> {
    public StateResetAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        StateHolder.state = 2;
        return Unit.INSTANCE;
    }
}
