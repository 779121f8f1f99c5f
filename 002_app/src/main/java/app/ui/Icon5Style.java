/*
 * Sets titleRes and subtitleRes of an ItemStyle to one shared value, and iconRes to drawable eqz.
 * IconText5Style makes identical assignments, and DoubleItemConfig1 uses both.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon5Style extends LambdaBase implements Function1 {
    public Icon5Style() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ItemStyle style = (ItemStyle) target;
        style.subtitleRes = style.titleRes = 2131843127;
        style.iconRes = online.lihon.tiktok.R.drawable.eqz;
        return Unit.INSTANCE;
    }
}
