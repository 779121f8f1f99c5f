/*
 * Sets the same values as IconStyleSetter07: one id for both title and text, and a null icon.
 * EntryListBuilder03 uses it for ICON_WITH_TEXT.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter08 extends LambdaBase implements Function1 {
    public IconStyleSetter08() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemStyle $this$applyStyle = (ItemStyle) obj;
        $this$applyStyle.titleRes = 2131844222;
        $this$applyStyle.textRes = 2131844222;
        $this$applyStyle.iconRes = null;
        return Unit.INSTANCE;
    }
}
