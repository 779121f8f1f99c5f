/*
 * Transition callback that closes the quick-favorite bubble dialog when a dismissal is requested.
 * It acts only when the dialog's context leads to an activity that is not finishing. Any exception
 * raised while dismissing is swallowed.
 */
package app.ui;

import android.app.Activity;

public final class DialogDismissCallback implements TransitionCallbackIface {

    public final QuickFavoriteBubbleDialog dialog;

    public DialogDismissCallback(QuickFavoriteBubbleDialog quickFavoriteBubbleDialog) {
        this.dialog = quickFavoriteBubbleDialog;
    }

    @Override
    public final void onDismissRequest(AnimatedProperty animatedProperty, boolean z, float f, float f2) {
        QuickFavoriteBubbleDialog quickFavoriteBubbleDialog = this.dialog;
        // Dismissing against a missing or finishing activity is skipped, which avoids closing a
        // dialog whose window may already be gone.
        if (ContextUtils.findActivity(quickFavoriteBubbleDialog.context) != null) {
            Activity activity = ContextUtils.findActivity(quickFavoriteBubbleDialog.context);
            if (activity == null || !activity.isFinishing()) {
                // Exceptions from the dismissal are caught so the transition callback itself never
                // throws.
                try {
                    QuickFavoriteBubbleDialog.callSuperDismiss(quickFavoriteBubbleDialog);
                    return;
                } catch (Exception unused) {
                    // a failed dismissal is ignored
                }
            }
        }
    }
}
