/*
 * Sets titleRes and subtitleRes of an ItemStyle to one shared value, and iconRes to drawable ezf,
 * exactly as IconText3Style does. TripleItemConfig3 uses it for LANDSCAPE_ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Landscape3Style extends LambdaBase implements Function1 {
    public Landscape3Style() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ItemStyle style = (ItemStyle) target;
        style.subtitleRes = style.titleRes = 2131844220;
        style.iconRes = online.lihon.tiktok.R.drawable.ezf;
        return Unit.INSTANCE;
    }
}
