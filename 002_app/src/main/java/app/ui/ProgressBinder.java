/*
 * Pushes progress into item views that are ProgressCircleView instances and shows completion as
 * 100 percent; other views are ignored, and clear does nothing.
 */
package app.ui;

import android.view.View;

// Shows progress on circular progress item views
public final class ProgressBinder implements ProgressViewBinder {

    @Override
    public final void setProgress(int percent, View progressControl) {
        if (progressControl instanceof ProgressCircleView) {
            CircleProgressController controller = (CircleProgressController) progressControl;
            if (controller != null) {
                controller.setProgress(percent);
            }
        }
    }

    @Override
    public final void showCompleted(View progressControl) {
        if (progressControl instanceof ProgressCircleView) {
            CircleProgressController controller = (CircleProgressController) progressControl;
            if (controller != null) {
                // Completion looks the same as setProgress(100, view).
                controller.setProgress(100);
            }
        }
    }

    @Override
    public final void clear() {
    }
}
