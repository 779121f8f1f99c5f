/*
 * Locates a video inside a mixed feed's top summary card as a two-level FeedIndexPath: first the
 * index among the filtered fusion blocks, then the index within that block's subVideos. Only feeds
 * with a summary card and isVisualSearchOnlinePovCard set are searched.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSearchExtraParams
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.VisualSearchAiCardProtocol

/**
 * Finds the position of a video inside the top summary card of a mixed feed.
 */
class AiCardPositionFinder(val protocol: VisualSearchAiCardProtocol) : FeedPositionFinder<SearchMixFeed> {

    /**
     * Returns null when there is no card, the flag is off, the block list is null or no sub-video
     * aid matches. Otherwise the first match in block order, then video order, wins.
     */
    override fun findPosition(bgo: SearchMixFeed, aweme: Aweme, fz: BackCursor): FeedLocation? {
        val hasAiCard = (bgo.top1SummaryCard != null || bgo.top1MultiSummary != null) &&
                bgo.isVisualSearchOnlinePovCard
        if (!hasAiCard) return null
        val topSummaryCard = bgo.top1SummaryCard ?: bgo.top1MultiSummary ?: return null
        // Blocks are kept if their type is 2, 4 or 7, if they have a dynamicPatch, or if they are
        // summary-like (type 3 or a layoutName) and their subTitle matches the video's
        // multi_summary_sub_title, where an empty param accepts any subtitle. The index counts
        // kept blocks only, so a match in the third kept block gives 2 even when dropped blocks
        // come before it.
        topSummaryCard.fusionBlockList?.let { fusionBlockList ->
            fusionBlockList.filter { block ->
                val selectedSubTitle = CampaignLookup.getParam("multi_summary_sub_title", aweme.getSearchExtraParams()) as String?
                val hasSummaryKey = selectedSubTitle.isNullOrEmpty() || selectedSubTitle == block.subTitle
                val hasSummary = block.type == 3 || StringUtils4.isNotNullOrEmpty(block.layoutName)
                (block.type == 2 || block.type == 7 ||
                        block.type == 4 || (hasSummary && hasSummaryKey) || block.dynamicPatch != null)
            }.forEachIndexed { index, block ->
                block.subVideos?.forEachIndexed { mixIndex, subAweme ->
                    val aid = subAweme.aid
                    // Null aids never match, even if the searched video's aid is also null.
                    if (aid != null && aid == aweme.aid) {
                        return FeedIndexPath(index, FeedIndexPath(mixIndex))
                    }
                }
            }
        }
        return null
    }
}
