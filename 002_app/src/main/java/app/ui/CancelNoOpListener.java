/*
 * Single shared OnCancelListener; its onCancel has an empty body, so a cancel triggers nothing.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelNoOpListener implements DialogInterface.OnCancelListener {
    public static final CancelNoOpListener INSTANCE = new CancelNoOpListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
