/*
 * Sets layoutRes on the given ItemLayout; EntryListBuilder04 pairs it with ICON. Any other
 * argument type throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter06 extends LambdaBase implements Function1 {
    public LayoutSetter06() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i4t;
        return Unit.INSTANCE;
    }
}
