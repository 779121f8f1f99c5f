/*
 * Gives an ItemStyle the same title, text and icon values as IconStyleSetter01. EntryListBuilder01
 * uses it for LANDSCAPE_ICON, so all three of its kinds look alike.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter03 extends LambdaBase implements Function1 {
    public IconStyleSetter03() {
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
