/*
 * Style lambda for ICON_WITH_TEXT that sets a shared title and description id and a drawable icon,
 * with the same values as IconStyleH.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class IconWithTextStyleH extends LambdaBase implements Function1 {
    public IconWithTextStyleH() {
        super(1);
    }

    public final Unit invoke(ItemStyle itemStyle) {
        // titleRes is assigned first and its value is copied into descriptionRes.
        itemStyle.descriptionRes = itemStyle.titleRes = 2131844223;
        itemStyle.iconRes = R.drawable.ety;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemStyle) obj);
    }
}
