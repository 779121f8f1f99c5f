/*
 * Maps an I2IState to a copy$default copy whose second argument is the index fixed at
 * construction, with mask 1021 choosing the replaced fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetIndexStateMapper extends LambdaBase implements Function1<I2IState, I2IState> {
    public final int index;

    public SetIndexStateMapper(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public final Object invoke(Object receiver) {
        return I2IState.copy$default((I2IState) receiver, null, index, false, false, false, false, null, null, false, false, 1021);
    }
}
