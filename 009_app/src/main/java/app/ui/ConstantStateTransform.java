/*
 * Function that replaces any ResultState with a new one wrapping the GameResultData captured at
 * construction, building a fresh instance on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ConstantStateTransform extends LambdaBase implements Function1<ResultState, ResultState> {
    public final GameResultData state;

    public ConstantStateTransform(GameResultData state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        // ignore input, return a new state holding the captured data
        GameResultData data = state;
        // Throws NullPointerException for a null input; otherwise the input is unused.
        input.getClass();
        return new ResultState(data);
    }
}
