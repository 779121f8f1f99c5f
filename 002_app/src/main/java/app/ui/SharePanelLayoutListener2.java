/*
 * Fades the first child of the share panel container in or out when the container's height
 * changes. The fragment's fullPanelHeight is the threshold, and it is stored on the fragment so it
 * is shared across layouts.
 */
package app.ui;

import lambdas.TargetRunnable;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment;

public final class SharePanelLayoutListener2 implements View.OnLayoutChangeListener {
    public final SkeletonSharePanelFragment fragment;
    public final FrameLayout container;

    public SharePanelLayoutListener2(SkeletonSharePanelFragment skeletonSharePanelFragment, FrameLayout frameLayout) {
        this.fragment = skeletonSharePanelFragment;
        this.container = frameLayout;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        SkeletonSharePanelFragment skeletonSharePanelFragment = this.fragment;
        FrameLayout frameLayout = this.container;
        // i4 - i2 is the new bottom minus top and i8 - i6 is the old one, so a layout that keeps
        // the same height does nothing.
        int i9 = i4 - i2;
        int i10 = i8 - i6;
        if (i9 != i10) {
            // The first height measured from zero is remembered as the full height.
            if (i10 == 0) {
                skeletonSharePanelFragment.fullPanelHeight = i9;
            }
            if (frameLayout.getChildCount() > 0) {
                View childAt = frameLayout.getChildAt(0);
                // Example: a first layout from 0 to 600 stores 600 and fades the child to opacity
                // 1. A later shrink to 400 falls below 600 and fades it to 0. Both fades last 200
                // ms and use different end actions; an empty container skips both.
                if (i9 >= skeletonSharePanelFragment.fullPanelHeight) {
                    childAt.animate().alpha(1.0f).setInterpolator(InterpolatorFactory.standard()).setDuration(200L).withEndAction(new TargetRunnable(childAt, 55)).start();
                    return;
                } else {
                    childAt.animate().alpha(0.0f).setInterpolator(InterpolatorFactory.standard()).setDuration(200L).withEndAction(new TargetRunnable(childAt, 54)).start();
                }
            }
        }
    }
}
