/*
 * Adapts BoardItemView.onScaleStatusChange to a one-argument Kotlin function bound to the given
 * view. invoke unboxes its argument, so the argument must be a non-null Boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardAlphaListener extends FunctionReferenceBase implements Function1 {
    public BoardAlphaListener(Object boardItemView) {
        super(1, boardItemView, BoardItemView.class, "onScaleStatusChange", "onScaleStatusChange(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((BoardItemView) this.receiver).onScaleStatusChange(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
