/*
 * Layout lambda that sets an ItemLayout's layoutRes to a fixed resource; SetItemLayoutA assigns
 * the very same resource.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class SetItemLayoutB extends LambdaBase implements Function1 {
    public SetItemLayoutB() {
        super(1);
    }

    public final Unit invoke(ItemLayout itemLayout) {
        itemLayout.layoutRes = R.layout.i5k;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ItemLayout argument throws ClassCastException here.
        return invoke((ItemLayout) obj);
    }
}
