/*
 * Sets layoutRes of the ItemLayout it receives to layout i53. Landscape8Layout assigns the same
 * value. DoubleItemConfig3 uses it for ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon7Layout extends LambdaBase implements Function1 {
    public Icon7Layout() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemLayout) target).layoutRes = online.lihon.tiktok.R.layout.i53;
        return Unit.INSTANCE;
    }
}
