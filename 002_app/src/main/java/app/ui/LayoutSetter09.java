/*
 * Assigns the same layoutRes as LayoutSetter07. EntryListBuilder05 uses it for ICON_WITH_TEXT,
 * where the style function does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter09 extends LambdaBase implements Function1 {
    public LayoutSetter09() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i4u;
        return Unit.INSTANCE;
    }
}
