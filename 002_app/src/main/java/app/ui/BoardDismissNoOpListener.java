/*
 * Shared stateless dismiss listener that ignores the event; the upsert error prompt uses it.
 */
package app.ui;

import android.content.DialogInterface;

public final class BoardDismissNoOpListener implements DialogInterface.OnDismissListener {
    public static final BoardDismissNoOpListener instance = new BoardDismissNoOpListener();

    @Override
    public final void onDismiss(DialogInterface it) {
    }
}
