/*
 * Style lambda that gives an ItemStyle one string resource id for both title and description, plus
 * a drawable icon.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class IconStyleD extends LambdaBase implements Function1 {
    public IconStyleD() {
        super(1);
    }

    public final Unit invoke(ItemStyle itemStyle) {
        // The chained assignment sets titleRes first and copies that same value into
        // descriptionRes, so the two always match.
        itemStyle.descriptionRes = itemStyle.titleRes = 2131843492;
        itemStyle.iconRes = R.drawable.f3y;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemStyle) obj);
    }
}
