/*
 * Forwards a click on the bound view to the onToggle callback of the host fragment's component
 * root, which must be a ToggleActions.
 */
package app.ui;

import android.view.View;

public final class ActionClickListener3 extends DebouncedClickListener2 {
    public final RetentionToggleReceiver host;

    public ActionClickListener3(RetentionToggleReceiver retentionToggleReceiver) {
        this.host = retentionToggleReceiver;
    }

    @Override
    public final void onClick(View v) {
        BaseFragment2 baseFragment = this.host;
        ToggleActions componentRoot = (ToggleActions) baseFragment.getComponentRoot();
        componentRoot.onToggle.invoke();
    }
}
