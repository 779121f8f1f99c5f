/*
 * Function whose result is the captured BooleanState instance itself, the same object on every
 * call; even a null input is accepted.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateConstantTransform extends LambdaBase implements Function1<BooleanState, BooleanState> {
    public final BooleanState state;

    public StateConstantTransform(BooleanState state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        // ignore input, return constant state
        return state;
    }
}
