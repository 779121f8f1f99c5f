/*
 * Sets the same values as IconStyleSetter11, with title and text sharing one id and iconRes null.
 * EntryListBuilder06 uses it for LANDSCAPE_ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter13 extends LambdaBase implements Function1 {
    public IconStyleSetter13() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemStyle $this$applyStyle = (ItemStyle) obj;
        $this$applyStyle.titleRes = 2131844224;
        $this$applyStyle.textRes = 2131844224;
        $this$applyStyle.iconRes = null;
        return Unit.INSTANCE;
    }
}
