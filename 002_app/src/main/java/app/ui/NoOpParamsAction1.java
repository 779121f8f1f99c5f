/*
 * One-argument function that ignores its argument and returns Unit; it is the starting value of
 * ParamsBuilderWithCallbacks' action1.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpParamsAction1 extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object params) {
        return Unit.INSTANCE;
    }

    public NoOpParamsAction1() {
        super(1);
    }
}
