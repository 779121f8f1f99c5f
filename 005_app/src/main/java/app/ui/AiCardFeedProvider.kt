/*
 * Supplies the videos of a mixed feed's top summary card as one card list that spans all columns.
 * Positions inside that card are resolved by an AiCardPositionFinder built from the same protocol.
 * getCards takes the single or the multi summary and flattens its videos. When a clicked video
 * names a sub-title group, the list is reordered around that group with SummaryCardComparator
 * before it is normalized into the result.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSearchExtraParams
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.VisualSearchAiCardProtocol

/**
 * Card config for the top summary card of a mixed feed.
 */
class AiCardFeedProvider(protocol: VisualSearchAiCardProtocol) : CardConfig<SearchMixFeed>() {

    override val columnMode: ColumnMode = ColumnMode.ALL_COLUMNS

    override val position: FeedPositionFinder<SearchMixFeed> = AiCardPositionFinder(protocol)

    override val isEnabled: Boolean = true

    /**
     * Returns null when neither summary field is set or the chosen summary has no flattened list.
     * top1SummaryCard wins over top1MultiSummary when both are set.
     */
    override fun getCards(bgo: SearchMixFeed, il: CardContext): List<Aweme>? {
        val topSummaryCard = bgo.top1SummaryCard ?: bgo.top1MultiSummary
        return topSummaryCard?.let { summaryCard: FusionBlockInfo ->
            var smartCards = summaryCard.flattenAwemeList ?: return@let null
            // The first video whose extra params carry multi_summary_click_flag equal to "1" marks
            // the selection, and later flagged videos are ignored. With no flagged video,
            // selectedGroup comes from a null param map.
            val selectAweme = smartCards.firstOrNull { aweme: Aweme ->
                CampaignLookup.getParam("multi_summary_click_flag", aweme.getSearchExtraParams()) == "1"
            }
            val selectedGroup = CampaignLookup.getParam("multi_summary_sub_title", selectAweme?.getSearchExtraParams()) as String?
            if (StringUtils4.isNotNullOrEmpty(selectedGroup)) {
                val groupCards = smartCards.filter { aweme: Aweme ->
                    CampaignLookup.getParam("multi_summary_sub_title", aweme.getSearchExtraParams()) == selectedGroup
                }
                // Reordering needs both a non-empty group and a non-empty aid on the selected
                // video. Copying into a new ArrayList means reorder never changes the summary's
                // own list.
                if (StringUtils4.isNotNullOrEmpty(selectAweme?.aid)) {
                    smartCards = ArrayList(smartCards).also {
                        ListUtils2.reorder(it, true, SummaryCardComparator(groupCards, selectedGroup))
                    }
                }
            }
            ListUtils3.toResultList(ListUtils3.normalize(smartCards))
        }
    }
}
