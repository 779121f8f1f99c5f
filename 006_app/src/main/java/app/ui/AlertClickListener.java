/*
 * Forwards a click to the onAction callback of the host's component root, cast to
 * RetentionDialogActions; a root of another type throws ClassCastException.
 */
package app.ui;

import android.view.View;

public final class AlertClickListener extends DebouncedClickListener2 {
    public final GeneratingDialogHost host;

    public AlertClickListener(GeneratingDialogHost generatingDialogHost) {
        this.host = generatingDialogHost;
    }

    @Override
    public final void onClick(View v) {
        BaseFragment2 baseFragment = this.host;
        RetentionDialogActions componentRoot = (RetentionDialogActions) baseFragment.getComponentRoot();
        componentRoot.onAction.invoke();
    }
}
