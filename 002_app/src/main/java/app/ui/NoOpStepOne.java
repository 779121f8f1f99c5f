/*
 * Single-argument function that ignores its input, has no side effect and always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpStepOne extends LambdaBase implements Function1 {
    public NoOpStepOne() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
