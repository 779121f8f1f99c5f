/*
 * Layout step of TripleItemConfig3's ICON entry. It ignores its argument, null included, and only
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon3Empty extends LambdaBase implements Function1 {
    public Icon3Empty() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        return Unit.INSTANCE;
    }
}
