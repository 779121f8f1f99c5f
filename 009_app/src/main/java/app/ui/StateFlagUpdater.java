/*
 * A Function1 over CutoutState2 that returns a copy$default copy of the given state carrying the
 * held flag.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateFlagUpdater extends LambdaBase implements Function1<CutoutState2, CutoutState2> {
    public final boolean flag;


    @Override
    public final Object invoke(Object o) {
        return CutoutState2.copy$default((CutoutState2) o, null, 0, flag, 3);
    }

    public StateFlagUpdater(boolean flag) {
        super(1);
        this.flag = flag;
    }
}
