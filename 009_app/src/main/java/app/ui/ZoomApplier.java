/*
 * Applies a zoom value to the host's corner view from a pair of a Boolean and a Float.
 */
package app.ui;

import X._02pH;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZoomApplier extends _02pH implements Function1<Pair<? extends Boolean, ? extends Float>, Unit> {
    public final EditSceneHost host;

    public ZoomApplier(EditSceneHost editSceneHost) {
        super(1);
        this.host = editSceneHost;
    }

    @Override
    public final Object invoke(Object o) {
        Pair pair = (Pair) o;
        if (pair != null) {
            // The pair's parts are passed in reverse order, the Float scale first and then the
            // Boolean, while a null pair leaves the view unchanged.
            this.host.getCornerView().applyScale(((Number) pair.getSecond()).floatValue(), ((Boolean) pair.getFirst()).booleanValue());
        }
        return Unit.INSTANCE;
    }
}
