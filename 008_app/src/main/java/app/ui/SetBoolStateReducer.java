/*
 * Reducer that produces a ViewState copy, passing flag as the boolean argument to copy$default
 * with every other field argument null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetBoolStateReducer extends LambdaBase implements Function1<ViewState, ViewState> {
    public final boolean flag;

    public SetBoolStateReducer(boolean z) {
        super(1);
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        return ViewState.copy$default((ViewState) obj, null, null, null, null, null, null, null, null, null, this.flag, 1023);
    }
}
