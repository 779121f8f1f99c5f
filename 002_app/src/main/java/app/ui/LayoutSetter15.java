/*
 * Sets layoutRes on the given ItemLayout; EntryListBuilder08 uses it for ICON. It is the only
 * change made to that entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter15 extends LambdaBase implements Function1 {
    public LayoutSetter15() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i5t;
        return Unit.INSTANCE;
    }
}
