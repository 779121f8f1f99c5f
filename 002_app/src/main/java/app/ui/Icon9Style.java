/*
 * Sets titleRes and subtitleRes of an ItemStyle to one shared value and iconRes to attr d2j. It
 * also replaces dimensions with a fresh ItemDimensions. IconText9Style makes identical
 * assignments, and DoubleItemConfig4 uses both.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon9Style extends LambdaBase implements Function1 {
    public Icon9Style() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ItemStyle style = (ItemStyle) target;
        style.subtitleRes = style.titleRes = 2131858193;
        style.iconRes = online.lihon.tiktok.R.attr.d2j;
        style.dimensions = new ItemDimensions(-1, null, null, null, 1.0F, 1.0F, online.lihon.tiktok.R.attr.f24);
        return Unit.INSTANCE;
    }
}
