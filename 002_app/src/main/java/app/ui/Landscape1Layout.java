/*
 * Sets layoutRes of the ItemLayout it receives to layout i55, the same value as Icon1Layout.
 * TripleItemConfig1 uses it for LANDSCAPE_ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Landscape1Layout extends LambdaBase implements Function1 {
    public Landscape1Layout() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemLayout) target).layoutRes = online.lihon.tiktok.R.layout.i55;
        return Unit.INSTANCE;
    }
}
