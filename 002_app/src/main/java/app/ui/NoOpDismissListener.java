/*
 * A shared dismiss listener that does nothing. It is passed where a listener is required but no
 * reaction is wanted, as in VideoViewerEntranceView's auth-dialog handler.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
