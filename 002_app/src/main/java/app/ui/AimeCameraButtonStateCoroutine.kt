package app.ui

import androidx.compose.runtime.MutableState

/**
 * Sets AimeCameraBottomControlView button state, after a one-second delay when buttons are shown.
 *
 * Type: AimeCameraButtonStateCoroutine
 * Location: com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AimeCameraSceneViewsKt$AimeCameraBottomControlView$1$1
 */
suspend fun AimeCameraButtonStateCoroutine(showButton: Boolean, state: MutableState<ButtonState>) {
    // The delay can be cancelled, so leaving early never sets DONE_WITH_BUTTONS. Hiding the
    // buttons sets DONE at once.
    state.value = if (showButton) {
        kotlinx.coroutines.delay(1000)
        ButtonState.DONE_WITH_BUTTONS
    } else {
        ButtonState.DONE
    }
}
