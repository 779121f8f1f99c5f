/*
 * Maps an I2IState to a copy$default copy with true as the fifth argument, with mask 995 choosing
 * which arguments replace receiver fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetRecordingStateMapper extends LambdaBase implements Function1<I2IState, I2IState> {
    public SetRecordingStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        I2IState state = (I2IState) receiver;
        return I2IState.copy$default(state, null, 0, false, false, true, false, null, null, false, false, 995);
    }
}
