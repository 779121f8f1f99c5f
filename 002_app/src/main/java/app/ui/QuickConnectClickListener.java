/*
 * Click listener that records a click, turns off the behavior's automatic connect, then forwards
 * to the behavior with its button's content view.
 */
package app.ui;

import android.view.View;

public final class QuickConnectClickListener implements View.OnClickListener {

    public final QuickConnectBehavior behavior;

    public QuickConnectClickListener(QuickConnectBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onClick(View view) {
        TrackUtils.trackClick("click");
        behavior.autoConnectEnabled = false;
        // The clicked view is ignored; null is passed when the behavior has no button holder.
        behavior.onClick(behavior.buttonHolder != null ? behavior.buttonHolder.getContentView() : null);
    }
}
