/*
 * Handles a save-to-draft click: reports it with the preview's aigc type, notifies the loading
 * API, hands the selected image to the draft API, then finishes the activity.
 */
package app.ui

import android.app.Activity
import kotlin.Pair

internal suspend fun AigcArchLoadingComponent.saveDraftCoroutine3() {
    TraceLogger.begin("AIEffectAIGCArchLoadingComponent@a395.onSaveDraft\$1")
    val aigcType = getPreviewViewModel().debugScoreView
    val params = mapOf(Pair("aigc_type", aigcType))
    val reporter = AnalyticsRegistry.getReporter()
    if (reporter != null) {
        reporter.reportEvent("aigc_save_in_draft_click", params)
    }
    getLoadingApi4().notifySaveDraft()
    // The selected-image state is cast to a Pair whose second element is the path; a null path
    // becomes an empty string.
    val path = (getModelSelectApi7().selectedImageState().value as Pair<*, *>).second as String? ?: ""
    // Only a file that is still on disk is handed to the draft
    val resultPath: String?
    if (!LocalFile(path).exists()) {
        resultPath = null
    } else {
        resultPath = resolveResultImagePath(LocalFile(path))
    }
    getDraftApi6().saveDraft(resultPath)
    (getActivity8() as Activity).finish()
    draftSaving = false
    TraceLogger.end("AIEffectAIGCArchLoadingComponent@a395.onSaveDraft\$1")
}
