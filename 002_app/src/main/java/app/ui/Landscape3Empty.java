/*
 * Layout step of TripleItemConfig3's LANDSCAPE_ICON entry. It ignores its argument, null included,
 * and only returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Landscape3Empty extends LambdaBase implements Function1 {
    public Landscape3Empty() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        return Unit.INSTANCE;
    }
}
