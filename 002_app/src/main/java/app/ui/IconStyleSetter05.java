/*
 * Gives the ItemStyle the same title, text and icon values as IconStyleSetter04.
 * EntryListBuilder02 uses it for ICON_WITH_TEXT.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter05 extends LambdaBase implements Function1 {
    public IconStyleSetter05() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemStyle $this$applyStyle = (ItemStyle) obj;
        $this$applyStyle.titleRes = 2131857083;
        $this$applyStyle.textRes = 2131857083;
        $this$applyStyle.iconRes = online.lihon.tiktok.R.drawable.f16;
        return Unit.INSTANCE;
    }
}
