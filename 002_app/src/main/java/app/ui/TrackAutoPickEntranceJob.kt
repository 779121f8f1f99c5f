/*
 * Records one auto-pick entrance exposure for a preview scene. It reads the auto-cut status for
 * the scene's short video context and logs it with the creation and pick details. It then passes
 * the status to the event tracker. A missing context or pick model gives an empty pickId instead
 * of failing.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewRootScene

class TrackAutoPickEntranceJob(
    private val fragment: PreviewRootScene,
    private val enterFrom: String,
    private val sceneName: String
) {
    suspend fun run() {
        val status = AutoCutStatusProvider.getStatus(fragment.shortVideoContext, "PreviewRootScene.aiAutoCutEntrance")
        val context = fragment.shortVideoContext
        Logger.log(AiAutoCutLogTags.TAG, "[AiAutoCutEntranceShow][preview] emit enterFrom=$enterFrom scene=$sceneName status=$status creationId=${context?.getCreationId()} pickId=${context?.creativeModel?.autoPickModel?.pickId} pickType=${context?.creativeModel?.autoPickModel?.pickType} pickTheme=${context?.creativeModel?.autoPickModel?.themeName}")

        val pickId = context?.creativeModel?.autoPickModel?.pickId.orEmpty()
        AutoPickEventTracker.trackEntrance(context, enterFrom, pickId, status, sceneName)
    }
}
