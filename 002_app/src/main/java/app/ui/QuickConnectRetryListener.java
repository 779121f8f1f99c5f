/*
 * Click listener that forwards to the behavior's onClick with its button's content view, without
 * tracking and without touching autoConnectEnabled.
 */
package app.ui;

import android.view.View;

public final class QuickConnectRetryListener implements View.OnClickListener {

    public final QuickConnectBehavior behavior;

    public QuickConnectRetryListener(QuickConnectBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onClick(View view) {
        behavior.onClick(behavior.buttonHolder != null ? behavior.buttonHolder.getContentView() : null);
    }
}
