/*
 * Sets title and text to one shared id and writes null to iconRes, which replaces any icon set
 * earlier. EntryListBuilder03 uses it for ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter07 extends LambdaBase implements Function1 {
    public IconStyleSetter07() {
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
