/*
 * Wraps one search mix feed and its flattened videos, images and references as a diffable list
 * item that a card binder renders. The init block first tags every flattened video with a token
 * type. It then derives the display flags: whether a see-more entry shows, whether a nimble card
 * is present, whether more can load, which arrow resource to use and whether the tako layout
 * applies. Expanded and see-more state are lazy values built from initializers that receive this
 * item. The top-1 summary is read from the feed's single-summary card, falling back to its
 * multi-summary, and can be written back by concrete type.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData
import com.ss.android.ugc.aweme.search.pages.result.pov.model.ShortAnswerFormat
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1LoadMoreStruct
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1MultiSummary
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem

data class SearchContext2(val searchMixFeed: SearchMixFeed,
                    val visibleAwemeList: List<Aweme>?,
                    val flattenAwemeList: List<Aweme>?,
                    val flattenRefSourceList: List<RefSource>?,
                    val showInteraction: Boolean,
                    val aBaseId: String?,
                    val initialMaxCardHeight: Int,
                    val initialRenderItemCount: Int,
                    val isTako: Boolean,
                    val takoData: TakoSearchCarryInItem?,
                    val isNimble: Boolean,
                    val loadMoreStruct: Top1LoadMoreStruct?,
                    val flattenImageList: List<ImageData>?,
                    val flattenRefSourceInfo: FlattenRefInfo?) : DiffableItem {

    override val renderHolder: BindingHolder

    val takoExtraDisclaimer: String?

    val cardExpandedFlag: LazyValue<Boolean>

    val cardSeeMoreFlag: LazyValue<Boolean>

    val showSeeMoreEntry: Boolean

    val hasNimbleCard: Boolean

    val canLoadMore: Boolean

    val seeMoreArrowRes: Int

    val isTakoLayout: Boolean

    /**
     * The binder receives this item before any of the remaining fields below are assigned.
     */
    init {
        renderHolder = BindingHolder(PovCardBinder(this))
        val tokenType = getTokenType()
        // Each video in the flattened list gets the same token_type mob parameter; a null list
        // skips tagging, and visibleAwemeList is not tagged here.
        if (flattenAwemeList != null) {
            for (aweme in flattenAwemeList) {
                aweme.appendMobParam("token_type", tokenType)
            }
        }
        val isFeedType204 = searchMixFeed.feedType == 204
        val hasNimbleResult = getTop1Summary()?.hasNimbleCardInSearchResult == true
        takoExtraDisclaimer = searchMixFeed.cardProfile?.llmCommonInfo?.takoExtraDisclaimerText
        cardExpandedFlag = LazyValues.create(CardExpandedInitializer(this))
        // cardSeeMoreFlag must be assigned before showSeeMoreEntry is computed, because
        // isCardSeeMore() below reads it.
        cardSeeMoreFlag = LazyValues.create(CardSeeMoreInitializer(this))
        // True only when the summary reports a nimble card in the results and its fusion block
        // list is non-null and passes isNimbleBlockList.
        val nimbleBlocksMatch = hasNimbleResult &&
                getTop1Summary()?.fusionBlockList?.let { FusionBlockUtils.isNimbleBlockList(it) } == true
        // The entry is only considered when the experiment value is 0 or the card is nimble, type 204 or paged
        showSeeMoreEntry = if (nimbleBlocksMatch || isFeedType204 || loadMoreStruct != null ||
                (SeeMoreExperiment.setting.value as Number).toInt() == 0) {
            // Any one of mix top-1, a visual search online POV card, expand style, an expanded
            // card, see-more optimization or an active see-more state hides the entry. For
            // example, a nimble match with isExpandStyle true yields false.
            getTop1Summary()?.isMixTop1 != true && !searchMixFeed.isVisualSearchOnlinePovCard &&
                    getTop1Summary()?.isExpandStyle != true && !SearchMixFeedChecks.isExpandedCard(searchMixFeed) &&
                    getTop1Summary()?.seeMoreOptimize != true && !isCardSeeMore()
        } else {
            false
        }
        hasNimbleCard = hasNimbleResult || isFeedType204
        // True when there is no load-more struct or its needLoadMore is not true; needLoadMore
        // true gives false.
        canLoadMore = !(loadMoreStruct?.needLoadMore == true)
        val arrowType = getTop1Summary()?.seeMoreArrowType
        // An explicit arrow type of 0 or 1 picks its own resource. Otherwise a moreDetailAction of
        // 1 picks the same resource as type 0, and anything else, including a null summary, picks
        // the one for type 1.
        seeMoreArrowRes = when {
            arrowType == 0 -> 2130772930
            arrowType == 1 -> 2130772903
            getTop1Summary()?.moreDetailAction == 1 -> 2130772930
            else -> 2130772903
        }
        // The tako flag, the tako setting and the service's layout check must all be true; the
        // service is queried only when the first two hold.
        isTakoLayout = isTako && TakoSettings.isEnabled() &&
                SearchServiceHub.instance.getTakoService().isLayoutEnabled(false)
    }

    fun getFeedId(): String = FeedIdHelper.getFeedId(searchMixFeed)

    fun getCardType(): String = CardTypeHelper.getCardType(searchMixFeed)

    /**
     * Null when the feed has neither summary set.
     */
    fun getTop1Summary(): FusionBlockInfo<out FusionBlock>? =
            searchMixFeed.top1SummaryCard ?: searchMixFeed.top1MultiSummary

    /**
     * The card profile's token type wins; without it, doc type 105 yields "mt_character" and any
     * other value yields "tt_multi_video_merge".
     */
    fun getTokenType(): String {
        val tokenType = searchMixFeed.cardProfile?.tokenType
        if (tokenType != null) {
            return tokenType
        }
        return if (searchMixFeed.docType == 105) "mt_character" else "tt_multi_video_merge"
    }

    fun isCardExpanded(): Boolean = cardExpandedFlag.value

    fun isCardSeeMore(): Boolean = cardSeeMoreFlag.value

    /**
     * Writes the summary into the feed field matching its runtime type; null or any other
     * FusionBlockInfo subtype leaves the feed unchanged.
     */
    fun setTop1Summary(top1Summary: FusionBlockInfo<out FusionBlock>?) {
        when (top1Summary) {
            is Top1SummaryCard -> searchMixFeed.top1SummaryCard = top1Summary
            is Top1MultiSummary -> searchMixFeed.top1MultiSummary = top1Summary
        }
    }

    /**
     * Both checks use data-class equality over every constructor property, so any changed field
     * makes a different item, and no change payload is ever produced.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean = other == this

    override fun areItemTheSame(other: ListItem2): Boolean = other == this

    override fun hasFixedLayout(): Boolean = false

    override fun getChangePayload(other: ListItem2): Any? = null

    override fun toString(): String {
        return "SearchPovCardRenderData(searchMixFeed=" + searchMixFeed + ", visibleAwemeList=" + visibleAwemeList +
                ", flattenAwemeList=" + flattenAwemeList + ", flattenRefSourceList=" + flattenRefSourceList +
                ", showInteraction=" + showInteraction + ", aBaseId=" + aBaseId +
                ", initialMaxCardHeight=" + initialMaxCardHeight + ", initialRenderItemCount=" + initialRenderItemCount +
                ", isTako=" + isTako + ", takoData=" + takoData + ", isNimble=" + isNimble +
                ", loadMoreStruct=" + loadMoreStruct + ", flattenImageList=" + flattenImageList +
                ", flattenRefSourceInfo=" + flattenRefSourceInfo + ")"
    }

    companion object {
        // First short answer format found among the summary's fusion blocks
        @JvmStatic
        fun getShortAnswerFormat(data: SearchContext2): ShortAnswerFormat? {
            if (!ShortAnswerSettings.isEnabled()) {
                return null
            }
            val feed = data.searchMixFeed
            // Uses the same card-then-multi-summary fallback as getTop1Summary; a missing summary
            // or block list returns null.
            val summary: FusionBlockInfo<out FusionBlock> = feed.top1SummaryCard ?: feed.top1MultiSummary ?: return null
            val fusionBlockList = summary.fusionBlockList ?: return null
            // The matching block's format is computed once for the search and again for the return
            // value.
            val block = fusionBlockList.firstOrNull { it.getShortAnswerFormatByPage(false) != null }
            return block?.getShortAnswerFormatByPage(false)
        }
    }
}
