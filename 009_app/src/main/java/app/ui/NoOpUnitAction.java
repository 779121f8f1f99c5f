/*
 * Zero-argument action that does nothing and returns Unit; StateFactory5 passes it as a callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitAction extends LambdaBase implements Function0<Unit> {
    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
