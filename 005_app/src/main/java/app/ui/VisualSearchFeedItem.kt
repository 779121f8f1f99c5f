/*
 * Extends a mixed search feed item with visual-search payloads such as card data, photo lists, an
 * AI overview and style config. Small helpers read fold and click flags from the style config and
 * merge answer text from two JSON sources. equals compares five of the added fields and then
 * defers to the parent, and hashCode uses the parent's hash.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.StyleConfig

class VisualSearchFeedItem : SearchMixFeed() {
    var visualSearchTakoItem: SmartSearchCardData? = null
    var findSimilarPhotoList: List<FindSimilarPhotoItem>? = null
    var aiOverviewItem: AiOverviewItem? = null
    var totalPhotoCount: Int = 0
    var styleConfig: StyleConfig? = null
    var findSimilarVisionItem: FindSimilarVisionItem? = null
    var smartSearchFeedType: SmartSearchFeedType? = null
    var searchListItemState: SearchListItemState? = null

    // Missing config or flag counts as enabled.
    fun takoAnswerFoldable(): Boolean = styleConfig?.isFold?.toInt().let { it == null || it == 1 }
    /**
     * A null style config or flag gives true, and so does 1; any other value, such as 0, gives
     * false.
     */
    fun clickGoTako(): Boolean = styleConfig?.clickToTako?.toInt().let { it == null || it == 1 }

    /**
     * Each source is parsed to a map and its "content" value is read, with a missing value
     * becoming empty. "A" and "B" give "A\nB"; if one is empty, the other is returned alone.
     */
    fun makeTakoCarryInAnswerText(): String {
        val overView = aiOverviewItem?.data?.overView
        val aiAnswer = JsonHelper2.parseToMap(overView)["content"]?.toString() ?: ""
        val takoAnswer = JsonHelper2.parseToMap(visualSearchTakoItem?.answerJson)["content"]?.toString() ?: ""
        return if (aiAnswer.isNotEmpty() && takoAnswer.isNotEmpty()) {
            "$aiAnswer\n$takoAnswer"
        } else {
            aiAnswer + takoAnswer
        }
    }

    override fun hashCode(): Int {
        // equals ends with super.equals, so equal items are also equal at the parent level, which
        // keeps the parent's hash consistent.
        return super.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Only another VisualSearchFeedItem can match; the added fields are checked before the
        // parent's comparison.
        if (other !is VisualSearchFeedItem) {
            return false
        }
        if (smartSearchFeedType != other.smartSearchFeedType) {
            return false
        }
        if (searchListItemState != other.searchListItemState) {
            return false
        }
        if (findSimilarVisionItem != other.findSimilarVisionItem) {
            return false
        }
        if (aiOverviewItem != other.aiOverviewItem) {
            return false
        }
        if (styleConfig != other.styleConfig) {
            return false
        }
        return super.equals(other)
    }
}
