/*
 * Supplies the product anchor on a search result card with its keyword, feedback panel and
 * live-room entry, resolving search abilities from the assem's ability host on each call. Feedback
 * builds a holder from the author's room cover and title plus tracking fields, then attaches it to
 * the anchor view. Entering a room builds the room config and creates a source token carrying the
 * search ids. It stamps that token on the config and the stored aweme, records a click, and
 * navigates with the aweme given at construction.
 */
package app.ui

import android.view.View
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.ss.android.ugc.aweme.ecommerce.search.general.SearchProductAnchorAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.setSourceBtmToken
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.CardCommonAbility
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.MobAbility
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.NavigateAbility
import com.ss.android.ugc.aweme.search.pages.result.common.core.model.SearchCardInfo
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

class ProductAnchorHandler(
    private val assem: SearchProductAnchorAssem,
    private val awemeItem: Aweme,

    ) : AnchorAbility {
    /**
     * The keyword comes from the current page state, whereas the feedback tracking map reads it
     * from the search state.
     */
    override fun getKeyword(): String {
        return requireAbility(abilityHostOf(assem), ISearchContextAbility::class.java)
            .getPageState().current().keyword
    }

    /**
     * rank in the tracking map is the card's zero-based bindingAdapterPosition as text, so the
     * third card reports "2".
     */
    override fun showFeedback(aweme: Aweme, eb: ActionContext3) {
        AdInfoHolder(assem.feedItem?.feedbackType).apply {
            this.cover = aweme.author.roomCover
            this.title = aweme.author.roomTitle
            this.feedbackOptions =
                SearchServiceProxy.getSearchFeedbackOptions(assem.feedItem?.feedbackType)
            // If no MobAbility is found or it has no params, mobParams is left unset; otherwise
            // missing keys become empty strings and search_id reuses the search_result_id value.
            findAbility(abilityHostOf(assem), MobAbility::class.java, null)
                ?.getMobParams()?.run {
                    mapOf(
                        "enter_from" to "general_search",
                        "search_result_id" to (get("search_result_id") ?: ""),
                        "search_keyword" to requireAbility(abilityHostOf(assem), ISearchContextAbility::class.java)
                            .getSearchState().current().keyword,
                        "token_type" to (get("token_type") ?: ""),
                        "is_ad" to (get("is_ad") ?: ""),
                        "is_ecom" to (get("is_ecom") ?: ""),
                        "rank" to requireAbility(abilityHostOf(assem), CardCommonAbility::class.java)
                            .getViewHolder().bindingAdapterPosition.toString(),
                        "is_aladdin" to (get("is_aladdin") ?: ""),
                        "search_id" to (get("search_result_id") ?: "")
                    )
                }?.let {
                    this.mobParams = it
                }
        }.run {
            // The anchor view is cast to View, so an anchor of any other type throws here.
            SearchServiceProxy.attachSearchView(assem.anchorView as View, this)
        }
    }

    /**
     * Card events are ignored by this handler.
     */
    override fun onCardEvent(aweme: Aweme, event: CardEventInfo, info: SearchCardInfo) {}

    override fun enterLiveRoom(
        aweme: Aweme,
        eb: ActionContext3,
        config: EnterRoomConfig,
        reqId: String
    ) {
        // The navigate ability is resolved first; a missing context then ends the call before any
        // config, token or tracking work.
        val navigateAbility = requireAbility(abilityHostOf(assem), NavigateAbility::class.java)
        val anchorContainer = assem.findAnchorContainer()
        val context = assem.context ?: return
        val enterConfig = SearchServiceProxy.buildEnterRoomConfig(
            aweme,
            eb,
            config,
            reqId,
            anchorContainer,
            context
        )
        // The click action receives a lambda returning the already built config rather than the
        // config itself.
        val enterRoom = { enterConfig }
        val sourceBtmToken = BtmSDK.createJumpSourceBtmToken(
            "c6710.d47166",
            PageFinder.via(assem.pageView()),
            BcmParams.from(
                mutableMapOf(
                    "search_id" to (findAbility(abilityHostOf(assem), MobAbility::class.java, null)
                        ?.getMobParams()?.get("search_id") ?: ""),
                    "search_result_id" to (findAbility(abilityHostOf(assem), MobAbility::class.java, null)
                        ?.getMobParams()?.get("search_result_id") ?: ""),
                )
            )
        )
        config.mLogData.sourceBtmToken = sourceBtmToken
        AppContext2.forAweme(aweme).dispatch(ClickTrackAction(enterRoom))
        val host = abilityHostOf(assem)
        // The token goes on the constructor's awemeItem, which is the one navigated to, not on the
        // aweme parameter used for the config.
        awemeItem.setSourceBtmToken(sourceBtmToken)
        navigateAbility.navigate(
            host,
            awemeItem,
            AwemeNavigateDiffItem(awemeItem),
            false,
            null,
            null,
        )
    }
}
