/*
 * Drives the expand animation for a co-host operation cell: each frame fades the content view in
 * and sets its layout weight directly to the animated value.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.bytedance.android.live.liveinteract.multihost.profile.CoHostOperationCell;

public final class CoHostExpandListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startValue;
    public final CoHostOperationCell cell;
    public final LinearLayout.LayoutParams params;

    public CoHostExpandListener(float startValue, CoHostOperationCell coHostOperationCell, LinearLayout.LayoutParams layoutParams) {
        this.startValue = startValue;
        this.cell = coHostOperationCell;
        this.params = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Alpha is the complement of the collapse formula, 1 - (startValue - v) / (startValue -
        // 1). With startValue 2, v 2 gives 1, v 1.5 gives 0.5 and v 1 gives 0.
        if (floatValue <= this.startValue) {
            ViewUtils.setViewAlpha(this.cell.getContentView(), 1.0f - ((this.startValue - floatValue) / (this.startValue - 1.0f)));
        } else {
            ViewUtils.setViewAlpha(this.cell.getContentView(), 1.0f);
        }
        // Weight tracks v directly, so the shared params follow the animator frame by frame.
        this.params.weight = floatValue;
        ViewUtils.setViewLayoutParams(this.cell.getContentView(), this.params);
    }
}
