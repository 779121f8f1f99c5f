/*
 * Binds a product anchor row into a live search card. onViewCreated runs only when
 * AnchorExperiment is enabled. It builds a product view chosen by AnchorVariant, adds it to the
 * anchor container and registers a playback listener. onBind first hides the container and
 * resolves the anchor of the card's live aweme. For CARD_BOTTOM, the placement
 * SearchLiveDynamicBottomAnchorAssem accepts, it only detaches the product handler. Otherwise it
 * shows products when the aweme has any and is not an ad, fills a SearchContext from the search
 * context ability and binds product data. productView is the state shared by these two paths.
 */
package com.ss.android.ugc.aweme.ecommerce.search.general

import common.AbilityLocator
import app.ui.ActionContext3
import common.AnchorExperiment
import common.AnchorVariant
import common.AssemBindable
import app.ui.AuthorIdExtractor
import app.ui.DynamicAnchorPlacement
import common.DynamicAnchorResolver
import app.ui.EcGeneralScene
import app.ui.FeatureFlags43
import common.FeedConfigState
import app.ui.ForegroundView
import common.LiveBannerCard
import app.ui.LiveBannerState
import app.ui.ProductAnchorHandler
import common.ProductAnchorPlaybackListener
import common.ProductCardModel
import app.ui.ProductCell2
import common.SearchAnchorCard
import common.SearchContext
import app.ui.SearchInfo2
import common.SlotItem
import common.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.searchExtraParams
import com.ss.android.ugc.aweme.feed.model.searchFeedType
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.Player.PlayerControlAbility
import com.ss.android.ugc.aweme.search.ecommerce.live.IExtendedTopLiveProductView
import com.ss.android.ugc.aweme.search.ecommerce.live.ITopLiveProductView
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

import online.lihon.tiktok.R

open class SearchProductAnchorAssem : ReusedUISlotAssem<SearchProductAnchorAssem>(), AssemBindable {

    /**
     * Stays null when the experiment is off, there is no container, or the variant is 7; onBind
     * then always takes the hidden path.
     */
    var productView: ITopLiveProductView? = null
    var productsShown: Boolean = false

    /**
     * Set once when products are first shown; no shown code clears it.
     */
    @Volatile
    var hasShown: Boolean = false
    /**
     * Read lazily by the feedProvider lambda handed to product views, so they see the latest card;
     * only the non-CARD_BOTTOM branch updates it.
     */
    var feedItem: SearchMixFeedBase? = null
    var anchorContainer: FrameLayout? = null

    /**
     * Caches the lookup once it succeeds; a null result is retried on the next call.
     */
    fun findAnchorContainer(): FrameLayout? {
        if (anchorContainer == null) {
            anchorContainer = view?.findViewById(R.id.sy3)
        }
        return anchorContainer
    }

    final override fun onInit() {}

    final override fun onSelected(item: Any) {}

    final override fun accepts(item: Any): Boolean = true

    final override fun getContentView2(): Int = R.layout.btl

