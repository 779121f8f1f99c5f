/*
 * Feeds each ValueAnimator frame into one of six handlers, chosen by the index given at
 * construction. Each handler casts target to the type it expects and writes the animated value
 * into it as progress, scale, a side margin or a preview fade. Index and target must be paired
 * correctly because the casts are unchecked, and an index outside 0 to 5 does nothing.
 */
package listeners;

import app.ui.PreviewHolder3;
import app.ui.ProgressBarWidget;
import app.ui.ProgressRingView;
import app.ui.MarginHolder;
import app.ui.RtlUtils2;
import app.ui.ViewUtils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.api.component.videoshrink.CommerceVideoShrinkAbilityComponent;

public class AnimatorUpdateListenerB implements ValueAnimator.AnimatorUpdateListener {

    // Selects which of the update handlers below runs for the target.
    public final int index;
    /**
     * The object each handler casts; it must match the type that the index expects.
     */
    public Object target;

    public AnimatorUpdateListenerB(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Stores the Integer value without triggering a redraw.
     */
    public static final void onAnimationUpdate$0(AnimatorUpdateListenerB holder, ValueAnimator animation) {
        ((ProgressBarWidget) holder.target).progressValue = ((Integer) animation.getAnimatedValue());
    }

    /**
     * Identical to handler 0.
     */
    public static final void onAnimationUpdate$1(AnimatorUpdateListenerB holder, ValueAnimator animation) {
        ((ProgressBarWidget) holder.target).progressValue = ((Integer) animation.getAnimatedValue());
    }

    /**
     * Scales the shrink target view only when the value is a Float and the view is present.
     */
    public static final void onAnimationUpdate$2(AnimatorUpdateListenerB holder, ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        if (value instanceof Float) {
            Float fValue = (Float) value;
            if (fValue != null) {
                View view = ((CommerceVideoShrinkAbilityComponent) holder.target).shrinkTargetView;
                if (view != null) {
                            ViewUtils.setScale(view, (float) value);
                }
            }
        }
    }

    /**
     * Animates the end-side margin of debugScoreView. When promptText's layout direction is
     * right-to-left, that is the left margin; otherwise it is the right margin. The view's layout
     * params must be MarginLayoutParams.
     */
    public static final void onAnimationUpdate$3(AnimatorUpdateListenerB holder, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        if (RtlUtils2.isRtl(((MarginHolder) holder.target).promptText)) {
            ((ViewGroup.MarginLayoutParams) ((MarginHolder) holder.target).debugScoreView.getLayoutParams()).leftMargin = value;
        } else {
            ((ViewGroup.MarginLayoutParams) ((MarginHolder) holder.target).debugScoreView.getLayoutParams()).rightMargin = value;
        }
        ((MarginHolder) holder.target).debugScoreView.requestLayout();
    }

    /**
     * Records progress and, only when stateFlag is nonzero, moves the preview and the preview
     * group in opposite directions. At progress 0.75, setPreviewAlpha receives (1 - 0.75) / 0.5 =
     * 0.5 and the group receives 1 - 0.25 / 0.5 = 0.5. At progress 1.0, they receive 0 and 1.
     */
    public static final void onAnimationUpdate$4(AnimatorUpdateListenerB holder, ValueAnimator animation) {
        ((PreviewHolder3) holder.target).progress = ((float) animation.getAnimatedValue());
        if (((PreviewHolder3) holder.target).stateFlag != 0) {
            ((PreviewHolder3) holder.target).setPreviewAlpha((1.0f - ((float) animation.getAnimatedValue())) / 0.5f);
            ViewUtils.setGroupAlpha(1.0f - (1.0f - (float) ((PreviewHolder3) holder.target).progress) / 0.5f, ((PreviewHolder3) holder.target).previewGroup);
        }
    }

    /**
     * Stores the Float ring progress, then calls invalidate so the view redraws with it.
     */
    public static final void onAnimationUpdate$5(AnimatorUpdateListenerB holder, ValueAnimator animation) {
        ((ProgressRingView) holder.target).ringProgress = ((Float) animation.getAnimatedValue());
        ((ProgressRingView) holder.target).invalidate();
    }

    /**
     * Values of index outside 0 to 5 are ignored.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (index) {
            case 0: onAnimationUpdate$0(this, animator);break;
            case 1: onAnimationUpdate$1(this, animator);break;
            case 2: onAnimationUpdate$2(this, animator);break;
            case 3: onAnimationUpdate$3(this, animator);break;
            case 4: onAnimationUpdate$4(this, animator);break;
            case 5: onAnimationUpdate$5(this, animator);break;
        }
    }
}
