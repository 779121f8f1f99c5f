/*
 * Bound reference to BoardItemView.onScaleChange on the constructor's receiver; invoke converts
 * its Number argument to a float, forwards it and returns Unit.
 */
package app.ui;

import X._02xV;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardScaleChangeRef extends _02xV implements Function1 {
    public BoardScaleChangeRef(Object obj) {
        super(1, obj, BoardItemView.class, "onScaleChange", "onScaleChange(F)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        float f = ((Number) obj).floatValue();
        ((BoardItemView) this.receiver).onScaleChange(f);
        return Unit.INSTANCE;
    }
}
