/*
 * Sets layoutRes on the given ItemLayout to one id; EntryListBuilder03 pairs it with
 * ICON_WITH_TEXT. Other fields stay untouched.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter05 extends LambdaBase implements Function1 {
    public LayoutSetter05() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i5a;
        return Unit.INSTANCE;
    }
}
