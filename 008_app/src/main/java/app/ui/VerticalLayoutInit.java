/*
 * Sets the given LinearLayout's orientation to 0, which is LinearLayout.HORIZONTAL, and leaves
 * everything else unchanged.
 */
package app.ui;

import android.widget.LinearLayout;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VerticalLayoutInit extends _02pH implements Function1<LinearLayout, Unit> {
    @Override
    public final Object invoke(Object obj) {
        ((LinearLayout) obj).setOrientation(0);
        return Unit.INSTANCE;
    }

    public VerticalLayoutInit() {
        super(1);
    }
}
