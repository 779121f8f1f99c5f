/*
 * Turns a dialog's dismissal into the result of a suspended wait: when the dialog is dismissed,
 * the held continuation is resumed with false.
 */
package app.ui;

import android.content.DialogInterface;

import X._02rB;
import X._03X3;
import X._0CFw;

public final class DismissResumer implements DialogInterface.OnDismissListener {
    public final _03X3<Boolean> continuation;

    public DismissResumer(_0CFw cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        _03X3<Boolean> continuation = this.continuation;
        _02rB.constructor_impl(false);
        continuation.resumeWith(false);
    }
}
