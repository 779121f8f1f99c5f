/*
 * Reducer returning AigcState2.copy with final argument 507, the same value that
 * SetIconPathReducer and SetResourcePathReducer pass along with a path.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class ResetIconReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    public ResetIconReducer() {
        super(1);
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, null, null, false, false, null, null, null, 507);
    }
}
