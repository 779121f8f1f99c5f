/*
 * Sizes a target view to a parent's height minus a source view's height, by writing the target's
 * layout params. Nothing changes unless those params are CoordinatorLayoutParams and the computed
 * height both differs from the current one and is positive.
 */
package app.ui;

import lambdas.HeightSyncListener;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightSyncer2 {
    public HeightSyncListener listener;
    public final OffsetCoordinator parentView;
    public final HeightSource sourceView;
    public final View targetView;

    public ViewHeightSyncer2(OffsetCoordinator parentView, HeightSource sourceView, View targetView) {
        this.parentView = parentView;
        this.sourceView = sourceView;
        this.targetView = targetView;
    }

    // Fills the space left between the parent and the source view
    public final void syncHeight() {
        ViewGroup.LayoutParams layoutParams = this.targetView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // Any other layout param type leaves the target unchanged.
        if (layoutParams instanceof CoordinatorLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        if (marginLayoutParams != null) {
            ViewGroup.MarginLayoutParams targetLayout = marginLayoutParams;
            // Example: parent 800 and source 300 give 500; if the target already has 500, or the
            // result is 0 or less, nothing is written.
            int height = this.parentView.getHeight() - this.sourceView.getHeight();
            if (targetLayout.height != height) {
                if (height > 0) {
                    targetLayout.height = height;
                    // The modified params are written back to the view only when the height
                    // actually changes.
                    ViewUtils.setLayoutParams(this.targetView, targetLayout);
                    return;
                }
                return;
            }
            return;
        }
    }
}
