/*
 * Plays a 300 ms guide animation. It fades a list of views to transparent while sliding an anchor
 * view up into place from one full height below. runningAnimator holds the current set, so start
 * can reset a running animation first. reset cancels the animation, restores full alpha and hides
 * the anchor. cancel also drops pending handler messages before resetting; the handler runs on the
 * main looper and holds a reference back to this object.
 */
package app.ui;

import Y.ALAdapterS13S0100000_26_I1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Looper;
import android.view.View;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.anim.AnchorEducationGuideController$handler$1;

import java.util.ArrayList;
import java.util.List;

public final class EducationGuideAnimator {
    public final View anchorView;
    public Animator runningAnimator;
    public final List<View> views;
    public final AnchorEducationGuideController$handler$1 handler;

    public void reset() {
        Animator animator = this.runningAnimator;
        if (animator != null) {
            animator.cancel();
        }
        // Cleared after cancelling, so a second reset or a later start finds nothing running.
        this.runningAnimator = null;
        for (View view : this.views) {
            ViewUtils.setAlpha(view, 1.0f);
        }
        // 8 is View.GONE, so the anchor takes no space until the next start.
        ViewUtils.setVisibility(8, this.anchorView);
    }

    public void start() {
        if (this.runningAnimator != null) {
            reset();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        for (View view : this.views) {
            // Each fade starts from the view's current alpha. That value is 1 right after a reset
            // and can be lower if an earlier fade was left partway.
            animators.add(AnimatorFactory2.createAlphaAnimator(view.getAlpha(), 0.0f, view));
        }
        // The anchor starts shifted down by its own height and ends at offset 0. Before layout its
        // height is 0, so no slide is visible.
        Animator translationYAnimator = AnimatorFactory2.createTranslationYAnimator(this.anchorView.getHeight(), 0.0f, this.anchorView);
        translationYAnimator.addListener(new ALAdapterS13S0100000_26_I1(this, 30));
        animators.add(translationYAnimator);
        // All fades and the slide share one set, so they run together under one interpolator and
        // one duration.
        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(InterpolatorFactory.getEaseInterpolator());
        animatorSet.setDuration(300L);
        animatorSet.start();
        this.runningAnimator = animatorSet;
    }

    public void cancel() {
        // Pending messages of both kinds are removed first, so neither is delivered after the
        // cancel.
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        reset();
    }

    public EducationGuideAnimator(View view, List list) {
        this.views = list;
        this.anchorView = view;
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new AnchorEducationGuideController$handler$1(this, mainLooper);
    }
}
