/*
 * Sets titleRes and subtitleRes of an ItemStyle to one shared value through a chained assignment,
 * and sets iconRes to drawable eze. TripleItemConfig3 uses it for ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon3Style extends LambdaBase implements Function1 {
    public Icon3Style() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ItemStyle style = (ItemStyle) target;
        style.subtitleRes = style.titleRes = 2131855285;
        style.iconRes = online.lihon.tiktok.R.drawable.eze;
        return Unit.INSTANCE;
    }
}
