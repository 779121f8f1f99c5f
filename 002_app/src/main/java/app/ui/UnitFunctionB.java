/*
 * Implements QuadFunction as a no-op: invoke discards its four arguments and returns
 * Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;

public final class UnitFunctionB extends LambdaBase implements QuadFunction {
    @Override
    public final Object invoke(Object c1, Object c2, Object c3, Object c4) {
        return Unit.INSTANCE;
    }

    /**
     * The 4 given to LambdaBase matches the parameter count of invoke.
     */
    public UnitFunctionB() {
        super(4);
    }
}
