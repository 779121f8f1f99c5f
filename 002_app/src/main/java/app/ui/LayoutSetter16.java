/*
 * Sets layoutRes on the given ItemLayout; EntryListBuilder08 uses it for ICON_WITH_TEXT, whose
 * style function does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter16 extends LambdaBase implements Function1 {
    public LayoutSetter16() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i5u;
        return Unit.INSTANCE;
    }
}
