/*
 * One-argument function that ignores its argument and always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitFunction3 extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public NoOpUnitFunction3() {
        super(1);
    }
}
