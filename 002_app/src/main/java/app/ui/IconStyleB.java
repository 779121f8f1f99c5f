/*
 * Style lambda that leaves the ItemStyle it receives unchanged and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleB extends LambdaBase implements Function1 {
    public IconStyleB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
