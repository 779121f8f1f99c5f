/*
 * Sets layoutRes of the ItemLayout it receives to layout i4z. Landscape4Layout assigns the same
 * value, and TripleItemConfig4 uses both.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon4Layout extends LambdaBase implements Function1 {
    public Icon4Layout() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemLayout) target).layoutRes = online.lihon.tiktok.R.layout.i4z;
        return Unit.INSTANCE;
    }
}
