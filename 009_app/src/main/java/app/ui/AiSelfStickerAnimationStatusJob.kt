/*
 * Forwards an animation status to the service, reordering arguments: adjacentItem first, then
 * timeout, appState and intensity.
 */
package app.ui

import com.ss.android.ugc.ur.socialavatar.ISAStickerAnimationStatusService

internal suspend fun aiSelfStickerAnimationStatusJob(closeGuideLayout: ISAStickerAnimationStatusService, appState: String, timeout: Long, adjacentItem: Int, intensity: String) {
    closeGuideLayout.updateAnimationStatus(adjacentItem, timeout, appState, intensity)
}
