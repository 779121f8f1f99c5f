/*
 * Reducer producing VariantsState.copy(state, null, true, null, 11); ClearVariantsUpdate makes the
 * same call with false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowVariantsUpdate extends LambdaBase implements Function1 {
    public ShowVariantsUpdate() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        VariantsState state = (VariantsState) receiver;
        return VariantsState.copy(state, null, true, null, 11);
    }
}
