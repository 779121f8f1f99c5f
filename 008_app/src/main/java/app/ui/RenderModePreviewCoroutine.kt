/*
 * Refreshes the makeup controller's render mode handler, then switches the camera mode bar to the
 * given result, within one trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal suspend fun reqAndUpdateRenderMode2Preview(updateUI: CameraModeSwitchBar, result: BooleanPair) {
    TraceLogger.begin("TTMainPreviewTitleWidget@434a.reqAndUpdateRenderMode2Preview\$1\$1")
    // Each safe call skips the refresh when the service, controller or handler is null, but the
    // camera switch below still runs.
    pluggableSpi(IEffectCreatorService::class.java)?.aiMakeupController()?.renderModeHandler()?.refresh()
    updateUI.switchCameraMode(result)
    TraceLogger.end("TTMainPreviewTitleWidget@434a.reqAndUpdateRenderMode2Preview\$1\$1")
}
