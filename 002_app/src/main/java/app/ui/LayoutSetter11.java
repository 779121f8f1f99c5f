/*
 * Sets layoutRes on the given ItemLayout to one id; EntryListBuilder06 uses it for ICON_WITH_TEXT.
 * Other fields are left as they were.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter11 extends LambdaBase implements Function1 {
    public LayoutSetter11() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i5v;
        return Unit.INSTANCE;
    }
}
