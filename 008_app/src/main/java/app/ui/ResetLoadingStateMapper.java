/*
 * Maps an I2IState to a copy$default copy with null, zero and false arguments, using mask 1019,
 * which differs from the 1015 used by the other reset mappers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetLoadingStateMapper extends LambdaBase implements Function1<I2IState, I2IState> {
    public ResetLoadingStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        I2IState state = (I2IState) receiver;
        return I2IState.copy$default(state, null, 0, false, false, false, false, null, null, false, false, 1019);
    }
}
