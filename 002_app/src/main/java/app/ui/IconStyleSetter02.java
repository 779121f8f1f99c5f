/*
 * Sets an ItemStyle's title and text to the same id and its icon to a drawable, with the same
 * values as IconStyleSetter01. Used for ICON_WITH_TEXT.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter02 extends LambdaBase implements Function1 {
    public IconStyleSetter02() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemStyle $this$applyStyle = (ItemStyle) obj;
        $this$applyStyle.titleRes = 2131854417;
        $this$applyStyle.textRes = 2131854417;
        $this$applyStyle.iconRes = online.lihon.tiktok.R.drawable.f4b;
        return Unit.INSTANCE;
    }
}
