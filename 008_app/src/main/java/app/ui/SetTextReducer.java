/*
 * Reducer returning AigcState2.copy with the stored text as the second argument and final argument
 * 509; unlike SetNullableTextReducer, it passes null as it is.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetTextReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    public final String text;

    public SetTextReducer(String text) {
        super(1);
        this.text = text;
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, text, null, false, false, null, null, null, 509);
    }
}
