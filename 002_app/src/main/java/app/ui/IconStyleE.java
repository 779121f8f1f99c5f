/*
 * Style lambda that sets title and description to one shared resource id and removes the icon.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleE extends LambdaBase implements Function1 {
    public IconStyleE() {
        super(1);
    }

    public final Unit invoke(ItemStyle itemStyle) {
        // titleRes is assigned first and its value is copied into descriptionRes.
        itemStyle.descriptionRes = itemStyle.titleRes = 2131843492;
        // iconRes is a reference type here, and null clears the icon instead of pointing at a
        // drawable.
        itemStyle.iconRes = null;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((ItemStyle) obj);
    }
}
