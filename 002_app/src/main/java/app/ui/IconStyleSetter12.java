/*
 * Sets the same values as IconStyleSetter11: a shared title and text id and no icon.
 * EntryListBuilder06 uses it for ICON_WITH_TEXT.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter12 extends LambdaBase implements Function1 {
    public IconStyleSetter12() {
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
