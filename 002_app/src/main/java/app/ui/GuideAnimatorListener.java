/*
 * Drives an interaction guide's bubble transition around one animation and reports its progress
 * through AnimationCallback4. On start it applies offset 0, hides the multi-host bubble, fires
 * onStart and may start a second ObjectAnimator. On end it applies offset 8, makes the co-host
 * bubble fully opaque, and fires onFail only if that second animator is neither running nor
 * started. Cancellation fires only onCancel.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.liveinteract.multihost.biz.view.InteractionGuideLayout;

public final class GuideAnimatorListener extends AnimatorListenerAdapter {
    public final InteractionGuideLayout guideLayout;
    public final AnimationCallback4 callback;
    public final ObjectAnimator animator;

    public GuideAnimatorListener(InteractionGuideLayout interactionGuideLayout, AnimationCallback6 animationCallback6, ObjectAnimator objectAnimator) {
        this.guideLayout = interactionGuideLayout;
        this.callback = animationCallback6;
        this.animator = objectAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        callback.onCancel();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        guideLayout.applyGuideOffset(8);
        ConstraintLayout constraintLayout = guideLayout.coHostBubbleLayout;
        if (constraintLayout == null) {
            constraintLayout = null;
        }
        ViewOps.setAlpha(constraintLayout, 1.0f);
        // If the second animator is still running or started, end returns without any callback.
        if (animator.isRunning() || animator.isStarted()) {
            return;
        }
        callback.onFail();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        guideLayout.applyGuideOffset(0);
        ConstraintLayout constraintLayout = guideLayout.multiHostBubbleLayout;
        ViewOps.setVisibility(8, constraintLayout != null ? constraintLayout : null);
        callback.onStart();
        // The second animator starts only when the service allows it. Otherwise the end check
        // finds it idle and onFail is called.
        if (ServiceLocator18.getInstance().shouldStartAnimator()) {
            ViewOps.startAnimator(this.animator);
        }
    }
}
