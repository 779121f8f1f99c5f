/*
 * Turns a search mix-feed entry that carries a top summary card, single or multi, into the cell
 * model for the visual-search AI card tab. canHandle accepts an entry only when such a card is
 * present and it is an online POV card. createRootAssem supplies the view and createCardModel the
 * data. Every card field read in createCardModel comes from top1SummaryCard when set and otherwise
 * from top1MultiSummary, so the single card wins when both exist. Without any card, the fields
 * fall back to nulls and default sizes.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard

import app.ui.AiCardCellData
import app.ui.AiCardFeedProvider
import app.ui.AppContextProvider
import app.ui.CardCellItem
import app.ui.ChatContentType
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FeatureSwitch
import app.ui.FlattenRefHelper
import app.ui.FlattenRefInfo
import app.ui.ListItem
import app.ui.SearchCardConfig
import app.ui.TakoUtils
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.VisualSearchAICardRootAssem
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem
import kotlin.reflect.KClass

class VisualSearchAiCardProtocol : ISearchCardProtocol<SearchMixFeed> {

    override val dataType: KClass<SearchMixFeed> = SearchMixFeed::class

    override val config: SearchCardConfig<SearchMixFeed> = AiCardFeedProvider(this)

    override fun getTitle(): String? = null
    override fun getCellClass(): Class<out PowerCell<out ListItem>>? = null

    override fun canHandle(data: SearchMixFeed): Boolean {
        // Both conditions must hold: a feed with a multi summary whose online POV flag is false is
        // rejected.
        return (data.top1SummaryCard != null || data.top1MultiSummary != null) &&
                data.isVisualSearchOnlinePovCard
    }

    override fun createRootAssem(): ReusedUIAssem<out ChatContentType> {
        return VisualSearchAICardRootAssem()
    }

    override fun createCardModel(data: SearchMixFeed): CardCellItem {
        val safeCard = data.top1SummaryCard ?: data.top1MultiSummary
        // Runs before resultVisibleAwemeList and flattenAwemeList are read below, so those reads
        // come after the processing step.
        safeCard?.processAwemeList(data.cardProfile?.tokenType)
        // True for every docType other than 105, and also when data is not a SearchMixFeedBase,
        // since the safe cast then yields null.
        val isSingleAwemeCard = (data as? SearchMixFeedBase)?.docType != 105

        // tako: a carry-in item wins, otherwise the card's own tako flag decides
        var hasTakoCard = false
        var takoData: TakoSearchCarryInItem? = null
        hasTakoCard = if ((data.top1SummaryCard ?: data.top1MultiSummary)?.let {
                // Building the carry-in item also keeps it in takoData, so a non-null item is
                // handed to the cell as well as setting hasTakoCard; isTako is consulted only when
                // no item is built or no card exists.
                takoData = TakoUtils.buildCarryInItem(it, false, null)
                takoData != null
            } == true) true else (data.top1SummaryCard
            ?: data.top1MultiSummary)?.isTako == true

        val resultVisibleAwemeList =
            (data.top1SummaryCard ?: data.top1MultiSummary)?.resultVisibleAwemeList
        val extraAwemeList =
            (data.top1SummaryCard ?: data.top1MultiSummary)?.flattenAwemeList
        // Concatenates every block's subImages in block order and treats null subImages as empty,
        // so blocks holding [a, b], null and [c] give [a, b, c]; the result stays null when there
        // is no card or no block list.
        val fusionBlockCovers = (data.top1SummaryCard ?: data.top1MultiSummary)
            ?.fusionBlockList
            ?.let { all -> all.fold(arrayListOf<Any>()) { acc, i -> acc.apply { addAll(i.subImages.orEmpty()) } } }

        val multiCardListInfo = (data.top1SummaryCard ?: data.top1MultiSummary)?.refSourceList
        // Single cards use the card's maxHeight in dp, or 282 when it is absent; other cards use a
        // fixed 420 dp; both are rounded to whole pixels.
        val cardHeight =
            if (isSingleAwemeCard) DimensionUtils.roundToInt(
                DensityUtils.dp2px((data.top1SummaryCard ?: data.top1MultiSummary)?.maxHeight ?: 282)
            ) else DimensionUtils.roundToInt(DensityUtils.dp2px(420))

        // Subtracted from the height below, and falls back to 0 when the switch is off or the
        // dimension lookup throws.
        val timeOffset = if (FeatureSwitch.isEnabled()) {
            try {
                AppContextProvider.appContext().resources.getDimensionPixelSize(2131297817)
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }

        return AiCardCellData(
            data,
            resultVisibleAwemeList,
            extraAwemeList,
            multiCardListInfo,
            if (data.isVisualSearchOnlinePovCard) data.aBaseId else null,
            cardHeight - timeOffset - DimensionUtils.roundToInt(DensityUtils.dp2px(38)),
            if (data.feedType == 204) 3 else 2,
            hasTakoCard,
            takoData,
            (data.top1SummaryCard
                ?: data.top1MultiSummary)?.loadMoreStruct,
            fusionBlockCovers,
            FlattenRefInfo(
                FlattenRefHelper.primaryRef(data),
                FlattenRefHelper.secondaryRef(data),
            )
        ).apply {
            // Runs on the constructed cell so its created flag can be read; with no summary card
            // the injection is skipped.
            val resource = data.top1SummaryCard ?: data.top1MultiSummary ?: return@apply
            resource.injectResources(!created.value)
        }
    }
}
