/*
 * Per-frame listener that writes the animator's float value, or 0 when it is null, to the view
 * group's translationY. It then has the SkylightContainer update its cover translation, so the
 * cover follows the group on every frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class GroupAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup group;
    public final SkylightContainer controller;

    public GroupAnimatorUpdateListener(ViewGroup group, SkylightContainer controller) {

        this.group = group;
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        Float animatedValue = (Float) anim.getAnimatedValue();
        ViewUtils.setGroupTranslationY(animatedValue != null ? animatedValue.floatValue() : 0.0f, this.group);
        this.controller.updateCoverTranslation();
    }
}
