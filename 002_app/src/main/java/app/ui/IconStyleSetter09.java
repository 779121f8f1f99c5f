/*
 * Puts a single id into both title and text and sets iconRes to null, which drops any earlier
 * icon. EntryListBuilder04 uses it for ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter09 extends LambdaBase implements Function1 {
    public IconStyleSetter09() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemStyle $this$applyStyle = (ItemStyle) obj;
        $this$applyStyle.titleRes = 2131844712;
        $this$applyStyle.textRes = 2131844712;
        $this$applyStyle.iconRes = null;
        return Unit.INSTANCE;
    }
}
