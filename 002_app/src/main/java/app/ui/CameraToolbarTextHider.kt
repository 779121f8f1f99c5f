package app.ui

import androidx.compose.runtime.MutableState

import config.DmConfig

import kotlinx.coroutines.delay

/** Hides the toolbar text after 5 s if it is visible, then refreshes the camera state. */
internal suspend fun hideCameraToolbarText(
    textVisible: MutableState<Boolean>,
    cameraState: MutableState<Int>,
) {
    if (textVisible.value) {
        delay(5000)
        textVisible.value = false
        // Recorded only after the text was hidden, so cancelling during the delay leaves it unset.
        ExperimentSettings.putBoolean(true, "camera_toolbar_text_shown")
    }
    cameraState.value = DmConfig.INSTANCE.currentCameraState()
}
