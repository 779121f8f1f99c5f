/*
 * One-argument function that ignores its input and returns Unit, filling a callback slot.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitFunctionD extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public NoOpUnitFunctionD() {
        super(1);
    }
}
