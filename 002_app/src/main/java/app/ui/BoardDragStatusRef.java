/*
 * Bound reference to BoardItemView.onDragStatusChange on the receiver given at construction;
 * invoke unboxes its argument as a Boolean, forwards it and returns Unit.
 */
package app.ui;

import X._02xV;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardDragStatusRef extends _02xV implements Function1 {
    public BoardDragStatusRef(Object obj) {
        super(1, obj, BoardItemView.class, "onDragStatusChange", "onDragStatusChange(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument fails here, before the view is called.
        boolean z = (Boolean) obj;
        ((BoardItemView) this.receiver).onDragStatusChange(z);
        return Unit.INSTANCE;
    }
}
