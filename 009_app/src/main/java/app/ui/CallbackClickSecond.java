/*
 * On each accepted click with a non-null view, passes the SecondClickEvent singleton to the
 * supplied callback, so one shared function can tell this button apart.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class CallbackClickSecond extends DebouncedClickListener5 {
    public final Function1 callback;

    public CallbackClickSecond(Function1 callback) {
        super(300L);
        this.callback = callback;
    }

    @Override
    public final void onDebouncedClick(View v) {
        if (v == null) {
            return;
        }
        callback.invoke(SecondClickEvent.INSTANCE);
    }
}
