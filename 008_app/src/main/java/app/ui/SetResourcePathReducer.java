/*
 * Reducer returning AigcState2.copy with the stored path as the third argument and final argument
 * 507; a null path is passed through unchanged.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class SetResourcePathReducer extends _02pH implements Function1<AigcState2, AigcState2> {
    public final String path;

    public SetResourcePathReducer(String path) {
        super(1);
        this.path = path;
    }

    @Override
    public final AigcState2 invoke(AigcState2 state) {
        return AigcState2.copy(state, null, null, path, false, false, null, null, null, 507);
    }
}
