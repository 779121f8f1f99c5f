/*
 * One-argument callback that reads its argument as an int, discards it and returns Unit; a
 * non-Number argument fails the cast.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntIgnoringConsumer extends _02pH implements Function1 {
    public IntIgnoringConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        return Unit.INSTANCE;
    }
}
