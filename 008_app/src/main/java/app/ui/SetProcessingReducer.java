/*
 * Reducer returning I2IState.copy with true as the fifth argument and final argument 995; it
 * differs from SetPausedReducer only in that last value.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetProcessingReducer extends _02pH implements Function1<I2IState, I2IState> {
    public SetProcessingReducer() {
        super(1);
    }

    @Override
    public final I2IState invoke(I2IState state) {
        return I2IState.copy(state, null, 0, false, false, true, false, null, null, false, false, 995);
    }
}
