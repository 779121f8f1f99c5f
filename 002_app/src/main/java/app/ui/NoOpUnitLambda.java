/*
 * One-argument function that ignores its argument and always returns Unit, for callers that need a
 * callback with no effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitLambda extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object used) {
        return Unit.INSTANCE;
    }

    public NoOpUnitLambda() {
        super(1);
    }
}
