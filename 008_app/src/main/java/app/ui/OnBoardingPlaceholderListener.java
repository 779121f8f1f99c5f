/*
 * Maps placeholder-image outcomes onto OnBoardingVideoLogic's state and logs each under the tag
 * OnBoardingVideoLogic. LIZLLL, given a Throwable, sets LOADING_VIEW, and LJ sets
 * PLACEHOLDER_IMAGE.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class OnBoardingPlaceholderListener extends _04mh<_0Afb> {
    public final OnBoardingVideoLogic logic;

    public OnBoardingPlaceholderListener(OnBoardingVideoLogic logic) {
        this.logic = logic;
    }

    @Override
    public final void LIZLLL(String execution, Throwable failure) {
        // The Throwable is not logged; only a fixed message is written.
        DebugLog.log("OnBoardingVideoLogic", "load placeholder error");
        this.logic.setState(OnBoardingState.LOADING_VIEW);
    }

    @Override
    public final void LJ(String username, Object recommendReason, Animatable it) {
        DebugLog.log("OnBoardingVideoLogic", "load placeholder complete");
        this.logic.setState(OnBoardingState.PLACEHOLDER_IMAGE);
    }
}
