/*
 * Sets titleRes and subtitleRes of an ItemStyle to one shared value, and iconRes to drawable eqz,
 * exactly as Icon5Style does. DoubleItemConfig1 uses it for ICON_WITH_TEXT.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconText5Style extends LambdaBase implements Function1 {
    public IconText5Style() {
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
