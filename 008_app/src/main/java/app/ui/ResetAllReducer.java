/*
 * Reducer returning I2IState.copy of the input with only null, zero and false arguments and final
 * argument 511; it holds no fields.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class ResetAllReducer extends _02pH implements Function1<I2IState, I2IState> {
    public ResetAllReducer() {
        super(1);
    }

    @Override
    public final I2IState invoke(I2IState state) {
        return I2IState.copy(state, null, 0, false, false, false, false, null, null, false, false, 511);
    }
}
