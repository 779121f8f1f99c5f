/*
 * Function of one argument that discards it and returns Unit every time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitFunctionC extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public NoOpUnitFunctionC() {
        super(1);
    }
}
