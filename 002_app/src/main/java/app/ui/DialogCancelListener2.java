/*
 * Adapts a Kotlin no-argument callback to a dialog cancel listener, so cancelling the dialog runs
 * the callback; a null callback makes cancellation a no-op.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    public final Function0<Unit> callback;

    public DialogCancelListener2(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Function0<Unit> cancelCallback = this.callback;
        if (cancelCallback != null) {
            cancelCallback.invoke();
        }
    }
}
