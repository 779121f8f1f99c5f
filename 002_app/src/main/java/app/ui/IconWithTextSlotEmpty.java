/*
 * One-argument callback that ignores its argument and returns Unit, leaving whatever it receives
 * unchanged.
 */
package app.ui;

import kotlin.Unit;

public final class IconWithTextSlotEmpty extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public IconWithTextSlotEmpty() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
