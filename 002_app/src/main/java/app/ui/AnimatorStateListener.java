/*
 * Bridges an Animator's lifecycle to a red-dot view. When the animation starts, it hands the
 * target's data to AnchorSettingsTransformer for the MULTIGUEST type, or to the type's own show
 * method for any other type, and then hides the view. A cancel restores the view and repeats the
 * same hand-off. End and repeat do nothing, so a normal finish does not restore the view's alpha
 * here.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class AnimatorStateListener implements Animator.AnimatorListener {

    public final AnimationTarget animationTarget;
    public final RedDotType2 redDotType;
    public final View view;

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public AnimatorStateListener(AnimationTarget animationTarget, RedDotType2 redDotType2, View view) {
        this.animationTarget = animationTarget;
        this.redDotType = redDotType2;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimationTarget animationTarget = this.animationTarget;
        RedDotType2 redDotType2 = this.redDotType;
        // MULTIGUEST goes to the transformer instead of show, and onAnimationCancel branches the
        // same way.
        if (redDotType2 == RedDotType2.MULTIGUEST) {
            AnchorSettingsTransformer.transform(animationTarget.data);
        } else {
            redDotType2.show(animationTarget.data);
        }
        ViewUtils.setAlpha(this.view, 0.0f);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Alpha is set back to 1 before the hand-off, so a cancelled animation does not leave the
        // view hidden.
        ViewUtils.setAlpha(this.view, 1.0f);
        AnimationTarget animationTarget = this.animationTarget;
        RedDotType2 redDotType2 = this.redDotType;
        if (redDotType2 == RedDotType2.MULTIGUEST) {
            AnchorSettingsTransformer.transform(animationTarget.data);
        } else {
            redDotType2.show(animationTarget.data);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }
}
