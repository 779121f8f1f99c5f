/*
 * Gives an ItemStyle one shared value for both titleRes and subtitleRes and clears iconRes to
 * null. IconText1Style and Landscape1Style make identical assignments.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon1Style extends LambdaBase implements Function1 {
    public Icon1Style() {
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
