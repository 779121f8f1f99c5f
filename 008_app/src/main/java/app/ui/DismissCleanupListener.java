/*
 * Dismiss listener that removes the host's items entry stored under the target's key once the
 * dialog closes.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissCleanupListener implements DialogInterface.OnDismissListener {
    public final DismissTarget target;
    public final CreatorServiceImplB host;

    public DismissCleanupListener(CreatorServiceImplB host, DismissTarget target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only the key is used, and the dialog argument is ignored.
        host.items.remove(this.target.key);
    }
}
