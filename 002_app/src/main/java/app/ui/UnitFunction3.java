/*
 * Three-argument function that ignores its arguments and always returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class UnitFunction3 extends LambdaBase implements Function3 {
    public UnitFunction3() {
        // The 3 passed to the base class gives the function's arity.
        super(3);
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2,
            Object p3) {
        return Unit.INSTANCE;
    }
}
