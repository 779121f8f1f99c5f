/*
 * Action that sets the captured state to true, then calls the callback with
 * GenerationApplyOptions(true, true).
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetTrueAndInvokeAction implements Function0 {
    public final MutableState state;
    public final Function1 callback;

    public SetTrueAndInvokeAction(MutableState state, Function1 callback) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        Function1 function1 = this.callback;
        // The state is set before the callback runs, so the callback already sees true.
        mutableState.setValue(true);
        function1.invoke(new GenerationApplyOptions(true, true));
        return Unit.INSTANCE;
    }
}
