/*
 * A one-argument Kotlin function that ignores its input and returns Unit, usable wherever a
 * do-nothing callback is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitFunction2 extends LambdaBase implements Function1 {
    public NoOpUnitFunction2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
