/*
 * Decides whether an item counts as a highlight: the gate must be on, and the aweme must carry a
 * primary or container collection.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

object HighlightVideoChecker {
    fun isHighlightItem(params: VideoItemParams): Boolean {
        // 检查 feedParam.from
        val feedParam = params.mFrom
        val isHighlightEnabled = HighlightEntranceGate.isEnabled
        // An mFrom of "STORY_ENTRANCE_HIGHLIGHTS" returns false even when collection info exists.
        if (!isHighlightEnabled || feedParam == "STORY_ENTRANCE_HIGHLIGHTS") {
            return false
        }
        // 检查 story highlight info
        val primaryCollection = params.aweme.storyHighlightInfo?.primaryCollectionInfo
        val containerCollection = params.aweme.storyHighlightInfo?.containerCollectionInfo
        if (primaryCollection == null && containerCollection == null) {
            return false
        } else {
            return true
        }
    }
}
