/*
 * Sets layoutRes on the given ItemLayout; EntryListBuilder07 uses it for ICON. A non-ItemLayout
 * argument throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter13 extends LambdaBase implements Function1 {
    public LayoutSetter13() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i62;
        return Unit.INSTANCE;
    }
}
