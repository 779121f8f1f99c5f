/*
 * Shared dismiss listener whose onDismiss ignores the dialog, so dismissing runs no extra code.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnDismissListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
