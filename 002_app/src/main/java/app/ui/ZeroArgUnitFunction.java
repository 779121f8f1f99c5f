/*
 * No-argument function whose invoke does nothing and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZeroArgUnitFunction extends LambdaBase implements Function0 {

    public ZeroArgUnitFunction() {
        // ZERO is a compile-time constant, so it reads 0 here even though it is declared below.
        super(ZERO);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public static final int ZERO = 0;

    static {
        new ZeroArgUnitFunction();
    }
}
