/*
 * Puts the bounce animation's views back in order at each animator lifecycle point. On start it
 * hides the image view. On end it stops and hides the panel and runs the finish callback. On
 * cancel it stops and hides the panel and resets avatar and image scale to 1.
 */
package app.ui;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class BounceAnimatorListener implements Animator.AnimatorListener {
    /**
     * The three target holders are stored separately, though BounceAnimators passes the same
     * instance for all of them.
     */
    public final AnimationTargets endTarget;
    public final Function0 onFinished;
    public final AnimationTargets cancelTarget;
    public final AnimationTargets startTarget;

    @Override
    public void onAnimationCancel(Animator animator) {
        AlphaTarget alphaTarget = cancelTarget.panel;
        alphaTarget.cancelAnimation();
        ViewUtils4.hide(alphaTarget);
        ViewUtils.setScaleX(cancelTarget.avatarView, 1.0F);
        ViewUtils.setScaleY(cancelTarget.avatarView, 1.0F);
        // The image view is optional, so each image scale reset is guarded on its own.
        if (cancelTarget.imageView != null) {
            ViewUtils.setImageScaleX(cancelTarget.imageView, 1.0F);
        }
        if (cancelTarget.imageView != null) {
            ViewUtils.setImageScaleY(cancelTarget.imageView, 1.0F);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AlphaTarget alphaTarget = endTarget.panel;
        alphaTarget.cancelAnimation();
        ViewUtils4.hide(alphaTarget);
        this.onFinished.invoke();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ViewUtils4.hide(startTarget.imageView);
    }

    public BounceAnimatorListener(AnimationTargets endTarget, Function0 onFinished, AnimationTargets cancelTarget, AnimationTargets startTarget) {
        this.endTarget = endTarget;
        this.onFinished = onFinished;
        this.cancelTarget = cancelTarget;
        this.startTarget = startTarget;
    }
}
