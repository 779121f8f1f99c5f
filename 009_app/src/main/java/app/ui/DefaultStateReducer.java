/*
 * Replaces any ScreenState with a new one whose flag is false and whose Integer is the fixed value
 * 2131832487.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultStateReducer extends Lambda implements Function1<ScreenState, ScreenState> {
    public DefaultStateReducer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final ScreenState invoke(ScreenState screenState) {
        // getClass() is called only so that a null input throws a NullPointerException.
        screenState.getClass();
        return new ScreenState(false, 2131832487);
    }
}
