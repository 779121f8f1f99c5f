/*
 * Treats any dismissal of the dialog as a cancel by forwarding it to the held callback's onCancel.
 */
package app.ui;

import android.content.DialogInterface;

// Generic OnDismissListener : delegates to host callback's onCancel.
public final class DismissListener8 implements DialogInterface.OnDismissListener {
    public final CancelableCallback host;

    /**
     * Stores the concrete implementation through the CancelableCallback interface.
     */
    public DismissListener8(CancelableCallbackImpl handler) {
        this.host = handler;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.host.onCancel();
    }
}
