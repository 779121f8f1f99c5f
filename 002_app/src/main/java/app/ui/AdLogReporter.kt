/*
 * Maps an ad entrance to its click or show event and logs it through one shared AdEventLogger
 * after binding the Aweme as context. Highlight-word entrances are logged only while
 * HighlightWordAdSwitch is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AdLogReporter {

    val logger = AdEventLogger()

    /**
     * Log an ad click event
     */
    fun logAdClick(aweme: Aweme, entrance: EntranceType, enterMethod: String?) {
        // Other entrances are never gated here; with the switch off, a highlight-word click
        // produces no event at all.
        if (entrance == EntranceType.COMMENTS_HIGHLIGHT_WORD && !HighlightWordAdSwitch.enabled.value) {
            return
        }
        // This when is exhaustive over EntranceType, so a new enum value will not compile until it
        // is mapped here and in logAdShow.
        val event = when (entrance) {
            EntranceType.FEED_BOTTOM_BAR -> FeedBottomBarClickEvent
            EntranceType.COMMENTS_TOP_BAR -> CommentsTopBarClickEvent
            EntranceType.COMMENTS_HIGHLIGHT_WORD -> CommentsHighlightWordClickEvent
        }
        logger.withContext(aweme)
        logger.logAd(event) { enterMethod }
    }

    /**
     * Log an ad show event
     */
    fun logAdShow(aweme: Aweme, entrance: EntranceType, enterMethod: String?) {
        if (entrance == EntranceType.COMMENTS_HIGHLIGHT_WORD && !HighlightWordAdSwitch.enabled.value) {
            return
        }
        val event = when (entrance) {
            EntranceType.FEED_BOTTOM_BAR -> FeedBottomBarShowEvent
            EntranceType.COMMENTS_TOP_BAR -> CommentsTopBarShowEvent
            EntranceType.COMMENTS_HIGHLIGHT_WORD -> CommentsHighlightWordShowEvent
        }
        logger.withContext(aweme)
        logger.logAd(event) { enterMethod }
    }
}
