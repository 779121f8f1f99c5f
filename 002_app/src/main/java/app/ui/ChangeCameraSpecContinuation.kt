/*
 * Builds the suspend block that performs one camera spec change in a fixed order: optional cover,
 * surface change, spec switch, then cleanup. cameraSpecUiState is posted COVER_LOADED,
 * SURFACE_CHANGED and CAMERA_UPDATED only when each of those steps runs. The block ends by posting
 * IDLE and then INIT. The cover is used only with camera permission, and a failed load hides it
 * and stops at IDLE.
 */
package app.ui

import android.Manifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun ChangeCameraSpecComponent.changeCameraSpecBlock(
    fromRatio: CameraRatio,
    toRatio: CameraRatio,
    currentTabName: String,
    nextTabName: String,
    uiState: CameraSpecUiState,
    forceUpdate: Boolean,
    scene: String,
    specIndex: Int
): suspend CoroutineScope.() -> Unit = block@{
    val hasCameraAccess = PermissionUtils3.hasPermission(Manifest.permission.CAMERA)
    postAction { it.copy(cover = null) }
    if (hasCameraAccess) {
        // show the transition cover before the camera is touched
        coverApi.showCover(coverKey)
        val showCoverSuccess = loadCover(fromRatio, toRatio, currentTabName, nextTabName)
        if (showCoverSuccess.not()) {
            AppLogger.info(LogConfig.DEFAULT, "ChangeCameraSpecComponent", "show cover failed,fast finish")
            coverApi.hideCover(coverKey)
            // The early exit reports the active spec index, since no switch has happened yet.
            cameraSpecUiState.post(uiState.copy(state = CameraSpecState.IDLE, specIndex = activeSpecIndex()))
            return@block
        }

        cameraSpecUiState.post(uiState.copy(state = CameraSpecState.COVER_LOADED))
        AppLogger.info(LogConfig.DEFAULT, "ChangeCameraSpecComponent", "cover loaded")
    }
    // A ratio change, a tab rotation or forceUpdate each start a surface change; with equal
    // ratios, no rotation and no force, this step is skipped.
    if (fromRatio != toRatio || isRotateScreen(currentTabName, nextTabName) || forceUpdate) {

        val surfaceChanged =
            changeSurface(scene, CameraRatios.fromSpecIndex(specIndex), forceUpdate)

        cameraSpecUiState.post(uiState.copy(state = CameraSpecState.SURFACE_CHANGED))

        AppLogger.info(LogConfig.DEFAULT, "ChangeCameraSpecComponent", "surface changed,result:$surfaceChanged")

    }

    if (specIndex != activeSpecIndex()) {
        supportSpecIndex = specIndex

        val result =
            switchCameraSpec(nextTabName, activeSpecIndex(), specIndex)
        cameraSpecUiState.post(uiState.copy(state = CameraSpecState.CAMERA_UPDATED))

        AppLogger.info(
            LogConfig.DEFAULT,
            "ChangeCameraSpecComponent",
            "camera updated,result:$result fromRatio $fromRatio toRatio $toRatio"
        )

        // With equal ratios and no surface change, the block waits 100 ms after the switch before
        // it clears the cover.
        if (fromRatio == toRatio && !hasSurfaceChange(fromRatio, toRatio, currentTabName, nextTabName)) {
            delay(100)
        }
    }

    postAction { it.copy(cover = null, specIndex = activeSpecIndex()) }

    coverApi.hideCover(coverKey)
    // -1 clears the pending index that was set before the switch.
    supportSpecIndex = -1
    currentSpecIndex = Pair(currentTabName, nextTabName)
    cameraSpecUiState.post(uiState.copy(state = CameraSpecState.IDLE))
    AppLogger.info(LogConfig.DEFAULT, "ChangeCameraSpecComponent", "change camera spec finished")
    cameraSpecUiState.post(uiState.copy(state = CameraSpecState.INIT))
}
