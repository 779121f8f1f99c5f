/*
 * Style step of LandscapeItemConfig's single entry. It ignores its argument, null included, and
 * only returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Landscape8Empty extends LambdaBase implements Function1 {
    public Landscape8Empty() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        return Unit.INSTANCE;
    }
}
