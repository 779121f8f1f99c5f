/*
 * Reducer returning AigcState2.copy with false as the fifth argument and final argument 495, the
 * counterpart of EnableFlagReducer2, which passes true.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class ResetStateReducer4 extends _02pH implements Function1<AigcState2, AigcState2> {
    public ResetStateReducer4() {
        super(1);
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, null, null, false, false, null, null, null, 495);
    }
}
