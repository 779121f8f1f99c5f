/*
 * Reducer returning AigcState2.copy of the input with an empty string in the slot where
 * SetTextReducer puts its text.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class ClearTextReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    public ClearTextReducer() {
        super(1);
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, "", null, false, false, null, null, null, 509);
    }
}
