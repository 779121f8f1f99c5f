/*
 * Applies choices from the publish cover panel to a CutSameSession. An AI cover pick is stored on
 * the session; when an AI cover job exists, the switch is also reported and applied through that
 * job. A collage pick replaces the session's collage data unless editing is locked. Both paths end
 * by setting the matching panel's state.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.imageAlbumData

internal class PublishCoverHandler(
    private val editor: CutSameSession,
) : PublishCoverCallback {

    override fun selectAiCover(cover: AiCoverSelection, source: Int) {
        // source is used as an index into the cached covers, and a cached subTaskId wins over the
        // selection's own. An index out of range gives null and falls back to cover.subTaskId.
        val cachedItem = editor.aiCoverInfo?.covers?.getOrNull(source)
        val resolvedSubTaskId = cachedItem?.subTaskId ?: cover.subTaskId
        editor.aiCoverSelected = true
        editor.aiCoverIndex = source
        val job = editor.aiCoverJob
        // With no job, only the selected flag and index are stored before the panel call, and no
        // switch is reported.
        if (job != null) {
            val aiCoverInfo = editor.aiCoverInfo
                ?: editor.getEditModel().imageAlbumData?.aiCoverInfo
            // Without a selected cover, the first ready cover is used, else the first cover.
            val oldSubTaskId = aiCoverInfo?.selectedCoverId
                ?: aiCoverInfo?.covers?.firstOrNull { it.isReady }.let { readyCover ->
                    if (readyCover != null) readyCover.subTaskId else aiCoverInfo?.covers?.firstOrNull()?.subTaskId
                }
            EditOperationHelper.reportSwitch(
                editModel = editor.getEditModel(),
                switchScene = "switch_ai_template",
                switchToStatus = "",
                aiCoverEvent = AiCoverEvent(
                    entranceType = "ai_photo_cover",
                    sessionId = editor.getSessionId(),
                    newTaskId = resolvedSubTaskId,
                    oldTaskId = oldSubTaskId,
                    oldCoverInfo = CutSameSession.encodeCover(CutSameSession.findCover(aiCoverInfo, oldSubTaskId)),
                    newCoverInfo = CutSameSession.encodeCover(CutSameSession.findCover(aiCoverInfo, resolvedSubTaskId)),
                ),
            )
            // The old cover id was read above, before the switch, so the report compares the
            // previous selection with the new one.
            job.switchTo(editor.getEditModel(), resolvedSubTaskId)
            // The selected cover is looked up only in editor.aiCoverInfo, not in the edit model
            // fallback, so it is null when that list lacks the id.
            editor.setSelectedAiCover(editor.aiCoverInfo?.covers?.firstOrNull { it.subTaskId == resolvedSubTaskId })
        }
        editor.setPanel(EditPanel.AI_COVER, false)
    }

    override fun applyCollage(result: CollageResult, index: Int) {
        // When locked, this returns before any index, data, tracking or panel change.
        if (editor.getEditState().isLocked) {
            return
        }
        editor.selectCollageIndex(index)
        editor.setCollageData(result.data)
        editor.getCollageTracker().trackCellCount(result.data.cells.size)
        editor.setPanel(EditPanel.COLLAGE, true)
    }
}
