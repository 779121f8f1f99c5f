/*
 * Style lambda for ICON_WITH_TEXT that sets one resource id for title and description, the same id
 * as IconStyleE, but supplies an icon where IconStyleE sets null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class IconWithTextStyleE extends LambdaBase implements Function1 {
    public IconWithTextStyleE() {
        super(1);
    }

    public final Unit invoke(ItemStyle itemStyle) {
        // titleRes is assigned first and its value is copied into descriptionRes.
        itemStyle.descriptionRes = itemStyle.titleRes = 2131843492;
        itemStyle.iconRes = R.drawable.f3u;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemStyle) obj);
    }
}
