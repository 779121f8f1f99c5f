/*
 * Zero-argument action that does nothing and returns Unit, usable wherever a Function0 of Unit
 * callback is required.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction3 extends LambdaBase implements Function0<Unit> {
    public EmptyUnitAction3() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
