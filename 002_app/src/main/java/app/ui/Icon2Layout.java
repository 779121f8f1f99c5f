/*
 * Sets layoutRes of the ItemLayout it receives to layout i51. Landscape2Layout assigns the same
 * value, and TripleItemConfig2 uses both.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon2Layout extends LambdaBase implements Function1 {
    public Icon2Layout() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemLayout) target).layoutRes = online.lihon.tiktok.R.layout.i51;
        return Unit.INSTANCE;
    }
}
