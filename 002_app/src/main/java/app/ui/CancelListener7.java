/*
 * Forwards a dialog's cancel to the held callback's onCancel and ignores which dialog fired it.
 */
package app.ui;

import android.content.DialogInterface;

// Generic OnCancelListener : delegates to host callback's onCancel.
public final class CancelListener7 implements DialogInterface.OnCancelListener {
    public final CancelableCallback host;

    /**
     * Takes the concrete implementation but stores it through the CancelableCallback interface.
     */
    public CancelListener7(CancelableCallbackImpl handler) {
        this.host = handler;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.host.onCancel();
    }
}
