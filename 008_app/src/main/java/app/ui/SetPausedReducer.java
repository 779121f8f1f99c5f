/*
 * Reducer returning I2IState.copy with true as the fifth argument and final argument 1007;
 * SetProcessingReducer passes the same arguments with 995.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetPausedReducer extends _02pH implements Function1<I2IState, I2IState> {
    public SetPausedReducer() {
        super(1);
    }

    @Override
    public final I2IState invoke(I2IState state) {
        return I2IState.copy(state, null, 0, false, false, true, false, null, null, false, false, 1007);
    }
}
