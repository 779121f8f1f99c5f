/*
 * Does nothing and returns Unit; CreateMediaCoordinatorFactory uses it as a second no-op callback
 * slot.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitActionB extends LambdaBase implements Function0<Unit> {
    public EmptyUnitActionB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
