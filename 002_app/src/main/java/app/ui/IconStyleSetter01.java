/*
 * Writes one shared id into the title and text fields of the ItemStyle it is given, and a drawable
 * into the icon. EntryListBuilder01 uses this setter for ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconStyleSetter01 extends LambdaBase implements Function1 {
    public IconStyleSetter01() {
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
