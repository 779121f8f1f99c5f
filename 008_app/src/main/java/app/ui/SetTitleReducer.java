/*
 * Reducer returning AigcState2.copy with the stored text as the first argument and final argument
 * 510; the slot SetTextReducer uses is left null.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetTitleReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    public final String text;

    public SetTitleReducer(String text) {
        super(1);
        this.text = text;
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, text, null, null, false, false, null, null, null, 510);
    }
}
