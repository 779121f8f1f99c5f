/*
 * Child attach listener that, on the first child detach, clears the PowerListView's minimum height
 * and unregisters itself, so it acts at most once.
 */
package app.ui;

import android.view.View;

public final class MinHeightResetListener implements AttachListenerHolder {
    public final PowerListView target;

    public MinHeightResetListener(PowerListView target) {
        this.target = target;
    }

    @Override
    public final void onAttached(View view) {
    }

    @Override
    public final void onDetached(View view) {
        target.setMinimumHeight(0);
        target.removeOnChildAttachStateChangeListener(this);
    }
}
