/*
 * Reacts to an I2IState: once the state is marked completed, it stores index in the owner's state.
 * An incomplete state leaves the owner unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyResultHandler2 extends LambdaBase implements Function1<I2IState, Unit> {
    public final I2ILoadingComponent owner;
    public final int index;

    public ApplyResultHandler2(I2ILoadingComponent owner, int index) {
        super(1);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object receiver) {
        I2IState state = (I2IState) receiver;
        // setState gets a SetIndexStateMapper, not a built state; that mapper copies its input
        // with index put in.
        if (state.completed) {
            ((BaseEditPresenter) owner).setState(new SetIndexStateMapper(index));
        }
        return Unit.INSTANCE;
    }
}
