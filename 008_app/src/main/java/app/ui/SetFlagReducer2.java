/*
 * Reducer that produces a ViewState copy, passing enabled wrapped in a new ValueHolder5 to
 * copy$default, along with null field arguments and false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetFlagReducer2 extends LambdaBase implements Function1<ViewState, ViewState> {
    public final boolean enabled;

    public SetFlagReducer2(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        return ViewState.copy$default((ViewState) obj, null, null, null, null, null, null, null, new ValueHolder5(this.enabled), null, false, 1791);
    }
}
