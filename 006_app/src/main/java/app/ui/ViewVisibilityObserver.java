/*
 * Schedules margin updates for the given view as a Boolean visibility stream changes, keeping the
 * last value in the component's lastVisible.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ViewVisibilityObserver<T> implements Observer {
    public final InputBoxLayoutComponent viewModel;
    public final View view;

    public ViewVisibilityObserver(InputBoxLayoutComponent inputBoxComponent, View view) {
        this.viewModel = inputBoxComponent;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        Boolean previous = viewModel.lastVisible;
        viewModel.lastVisible = visible;
        // The first emission only records the state; later ones trigger an update.
        if (previous != null) {
            // A true value clears videoReady and schedules an update even when the previous value
            // was also true; false schedules one only after true, so false followed by false does
            // nothing.
            if (visible) {
                viewModel.videoReady = false;
                viewModel.scheduleMarginUpdate(view);
            } else if (previous) {
                viewModel.scheduleMarginUpdate(view);
            }
        }
    }
}
