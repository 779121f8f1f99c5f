/*
 * Reducer returning AigcState2.copy with the stored primitive boolean as the fourth argument and
 * final argument 503; unlike the Boolean reducers, it cannot pass null.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetPrimitiveFlagReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    public final boolean flag;

    public SetPrimitiveFlagReducer(boolean flag) {
        super(1);
        this.flag = flag;
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, null, null, flag, false, null, null, null, 503);
    }
}
