/*
 * Layout step of DoubleItemConfig1's ICON entry. It ignores its argument, null included, and only
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon5Empty extends LambdaBase implements Function1 {
    public Icon5Empty() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        return Unit.INSTANCE;
    }
}
