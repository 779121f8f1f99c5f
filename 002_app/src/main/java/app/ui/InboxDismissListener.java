/*
 * Shared listener that resets InboxPopupTracker.popupShown to false whenever a dialog it is
 * attached to is dismissed.
 */
package app.ui;

import android.content.DialogInterface;

public final class InboxDismissListener implements DialogInterface.OnDismissListener {
    public static final InboxDismissListener INSTANCE = new InboxDismissListener();

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        InboxPopupTracker.popupShown = false;
    }
}
