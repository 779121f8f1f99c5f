/*
 * Sets layoutRes of the ItemLayout it receives to layout i53, the same value as Icon7Layout.
 * LandscapeItemConfig uses it for LANDSCAPE_ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Landscape8Layout extends LambdaBase implements Function1 {
    public Landscape8Layout() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemLayout) target).layoutRes = online.lihon.tiktok.R.layout.i53;
        return Unit.INSTANCE;
    }
}
