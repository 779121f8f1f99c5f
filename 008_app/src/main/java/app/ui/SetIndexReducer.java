/*
 * Reducer that produces a ViewState copy, passing the held index to copy$default in its integer
 * slot, with the other arguments null or false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetIndexReducer extends LambdaBase implements Function1<ViewState, ViewState> {
    public final int index;

    public SetIndexReducer(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return ViewState.copy$default((ViewState) obj, null, null, null, null, null, null, null, null, this.index, false, 1535);
    }
}
