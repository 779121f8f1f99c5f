/*
 * Sets layoutRes of the ItemLayout it receives to layout i55 and returns Unit. TripleItemConfig1
 * uses it for the ICON entry.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Icon1Layout extends LambdaBase implements Function1 {
    public Icon1Layout() {
        super(1);
    }

    @Override
    public final Object invoke(Object target) {
        ((ItemLayout) target).layoutRes = online.lihon.tiktok.R.layout.i55;
        return Unit.INSTANCE;
    }
}
