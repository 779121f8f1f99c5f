/*
 * Bound reference to BoardItemView.onRotationStatusChange on the constructor's receiver; invoke
 * unboxes its argument as a Boolean, forwards it and returns Unit.
 */
package app.ui;

import X._02xV;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardRotationStatusRef extends _02xV implements Function1 {
    public BoardRotationStatusRef(Object obj) {
        super(1, obj, BoardItemView.class, "onRotationStatusChange", "onRotationStatusChange(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = (Boolean) obj;
        ((BoardItemView) this.receiver).onRotationStatusChange(z);
        return Unit.INSTANCE;
    }
}
