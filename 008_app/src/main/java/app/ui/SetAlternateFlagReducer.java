/*
 * Reducer returning I2IState.copy with true as the fourth argument and final argument 1015; it
 * matches ResetPreviewStateReducer2 except for that flag.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetAlternateFlagReducer extends _02pH implements Function1<I2IState, I2IState> {
    public SetAlternateFlagReducer() {
        super(1);
    }

    @Override
    public final I2IState invoke(I2IState state) {
        return I2IState.copy(state, null, 0, false, true, false, false, null, null, false, false, 1015);
    }
}
