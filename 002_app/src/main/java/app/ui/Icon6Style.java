/*
 * Sets titleRes and subtitleRes of an ItemStyle to one shared value, and iconRes to drawable f29.
 * DoubleItemConfig2 uses it for the ICON entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon6Style extends LambdaBase implements Function1 {
    public Icon6Style() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ItemStyle style = (ItemStyle) target;
        style.subtitleRes = style.titleRes = 2131843127;
        style.iconRes = online.lihon.tiktok.R.drawable.f29;
        return Unit.INSTANCE;
    }
}
