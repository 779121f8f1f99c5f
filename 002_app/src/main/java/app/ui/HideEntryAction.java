/*
 * Function0 that hides the entry view if it is shown. It cancels the running animator, then fades
 * the icon container over 160 ms and the badge over 720 ms, together, down to zero alpha, and
 * stores that set as the view's currentAnimator. The two images fade with the container because
 * they are its children.
 */
package app.ui;

import app.callbacks.AnimatorEndAdapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideEntryAction extends LambdaBase implements Function0 {
    public final GroupShotEntryView view;

    public HideEntryAction(GroupShotEntryView groupShotEntryView) {
        super(0);
        this.view = groupShotEntryView;
    }

    @Override
    public final Object invoke() {
        // Clearing isShown first makes repeated hides no-ops and lets the next ShowEntryAction
        // run.
        if (this.view.isShown) {
            this.view.isShown = false;
            Animator animator = this.view.currentAnimator;
            if (animator != null) {
                animator.cancel();
            }
            final View badgeView = this.view.badgeView;
            final View iconContainer = this.view.iconContainer;
            ArrayList<Animator> animators = new ArrayList<>();
            if (iconContainer != null) {
                // Fading from the present alpha avoids a jump when hiding mid-entry: for example,
                // a badge at 0.5 fades from 0.5 to 0.
                ObjectAnimator iconFadeOut = ObjectAnimator.ofFloat(iconContainer, View.ALPHA, iconContainer.getAlpha(), 0.0f);
                iconFadeOut.setDuration(160L);
                iconFadeOut.setInterpolator(AnimationInterpolators.INTERPOLATOR);
                animators.add(iconFadeOut);
            }
            if (badgeView != null) {
                ObjectAnimator badgeFadeOut = ObjectAnimator.ofFloat(badgeView, View.ALPHA, badgeView.getAlpha(), 0.0f);
                badgeFadeOut.setDuration(720L);
                badgeFadeOut.setInterpolator(AnimationInterpolators.INTERPOLATOR);
                animators.add(badgeFadeOut);
            }
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.start();
            // The listener receives the view and 8 and is attached after start. The set finishes
            // with the badge fade, 720 ms in.
            animatorSet.addListener(new AnimatorEndAdapter(this.view, 8));
            this.view.currentAnimator = animatorSet;
        }
        return Unit.INSTANCE;
    }
}
