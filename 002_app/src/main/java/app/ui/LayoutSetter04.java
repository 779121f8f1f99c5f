/*
 * Sets layoutRes on the given ItemLayout; EntryListBuilder03 pairs it with ICON. A non-ItemLayout
 * argument throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter04 extends LambdaBase implements Function1 {
    public LayoutSetter04() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i5_;
        return Unit.INSTANCE;
    }
}
