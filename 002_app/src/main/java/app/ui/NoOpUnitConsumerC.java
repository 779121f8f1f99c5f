/*
 * One-argument callback that ignores its argument, accepts any value including null, and returns
 * Unit.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitConsumerC extends _02pH implements Function1 {
    public NoOpUnitConsumerC() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
