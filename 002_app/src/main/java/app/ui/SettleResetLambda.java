/*
 * One-argument callback that ignores its argument, calls reset on the captured VerticalWishPanel
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettleResetLambda extends LambdaBase implements Function1 {
    public final VerticalWishPanel mState;

    public SettleResetLambda(VerticalWishPanel data) {
        super(1);
        this.mState = data;
    }

    @Override
    public final Object invoke(Object obj) {
        mState.reset();
        return Unit.INSTANCE;
    }
}
