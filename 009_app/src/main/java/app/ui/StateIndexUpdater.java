/*
 * A Function1 over CutoutState2 that returns a copy$default copy of the given state carrying the
 * held index.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateIndexUpdater extends LambdaBase implements Function1<CutoutState2, CutoutState2> {
    public final int index;


    @Override
    public final Object invoke(Object o) {
        return CutoutState2.copy$default((CutoutState2) o, null, index, false, 5);
    }

    public StateIndexUpdater(int index) {
        super(1);
        this.index = index;
    }
}
