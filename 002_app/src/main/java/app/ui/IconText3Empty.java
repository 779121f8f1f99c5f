/*
 * Layout step of TripleItemConfig3's ICON_WITH_TEXT entry. It ignores its argument, null included,
 * and only returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconText3Empty extends LambdaBase implements Function1 {
    public IconText3Empty() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        return Unit.INSTANCE;
    }
}
