/*
 * Sets layoutRes of the ItemLayout it receives to layout i50. TripleItemConfig4 uses it for the
 * ICON_WITH_TEXT entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconText4Layout extends LambdaBase implements Function1 {
    public IconText4Layout() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemLayout) target).layoutRes = online.lihon.tiktok.R.layout.i50;
        return Unit.INSTANCE;
    }
}