    final override fun onBind(item: Any) {
        // accepts returns true for everything, so this cast throws for any item that is not a
        // ProductCardModel.
        item as ProductCardModel
        val container = findAnchorContainer()
        if (container != null) {
            ViewUtils.setVisibility(View.GONE, container)
        }
        // Without a single live, a default Aweme is used so that resolution and the checks below
        // run instead of failing.
        val aweme = item.mixFeed.singleLive?.aweme ?: Aweme()
        val anchor = DynamicAnchorResolver.resolve(aweme)
        // In this branch feedItem is not updated and bindProductData is not called.
        if (anchor.placement == DynamicAnchorPlacement.CARD_BOTTOM) {
            productsShown = false
            val pv = productView
            if (pv is IExtendedTopLiveProductView) {
                pv.setLiveProductSearchAbility(null)
            }
        } else {
            feedItem = item.mixFeed
            // Showing needs at least one product, a non-ad aweme and an existing product view. A
            // null productsInfo counts as size 0 and leads to the hidden branch.
            if (aweme.productsInfo?.size ?: 0 > 0 && !aweme.isAd && productView != null) {
                val container2: FrameLayout? = findAnchorContainer()
                if (container2 != null) {
                    ViewUtils.setVisibility(View.VISIBLE, container2)
                }
                val pv2 = productView
                if (pv2 is IExtendedTopLiveProductView) {
                    pv2.setLiveProductSearchAbility(ProductAnchorHandler(this, aweme))
                    val pv3 = productView
                    if (pv3 is IExtendedTopLiveProductView) {
                        val searchContext = SearchContext()
                        // A null keyword becomes an empty string; searchId and sessionId are
                        // copied as they are.
                        searchContext.keyword = (AbilityLocator.get(AbilityLocator.host(this), ISearchContextAbility::class.java).searchInfo().get() as SearchInfo2).keyword ?: ""
                        searchContext.searchId = (AbilityLocator.get(AbilityLocator.host(this), ISearchContextAbility::class.java).feedConfig().get() as FeedConfigState).searchId
                        searchContext.sessionId = (AbilityLocator.get(AbilityLocator.host(this), ISearchContextAbility::class.java).searchInfo().get() as SearchInfo2).sessionId
                        // With the flag on and a searchMixLiveCard feed type, the search_result_id
                        // extra is preferred and the author id string is the fallback. In every
                        // other case the author id is used.
                        val resultId = if (FeatureFlags43.isEnabled() && aweme.searchFeedType == "searchMixLiveCard") {
                            aweme.searchExtraParams?.get("search_result_id") ?: AuthorIdExtractor.extract(aweme.author).toString()
                        } else {
                            AuthorIdExtractor.extract(aweme.author).toString()
                        }
                        if (resultId != null) {
                            searchContext.resultId = resultId
                        }
                        pv3.bindExtraProductData(
                            ActionContext3(searchContext = searchContext),
                            null,
                            "a2270.b6880.c6710.d47166"
                        )
                    }
                }
                productsShown = true
            } else {
                val container3: FrameLayout? = findAnchorContainer()
                if (container3 != null) {
                    ViewUtils.setVisibility(View.GONE, container3)
                }
                productsShown = false
                val pv4 = productView
                if (pv4 is IExtendedTopLiveProductView) {
                    pv4.setLiveProductSearchAbility(null)
                }
            }
            // A latch: productsShown resets on each bind, but hasShown only ever goes from false
            // to true.
            if (productsShown && !hasShown) {
                hasShown = true
            }
            val pv5 = productView
            if (pv5 != null) {
                // Runs on both the shown and hidden paths of this branch, so the view is bound
                // even when the container is gone.
                pv5.bindProductData(LiveBannerState(aweme), EcGeneralScene.LIVE_CHILD_CARD)
            }
        }
    }

    final override fun bindWithPayloads(item: SlotItem, payloads: List<Any>) {
        onBind(item)
    }

    override fun onViewCreated(view: View) {
        if (!AnchorExperiment.isEnabled()) return
        val feedProvider = { feedItem }
        val group: ViewGroup? = findAnchorContainer()
        if (group != null) {
            // The product view layout depends on the experiment variant; variant 7 shows none
            val variant = AnchorVariant.current()
            val layout: LinearLayout?
            val productView: ITopLiveProductView?
            if (variant != 4 && variant != 5) {
                if (variant == 6) {
                    val liveBannerCard = LiveBannerCard(view.context, feedProvider)
                    layout = liveBannerCard
                    productView = liveBannerCard
                } else if (variant == 7) {
                    layout = null
                    productView = null
                } else if (variant == 8) {
                    val searchAnchorCard = SearchAnchorCard(view.context, feedProvider, 6)
                    layout = searchAnchorCard
                    productView = searchAnchorCard
                } else {
                    val foregroundView = ForegroundView(view.context, AnchorVariant.current(), feedProvider, 6)
                    layout = foregroundView
                    productView = foregroundView
                }
            } else {
                val productCell = ProductCell2(view.context, AnchorVariant.current(), feedProvider)
                layout = productCell
                productView = productCell
            }
            // Assigned even when null (variant 7), which overwrites any earlier view.
            this.productView = productView
            if (layout != null) {
                group.addView(layout)
            }
        }
        val host = AbilityLocator.host(this)
        // Registered even when no container was found; uses get, not the nullable find.
        AbilityLocator.get(host, PlayerControlAbility::class.java).addPlaybackListener(
            ProductAnchorPlaybackListener(this)
        )
    }

    /**
     * Does nothing, so productView, feedItem and the flags keep their values until the next
     * onBind.
     */
    final override fun unBind() {}
}
