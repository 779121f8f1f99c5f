/*
 * Overwrites the layoutRes field of the ItemLayout it receives with one layout id. LayoutSetter03
 * assigns this same id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSetter01 extends LambdaBase implements Function1 {
    public LayoutSetter01() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ItemLayout $this$applyLayout = (ItemLayout) obj;
        $this$applyLayout.layoutRes = online.lihon.tiktok.R.layout.i4x;
        return Unit.INSTANCE;
    }
}
