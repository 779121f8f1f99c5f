/*
 * Stateless dismiss listener that ignores the event, shared through its single instance.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissNoOpListener implements DialogInterface.OnDismissListener {
    public static final DialogDismissNoOpListener instance = new DialogDismissNoOpListener();
    @Override
    public final void onDismiss(DialogInterface dialog) {}
}
