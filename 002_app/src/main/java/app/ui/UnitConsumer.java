/*
 * One-argument callback that ignores its argument and always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitConsumer extends Lambda implements Function1 {
    public UnitConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object board) {
        return Unit.INSTANCE;
    }
}
