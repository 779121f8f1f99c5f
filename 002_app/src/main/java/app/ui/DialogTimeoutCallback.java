/*
 * Transition callback that closes the quick-favorite panel when a dismissal is requested. It does
 * so only when the panel's context leads to an activity that is not finishing, and it ignores any
 * exception raised while dismissing.
 */
package app.ui;

import android.app.Activity;

public final class DialogTimeoutCallback implements TransitionCallbackIface {

    public final QuickFavoritePanel dialog;

    public DialogTimeoutCallback(QuickFavoritePanel quickFavoritePanel) {
        this.dialog = quickFavoritePanel;
    }

    @Override
    public final void onDismissRequest(AnimatedProperty animatedProperty, boolean z, float f, float f2) {
        QuickFavoritePanel quickFavoritePanel = this.dialog;
        // No activity, or one that is finishing, means the panel is left as it is.
        if (ContextUtils.findActivity(quickFavoritePanel.context) != null) {
            Activity activity = ContextUtils.findActivity(quickFavoritePanel.context);
            if (activity == null || !activity.isFinishing()) {
                // A failing dismissal is caught and dropped so the callback never throws.
                try {
                    QuickFavoritePanel.callSuperDismiss(quickFavoritePanel);
                    return;
                } catch (Exception unused) {
                    // a failed dismissal is ignored
                }
            }
        }
    }
}
