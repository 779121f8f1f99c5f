/*
 * Animation rules for a layered element. Showing fades alpha from its current value up to 1.
 * Hiding has no animator and simply sets alpha to 1. Both end callbacks also force alpha back to
 * 1, so the element is not left partly transparent after either path.
 */
package app.ui;

import app.lambdas.AlphaUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.bytedance.ies.sdk.widgets.AnimationInfo;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

public final class ProgrammedLiveAnimationInfo extends AnimationInfo {
    public ValueAnimator animator;

    public ProgrammedLiveAnimationInfo(int visibility, LandscapeHost2 animationProvider) {
        super(visibility, animationProvider);
    }

    @Override
    public Animator onCreateHideAnimator(ConstraintProperty property) {
        property.alpha(1.0f);
        return null;
    }

    @Override
    public Animator onCreateShowAnimator(ConstraintProperty property) {
        // The animator is built once and cached; later shows only reset its start value, so
        // repeated shows do not add more update listeners. Its duration is read from the element
        // context only on that first build.
        ValueAnimator animator = this.animator;
        if (animator == null) {
            animator = new ValueAnimator();
            animator.setDuration(this.getLayeredElementContext().getAnimationDuration());
            animator.addUpdateListener(new AlphaUpdateListener(property, 29));
            this.animator = animator;
        }
        animator.setFloatValues(property.alpha(), 1.0f);
        return animator;
    }

    @Override
    public void onHideAnimationEnd(ConstraintProperty property) {
        property.alpha(1.0f);
    }

    @Override
    public void onShowAnimationEnd(ConstraintProperty property) {
        super.onShowAnimationEnd(property);
        property.alpha(1.0f);
    }
}
