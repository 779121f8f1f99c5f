/*
 * Sets layoutRes of the ItemLayout it receives to layout i4z, the same value as Icon4Layout.
 * TripleItemConfig4 uses it for LANDSCAPE_ICON.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Landscape4Layout extends LambdaBase implements Function1 {
    public Landscape4Layout() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemLayout) target).layoutRes = online.lihon.tiktok.R.layout.i4z;
        return Unit.INSTANCE;
    }
}
