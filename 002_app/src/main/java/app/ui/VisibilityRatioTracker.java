/*
 * Tracks two views, each with a ViewVisibility7 record of how much of its height is on screen.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

public final class VisibilityRatioTracker {
    public final View firstView;
    public final View secondView;
    public final ViewVisibility7 firstVisibility;
    public final ViewVisibility7 secondVisibility;
    public boolean tracking;
    public int lastPosition;

    public VisibilityRatioTracker(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstVisibility = new ViewVisibility7(firstView);
        this.secondVisibility = new ViewVisibility7(secondView);
    }

    /**
     * When getLocalVisibleRect returns false no part shows, so the ratio is 0; otherwise it is
     * visible height over view height, so 150 of 300 pixels gives 0.5.
     */
    public static void updateVisibleRatio(ViewVisibility7 viewVisibility) {
        Rect rect = new Rect();
        if (!viewVisibility.view.getLocalVisibleRect(rect)) {
            viewVisibility.ratio = 0.0f;
            return;
        }
        float f = (float)rect.height();
        int height = viewVisibility.view.getHeight();
        // A zero or negative height is raised to 1 so the division never divides by zero.
        if(height < 1) {
            height = 1;
        }

        viewVisibility.ratio = f / ((float)height);
    }
}
