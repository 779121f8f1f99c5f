/*
 * Shared cancel listener whose onCancel ignores the dialog, so cancelling runs no extra code.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelListenerStub implements DialogInterface.OnCancelListener {
    public static final CancelListenerStub INSTANCE = new CancelListenerStub();
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
