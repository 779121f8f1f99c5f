/*
 * Sets layoutRes of the ItemLayout it receives to layout i56. TripleItemConfig1 uses it for the
 * ICON_WITH_TEXT entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconText1Layout extends LambdaBase implements Function1 {
    public IconText1Layout() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemLayout) target).layoutRes = online.lihon.tiktok.R.layout.i56;
        return Unit.INSTANCE;
    }
}
