/*
 * Sets both title and text of the given ItemStyle to a single id and its icon to a drawable.
 * EntryListBuilder02 uses it for ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter04 extends LambdaBase implements Function1 {
    public IconStyleSetter04() {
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
