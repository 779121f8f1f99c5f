/*
 * Two-argument function that ignores both inputs and always returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// unit function
public final class UnitFunction2 extends LambdaBase implements Function2 {
    public UnitFunction2() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return Unit.INSTANCE;
    }
}
