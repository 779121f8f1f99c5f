/*
 * Adapts a View-taking Kotlin function to the untyped Function1 shape, returning Unit after it
 * runs.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewClickWrapper implements Function1 {
    public final Function1<View, Unit> action;

    @Override
    public final Object invoke(Object obj) {
        ((Function1) this.action).invoke(obj);
        return Unit.INSTANCE;
    }

    /**
     * Stores the given function with an unchecked cast to the narrower View-taking type.
     */
    public ViewClickWrapper(Function1<? super View, Unit> function1) {
        this.action = (Function1<View, Unit>) function1;
    }
}
