/*
 * Reducer returning I2IState.copy with neutral arguments and final argument 1015;
 * SetAlternateFlagReducer uses the same value but passes true fourth.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class ResetPreviewStateReducer2 extends _02pH implements Function1<I2IState, I2IState> {
    public ResetPreviewStateReducer2() {
        super(1);
    }

    @Override
    public final I2IState invoke(I2IState state) {
        return I2IState.copy(state, null, 0, false, false, false, false, null, null, false, false, 1015);
    }
}
