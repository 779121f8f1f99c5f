/*
 * Maps any ScreenState to a new state whose flag is true and whose Integer is null, ignoring the
 * input's values.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearStateReducer2 extends Lambda implements Function1<ScreenState, ScreenState> {
    public ClearStateReducer2() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ScreenState invoke(ScreenState screenState) {
        // getClass() is called only so that a null input fails at once with a
        // NullPointerException.
        screenState.getClass();
        return new ScreenState(true, (Integer) null);
    }
}
