/*
 * Gives an ItemStyle one shared value for titleRes and subtitleRes and clears iconRes to null. The
 * assignments match Icon1Style and Landscape1Style exactly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconText1Style extends LambdaBase implements Function1 {
    public IconText1Style() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ItemStyle style = (ItemStyle) target;
        style.subtitleRes = style.titleRes = 2131855285;
        style.iconRes = null;
        return Unit.INSTANCE;
    }
}
