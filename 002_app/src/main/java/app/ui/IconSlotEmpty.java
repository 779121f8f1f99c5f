/*
 * One-argument callback that ignores its argument and returns Unit, changing nothing it receives.
 */
package app.ui;

import kotlin.Unit;

public final class IconSlotEmpty extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public IconSlotEmpty() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
