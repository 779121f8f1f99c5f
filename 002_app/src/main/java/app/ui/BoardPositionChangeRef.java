/*
 * Bound reference to BoardItemView.onPositionChange on the receiver given at construction: invoke
 * converts its four arguments to floats through Number and forwards them in the same order.
 */
package app.ui;

import X._02qf;
import X._02xV;
import kotlin.Unit;

public final class BoardPositionChangeRef extends _02xV implements _02qf {
    public BoardPositionChangeRef(Object obj) {
        super(4, obj, BoardItemView.class, "onPositionChange", "onPositionChange(FFFF)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Any Number subtype is accepted, so an Integer 2 arrives as 2.0f; a null argument fails
        // here.
        float f = ((Number) first).floatValue();
        float f2 = ((Number) second).floatValue();
        float f3 = ((Number) third).floatValue();
        float f4 = ((Number) fourth).floatValue();
        ((BoardItemView) this.receiver).onPositionChange(f, f2, f3, f4);
        return Unit.INSTANCE;
    }
}
