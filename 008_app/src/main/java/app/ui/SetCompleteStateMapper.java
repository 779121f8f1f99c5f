/*
 * Maps an I2IState to a copy$default copy with true as the third argument, with mask 1017 choosing
 * which arguments replace receiver fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetCompleteStateMapper extends LambdaBase implements Function1<I2IState, I2IState> {
    public SetCompleteStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return I2IState.copy$default((I2IState) receiver, null, 0, true, false, false, false, null, null, false, false, 1017);
    }
}
