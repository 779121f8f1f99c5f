/*
 * Sets layoutRes on the given ItemLayout; EntryListBuilder05 uses it for ICON. It is the only
 * setting that entry gets.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter08 extends LambdaBase implements Function1 {
    public LayoutSetter08() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i4s;
        return Unit.INSTANCE;
    }
}
