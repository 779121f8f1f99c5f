/*
 * Accepts a Long and discards it; only unboxing happens, so a non-Number argument fails with
 * ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyLongConsumer extends LambdaBase implements Function1<Long, Unit> {
    public EmptyLongConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        long ignored = ((Number) value).longValue();
        return Unit.INSTANCE;
    }
}
