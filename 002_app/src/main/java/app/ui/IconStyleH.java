/*
 * Style lambda that sets a shared title and description resource id and a drawable icon on an
 * ItemStyle.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class IconStyleH extends LambdaBase implements Function1 {
    public IconStyleH() {
        super(1);
    }

    public final Unit invoke(ItemStyle itemStyle) {
        // The chained assignment gives descriptionRes the same id as titleRes.
        itemStyle.descriptionRes = itemStyle.titleRes = 2131844223;
        itemStyle.iconRes = R.drawable.ety;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemStyle) obj);
    }
}
