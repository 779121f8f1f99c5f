/*
 * Sets layoutRes on the given ItemLayout to one id; EntryListBuilder07 uses it for ICON_WITH_TEXT.
 * Other fields are unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter14 extends LambdaBase implements Function1 {
    public LayoutSetter14() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i63;
        return Unit.INSTANCE;
    }
}
