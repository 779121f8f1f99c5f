/*
 * Reducer like SetTextReducer, except that a null text first becomes an empty string, so copy
 * never gets null in that slot.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetNullableTextReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    public final String text;

    public SetNullableTextReducer(String text) {
        super(1);
        this.text = text;
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        String str = text;
        // Example: a null text gives "", and "a" stays "a".
        if (str == null) {
            str = "";
        }
        return AigcState2.copy(state, null, str, null, false, false, null, null, null, 509);
    }
}
