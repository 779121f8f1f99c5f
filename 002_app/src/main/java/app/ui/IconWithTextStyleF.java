/*
 * Style lambda for ICON_WITH_TEXT that sets one resource id for title and description and a
 * drawable icon, with the same values that LandscapeIconStyleF uses.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class IconWithTextStyleF extends LambdaBase implements Function1 {
    public IconWithTextStyleF() {
        super(1);
    }

    public final Unit invoke(ItemStyle itemStyle) {
        // titleRes is assigned first and its value is copied into descriptionRes.
        itemStyle.descriptionRes = itemStyle.titleRes = 2131844229;
        itemStyle.iconRes = R.drawable.eww;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemStyle) obj);
    }
}
