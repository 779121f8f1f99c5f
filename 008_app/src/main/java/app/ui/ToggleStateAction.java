/*
 * Flips a boolean held in a MutableState. Each invoke reads the current value, negates it and
 * writes it back, so two calls restore the original value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction extends LambdaBase implements Function0 {
    public final MutableState<Boolean> $state$delegate;

    public ToggleStateAction(MutableState<Boolean> state) {
        super(0);
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke() {
        MutableState<Boolean> state = this.$state$delegate;
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
