/*
 * Style lambda that clears title and description to null and keeps only a drawable icon on the
 * ItemStyle.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class IconStyleG extends LambdaBase implements Function1 {
    public IconStyleG() {
        super(1);
    }

    public final Unit invoke(ItemStyle itemStyle) {
        // Both text ids are nulled explicitly, so any earlier value on this ItemStyle is dropped
        // rather than kept.
        itemStyle.titleRes = null;
        itemStyle.descriptionRes = null;
        itemStyle.iconRes = R.drawable.eqh;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemStyle) obj);
    }
}
