/*
 * Per-frame listener that moves the share sheet as an int animation runs. Each animated value is
 * set as the guideline's end offset. When the value plus three extra heights exceeds the
 * fragment's cached max height, the root view is translated by that sum through applyTranslation.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

public final class PanelAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShareSheetPanelFragment fragment;
    public final int extraTop;
    public final int extraMiddle;
    public final int extraBottom;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        int alignParent = 0;
        // A null or non-Integer animated value falls back to 0, which sets the guideline end to 0.
        if ((animatedValue instanceof Integer) && (animatedValue != null)) {
            alignParent = (Integer) animatedValue;
        }
        if (this.fragment.guideline != null) {
            this.fragment.guideline.setGuidelineEnd(alignParent);
        }
        // Example: value 300 with extras 100, 200 and 50 gives 650; with a cached max of 600 the
        // root is translated by 650. While the cache is still -1, any sum of 0 or more passes.
        if (((alignParent + this.extraTop) + this.extraMiddle) + this.extraBottom > this.fragment.cachedMaxHeight) {
            int h = ((alignParent + this.extraTop) + this.extraMiddle) + this.extraBottom;
            View rootView = this.fragment.rootView;
            if (rootView != null) {
                this.fragment.applyTranslation(h, rootView);
            }
        }
    }

    public PanelAnimatorListener(ShareSheetPanelFragment shareSheetPanelFragment, int i, int i2, int i3) {
        this.fragment = shareSheetPanelFragment;
        this.extraTop = i;
        this.extraMiddle = i2;
        this.extraBottom = i3;
    }
}
