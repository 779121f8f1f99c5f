/*
 * Updates an ExpandedTitleModule on every frame of a ValueAnimator. Title height is taken directly
 * from the animator's integer value. Image offset and title container top are interpolated from
 * the animated fraction, and the image container can shrink to zero height. Unlike
 * ExpandTitleTransition, it has no end step, so nothing snaps values to their targets.
 */
package app.ui;

import lambdas.IntObjectRunnable;

import android.animation.ValueAnimator;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule;

public final class TitleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int fromHeight;
    public final int toHeight;
    public final ExpandedTitleModule titleModule;
    public final int startTop;
    public final int startOffset;
    public final int endTop;
    public final int endOffset;
    public final boolean shrinkImage;

    public TitleAnimatorUpdateListener(int fromHeight, int toHeight, ExpandedTitleModule titleModule, int startTop,
            int startOffset, int endTop, int endOffset, boolean shrinkImage) {
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        this.titleModule = titleModule;
        this.startTop = startTop;
        this.startOffset = startOffset;
        this.endTop = endTop;
        this.endOffset = endOffset;
        this.shrinkImage = shrinkImage;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (fromHeight != toHeight) {
            // The animator must produce Integer values, or this cast throws. The height is skipped
            // when both heights are equal.
            int value = (Integer) animation.getAnimatedValue();
            titleModule.setTitleHeight(value);
        }
        // The image offset moves from startOffset toward startTop, and a negative startTop
        // disables it. For example, startOffset 0, startTop 40 and fraction 0.5 give 20.
        if (startTop >= 0) {
            int newTop = startOffset + (int) ((startTop - startOffset) * animation.getAnimatedFraction());
            titleModule.setImageOffset(newTop);
        }
        if (endTop >= 0) {
            // The container top moves from endOffset toward endTop. It is posted to the title
            // container rather than set directly, and a negative endTop skips it.
            int newTop = endOffset + (int) ((endTop - endOffset) * animation.getAnimatedFraction());
            // 25 为该 Runnable 内部的分支编号
            HandlerHook.viewPost(titleModule.titleContainer, new IntObjectRunnable(newTop, titleModule, 25));
        }
        // The container is skipped when it is View.GONE (8). Its height shrinks from the measured
        // height to 0 as the fraction grows, so 200 at fraction 0.75 gives 50.
        if (titleModule.imageContainer.getVisibility() != 8 && shrinkImage) {
            int height = titleModule.imageMeasureView.getMeasuredHeight();
            titleModule.imageContainer.getLayoutParams().height =
                    height - (int) (height * animation.getAnimatedFraction());
            titleModule.imageContainer.requestLayout();
        }
    }
}
