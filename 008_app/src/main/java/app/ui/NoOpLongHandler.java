/*
 * Accepts a Long and does nothing with it. The host passed to the constructor is not kept.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpLongHandler extends LambdaBase implements Function1<Long, Unit> {
    @Override
    public final Unit invoke(Long value) {
        return Unit.INSTANCE;
    }

    public NoOpLongHandler(LongCallbacksHost host) {
        super(1);
    }
}
