/*
 * Maps a VariantsState to VariantsState.copy(state, null, false, null, 11). ShowVariantsUpdate
 * makes the same call with true instead.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearVariantsUpdate extends LambdaBase implements Function1 {
    public ClearVariantsUpdate() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        VariantsState state = (VariantsState) receiver;
        return VariantsState.copy(state, null, false, null, 11);
    }
}
