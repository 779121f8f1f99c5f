/*
 * Registers the AI live photo card with the search result list. It decides whether a mixed feed
 * item qualifies, wraps that item as LivePhotoCardRenderData, and supplies
 * SearchAILivePhotoCardAssem to draw it. The assem casts its bound item back to that wrapper type,
 * so createCell and the assem must change together.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.ailivephoto

import app.ui.AILivePhotoConfigFactory
import app.ui.AssemClass
import app.ui.CardCellItem
import app.ui.CardConfig
import app.ui.CardConfigType
import app.ui.CardItemState
import app.ui.FeedItem
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.LivePhotoCardRenderData
import app.ui.Reflection
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.services.IExternalService

class SearchAILivePhotoCardProtocol : ISearchCardProtocol {

    val configLazy: LazyValue = LazyFactory.create(AILivePhotoConfigFactory())

    override fun getConfig(): CardConfig<SearchMixFeed> = configLazy.value as CardConfig<SearchMixFeed>

    override fun getCardTag(): String? = null

    override fun createAssem(): ReusedUIAssem<out CardItemState> = SearchAILivePhotoCardAssem()

    override fun createCell(data: CardConfigType): CardCellItem = LivePhotoCardRenderData(data as SearchMixFeed)

    override fun getCellClass(): Class<out PowerCell<out ListItem>>? = null

    /**
     * Qualifies only when the feed type is 86 and the service switch is on; feed type 86 with the
     * switch off gives false. A missing service also gives false, and data that is not a FeedItem
     * throws.
     */
    override fun isAvailable(data: CardConfigType): Boolean {
        val real = data as FeedItem
        val service = pluggableSpi(IExternalService::class.java)?.aiLiveService ?: return false

        return real.feedType == 86 && service.enableStoryAILiveSearchBanner()
    }

    override fun getDataType(): AssemClass<SearchMixFeed> =
        Reflection.getOrCreateClass(SearchMixFeed::class.java) as AssemClass<SearchMixFeed>
}
