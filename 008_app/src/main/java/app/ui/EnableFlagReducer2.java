/*
 * Reducer returning AigcState2.copy of the input with true as the fifth argument, where
 * ResetStateReducer4 passes false.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class EnableFlagReducer2 extends _02pH implements Function1<AigcState2, AigcState2> {
    public EnableFlagReducer2() {
        super(1);
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, null, null, false, true, null, null, null, 495);
    }
}
