/*
 * Two-argument callback that unboxes both Number arguments as ints, discards them and returns
 * Unit; a non-Number argument throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpKeyedAction extends LambdaBase implements Function2 {
    public NoOpKeyedAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        ((Number) obj2).intValue();
        GiftRenderLogger.INSTANCE.getClass();
        return Unit.INSTANCE;
    }
}
