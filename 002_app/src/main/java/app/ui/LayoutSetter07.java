/*
 * Sets layoutRes on the given ItemLayout; EntryListBuilder04 uses it for ICON_WITH_TEXT.
 * LayoutSetter09 assigns the same id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter07 extends LambdaBase implements Function1 {
    public LayoutSetter07() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i4u;
        return Unit.INSTANCE;
    }
}
