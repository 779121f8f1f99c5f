/*
 * Sets layoutRes of the ItemLayout it receives to layout i51, the same value as Icon2Layout.
 * TripleItemConfig2 uses it for LANDSCAPE_ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Landscape2Layout extends LambdaBase implements Function1 {
    public Landscape2Layout() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemLayout) target).layoutRes = online.lihon.tiktok.R.layout.i51;
        return Unit.INSTANCE;
    }
}
