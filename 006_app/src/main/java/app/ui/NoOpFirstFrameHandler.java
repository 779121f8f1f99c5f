/*
 * Fallback first-frame handler that returns Unit without acting. It only unboxes its first
 * argument, so that argument must be a non-null Number.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpFirstFrameHandler extends LambdaBase implements Function2<Long, String, Unit> {
    public NoOpFirstFrameHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        ((Number) a).longValue();
        return Unit.INSTANCE;
    }
}
