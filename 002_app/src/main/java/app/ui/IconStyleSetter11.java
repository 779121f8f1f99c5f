/*
 * Sets title and text to one id and iconRes to null, overwriting any earlier icon.
 * EntryListBuilder06 uses it for ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter11 extends LambdaBase implements Function1 {
    public IconStyleSetter11() {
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
