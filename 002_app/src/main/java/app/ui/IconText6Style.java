/*
 * Sets titleRes and subtitleRes of an ItemStyle to one shared value, and iconRes to drawable f29.
 * The icon matches Icon6Style, but the title value differs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconText6Style extends LambdaBase implements Function1 {
    public IconText6Style() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ItemStyle style = (ItemStyle) target;
        style.subtitleRes = style.titleRes = 2131843068;
        style.iconRes = online.lihon.tiktok.R.drawable.f29;
        return Unit.INSTANCE;
    }
}
