/*
 * Layout step of DoubleItemConfig1's ICON_WITH_TEXT entry. It ignores its argument, null included,
 * and only returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconText5Empty extends LambdaBase implements Function1 {
    public IconText5Empty() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        return Unit.INSTANCE;
    }
}
