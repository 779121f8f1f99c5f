/*
 * Closes the quick-favorite bubble dialog as soon as the activity's configuration changes.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

public final class ConfigChangeDismisser implements CellLifecycleCallback {

    public final QuickFavoriteBubbleDialog dialog;

    public ConfigChangeDismisser(QuickFavoriteBubbleDialog quickFavoriteBubbleDialog) {
        this.dialog = quickFavoriteBubbleDialog;
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        // Unregistering first makes this a one-shot callback. The dialog is then dismissed, and
        // the dismissal is reported through DialogUtils.
        ActivityTracker3.unregister(this);
        QuickFavoriteBubbleDialog quickFavoriteBubbleDialog = this.dialog;
        quickFavoriteBubbleDialog.dismiss();
        DialogUtils.onDismissed(quickFavoriteBubbleDialog);
    }
}
