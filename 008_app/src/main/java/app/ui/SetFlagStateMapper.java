/*
 * Maps an I2IState to a copy$default copy with true as the fourth argument, with mask 1015
 * choosing which arguments replace receiver fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetFlagStateMapper extends LambdaBase implements Function1<I2IState, I2IState> {
    public SetFlagStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return I2IState.copy$default((I2IState) receiver, null, 0, false, true, false, false, null, null, false, false, 1015);
    }
}
