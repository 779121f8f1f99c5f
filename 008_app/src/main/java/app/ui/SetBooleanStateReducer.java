/*
 * Reducer returning AigcState2.copy with the stored Boolean as the sixth argument and final
 * argument 447.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetBooleanStateReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    /**
     * May be null; it is passed to copy as it is.
     */
    public final Boolean flag;

    public SetBooleanStateReducer(Boolean flag) {
        super(1);
        this.flag = flag;
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, null, null, false, false, flag, null, null, 447);
    }
}
