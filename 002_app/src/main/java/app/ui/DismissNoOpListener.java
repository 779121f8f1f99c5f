/*
 * Single shared OnDismissListener; its onDismiss has an empty body, so a dismissal triggers
 * nothing.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissNoOpListener implements DialogInterface.OnDismissListener {
    public static final DismissNoOpListener INSTANCE = new DismissNoOpListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
