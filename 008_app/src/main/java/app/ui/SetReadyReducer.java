/*
 * Reducer returning I2IState.copy with true as the third argument, all other arguments neutral,
 * and final argument 1017.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetReadyReducer extends _02pH implements Function1<I2IState, I2IState> {
    public SetReadyReducer() {
        super(1);
    }

    @Override
    public final I2IState invoke(I2IState state) {
        return I2IState.copy(state, null, 0, true, false, false, false, null, null, false, false, 1017);
    }
}
