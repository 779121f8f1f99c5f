/*
 * Drives an icon through two animation steps as a value animator runs, calling the fragment's
 * animateIcon with 0.66 and then with 1.0. Flags in the fragment's page state make each step fire
 * only once, even though the animator calls back on every frame.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;
import com.bytedance.tux.icon.TuxIconView;

public final class IconAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IconAnimationState animationState;
    public final MakeupPageFragment fragment;

    public IconAnimatorUpdateListener(IconAnimationState iconAnimationState, MakeupPageFragment makeupPageFragment) {
        this.animationState = iconAnimationState;
        this.fragment = makeupPageFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        TuxIconView tuxIconView = this.animationState.iconView;
        // The animated fraction is never below zero, so the first step fires on the first update
        // that sees shown66 still false.
        if (animatedFraction >= 0.0f && !this.fragment.getPageState().shown66) {
            this.fragment.getPageState().shown66 = true;
            MakeupPageFragment.animateIcon(this.fragment, tuxIconView, 0.66f);
        }
        // Example: with updates at 0.1, 0.4 and 0.7, the 0.66 step fires at 0.1, the 1.0 step
        // fires at 0.4, and nothing fires at 0.7.
        if (animatedFraction >= 0.4f) {
            if (!this.fragment.getPageState().shown100) {
                this.fragment.getPageState().shown100 = true;
                MakeupPageFragment.animateIcon(this.fragment, tuxIconView, 1.0f);
            }
        }
    }
}
