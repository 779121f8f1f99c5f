/*
 * Layout lambda that sets an ItemLayout's layoutRes to a fixed layout resource; IconItemsBuilderE
 * uses it for the ICON kind.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import online.lihon.tiktok.R;

public final class IconLayoutE extends LambdaBase implements Function1 {
    public IconLayoutE() {
        super(1);
    }

    public final Unit invoke(ItemLayout itemLayout) {
        itemLayout.layoutRes = R.layout.i4d;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ItemLayout argument throws ClassCastException here.
        return invoke((ItemLayout) obj);
    }
}
