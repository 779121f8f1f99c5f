/*
 * Adapts a Kotlin Function0 to a dialog dismiss listener: every onDismiss invokes the callback
 * once and ignores which dialog was dismissed.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionDismissListenerAlt implements DialogInterface.OnDismissListener {

    public final Function0<Unit> callback;

    public FunctionDismissListenerAlt(final Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.callback.invoke();
    }
}
