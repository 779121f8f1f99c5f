/*
 * Two-argument callback that reads the first argument as an int, ignores the second and returns
 * Unit with no side effects.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpIntConsumer extends _02pH implements Function2 {
    public NoOpIntConsumer() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((Number) first).intValue();
        return Unit.INSTANCE;
    }
}
