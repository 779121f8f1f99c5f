/*
 * Drives a collapse animation for a co-host operation cell: on each frame it fades the cell's
 * content view and sets its linear-layout weight to 1 + endWeight minus the animated value,
 * writing the same LayoutParams object back each time.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.bytedance.android.live.liveinteract.multihost.profile.CoHostOperationCell;

public final class CoHostCollapseListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startValue;
    public final CoHostOperationCell cell;
    public final LinearLayout.LayoutParams params;
    public final float endWeight;

    public CoHostCollapseListener(float startValue, CoHostOperationCell coHostOperationCell, LinearLayout.LayoutParams layoutParams, float endWeight) {
        this.startValue = startValue;
        this.cell = coHostOperationCell;
        this.params = layoutParams;
        this.endWeight = endWeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // At or below startValue, alpha is (startValue - v) / (startValue - 1); e.g. startValue 2
        // and v 1.5 give 0.5, and v equal to startValue gives 0. Above startValue the view stays
        // opaque.
        if (floatValue <= this.startValue) {
            ViewUtils.setViewAlpha(this.cell.getContentView(), (this.startValue - floatValue) / (this.startValue - 1.0f));
        } else {
            ViewUtils.setViewAlpha(this.cell.getContentView(), 1.0f);
        }
        // Weight is the animated value reflected around 1 + endWeight: with endWeight 0.2, v 1
        // gives 0.2 and v 0.2 gives 1.
        this.params.weight = (1.0f + this.endWeight) - floatValue;
        ViewUtils.setViewLayoutParams(this.cell.getContentView(), this.params);
    }
}
