/*
 * Wraps a bottom-bar object as a one-argument callable that passes an Integer pair to
 * updateBottomLayoutPosition.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomLayoutUpdate extends FunctionReferenceBase implements Function1<Pair<Integer, Integer>, Unit> {

    /**
     * The receiver is typed Object, but invoke casts it to EditBottomBarComponent, so any other
     * type throws ClassCastException on the first call.
     */
    public BottomLayoutUpdate(Object bottomBarComponent) {
        super(1, bottomBarComponent, EditBottomBarComponent.class,
              "updateBottomLayoutPosition",
              "updateBottomLayoutPosition(Lkotlin/Pair;)V", 0);
    }

    public Unit invoke(Pair<Integer, Integer> pair) {
        ((EditBottomBarComponent) this.receiver).updateBottomLayoutPosition(pair);
        return Unit.INSTANCE;
    }
}
