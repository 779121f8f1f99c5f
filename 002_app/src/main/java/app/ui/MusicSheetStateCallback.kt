/*
 * Handles bottom-sheet events for the holder scene. On hiding it closes the keyboard, notifies the
 * scene and, from the idle state, pops navigation; slide offsets go to the scene's tracker.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils

class MusicSheetStateCallback(val scene: RelativeHolder) : SheetCallbackBase() {
    override fun onStateChanged(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Closes the keyboard on the overlay input when that view is visible, otherwise on the
            // main input.
            if (scene.overlayInputView?.visibility == View.VISIBLE) {
                KeyboardUtils.hideKeyboard(scene.overlayInputView)
            } else {
                KeyboardUtils.hideKeyboard(scene.inputView)
            }
            scene.handleSheetHidden()
            // Only an idle state leads to a pop and a switch to ready, so a later hide while still
            // ready pops nothing.
            if (scene.musicViewModel().sheetState().value == MusicStateIdle) {
                val navigationScene = NavigationSceneFinder.getNavigationScene(scene)
                if (navigationScene != null) {
                    navigationScene.LLLLLLLZIL(NavigationRequest().apply {
                        result = NavigationResult()
                    }.build())
                }
                scene.musicViewModel().sheetState().value = MusicStateReady
            }
        }
    }

    override fun onSlide(offset: Float) {
        // The !! throws unless slideTracker is set before the first slide.
        scene.slideTracker!!.updateOffset(offset)
    }
}
