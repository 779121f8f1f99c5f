/*
 * Click listener that runs a supplied Kotlin callback whenever DebouncedClickListener passes a
 * click through to doClick.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackClickListener2 extends DebouncedClickListener {
    public final Function0<Unit> callback;

    public CallbackClickListener2(Function0<Unit> function0) {
        this.callback = function0;
    }

    public final void doClick(View view) {
        this.callback.invoke();
    }
}
