/*
 * Maps image-load outcomes onto the fragment's state. LIZLLL, which receives a Throwable, sets
 * LOADING_VIEW, and LJ sets PLACEHOLDER_IMAGE.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.commononboarding.EffectOnBoardingFragment;

public final class EffectOnBoardingImageListener extends _04mh<_0Afb> {
    public final EffectOnBoardingFragment fragment;

    public EffectOnBoardingImageListener(EffectOnBoardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void LIZLLL(String execution, Throwable failure) {
        this.fragment.updateState(OnBoardingState.LOADING_VIEW);
    }

    /**
     * None of LJ's arguments are read, so any call switches the fragment to the placeholder.
     */
    @Override
    public final void LJ(String username, Object recommendReason, Animatable it) {
        this.fragment.updateState(OnBoardingState.PLACEHOLDER_IMAGE);
    }
}
