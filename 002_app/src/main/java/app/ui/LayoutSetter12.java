/*
 * Assigns the same layoutRes as LayoutSetter10. EntryListBuilder06 uses it for LANDSCAPE_ICON, so
 * that kind shares ICON's layout.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter12 extends LambdaBase implements Function1 {
    public LayoutSetter12() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i5r;
        return Unit.INSTANCE;
    }
}
