/*
 * Reducer returning I2IState.copy with true as the fifth and tenth arguments and final argument
 * 483.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class ShowProgressReducer extends _02pH implements Function1<I2IState, I2IState> {
    public ShowProgressReducer() {
        super(1);
    }

    @Override
    public final I2IState invoke(I2IState state) {
        return I2IState.copy(state, null, 0, false, false, true, false, null, null, false, true, 483);
    }
}
