/*
 * Maps an I2IState to a copy$default copy. The first argument is the current item of the owner's
 * preview view model, read at each invoke and not at construction; mask 1004 chooses the replaced
 * fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetDurationStateMapper extends LambdaBase implements Function1<I2IState, I2IState> {
    public final I2ILoadingComponent owner;

    public SetDurationStateMapper(I2ILoadingComponent owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object receiver) {
        I2IState state = (I2IState) receiver;
        return I2IState.copy$default(state, owner.getPreviewViewModel().currentItem, 0, false, false, false, false, null, null, false, false, 1004);
    }
}
