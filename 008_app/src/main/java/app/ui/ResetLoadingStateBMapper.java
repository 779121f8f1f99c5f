/*
 * Maps an I2IState to a copy$default copy with null, zero and false arguments, with mask 1015
 * choosing which arguments replace receiver fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetLoadingStateBMapper extends LambdaBase implements Function1<I2IState, I2IState> {
    public ResetLoadingStateBMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return I2IState.copy$default((I2IState) receiver, null, 0, false, false, false, false, null, null, false, false, 1015);
    }
}
