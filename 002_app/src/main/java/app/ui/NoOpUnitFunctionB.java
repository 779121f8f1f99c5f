/*
 * Callback that accepts any single argument, does nothing with it, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitFunctionB extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public NoOpUnitFunctionB() {
        super(1);
    }
}
