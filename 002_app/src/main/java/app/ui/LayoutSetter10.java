/*
 * Sets layoutRes on the given ItemLayout; EntryListBuilder06 uses it for ICON. LayoutSetter12
 * assigns the same id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter10 extends LambdaBase implements Function1 {
    public LayoutSetter10() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i5r;
        return Unit.INSTANCE;
    }
}
