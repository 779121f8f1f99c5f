/*
 * Renders a live-stream card inside mixed search results and routes its clicks. onBind takes an
 * AwemeCardPresenter and chooses between the anchor area and a compliance label. It then decides
 * whether dynamic anchors load into the player through a coroutine, picks an ad card controller or
 * a plain layout, and finally rearranges constraints through updateBottomMode. Card clicks,
 * dynamic anchor clicks and product anchor clicks all end in tryProductAnchorClick or
 * enterLiveRoom, which gather tracking and enter parameters before asking the navigate ability to
 * open the room. Shared state such as bindParams, playbacks, launchJob, isBottomMode and
 * isMarginAdjusted is filled while binding and cleared by clearDynamicAnchors, resetBottomMode and
 * unBind, so each rebind starts from a reset layout.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActionContext3
import app.ui.AdCardCallback
import app.ui.AdPlayerFactory
import app.ui.AnchorDecisionFactory
import app.ui.AnchorMedia
import app.ui.AnchorPlayback
import app.ui.AnchorStyle
import app.ui.AnchorViewFactory3
import app.ui.AssemBindable
import app.ui.AssemUtils
import app.ui.AuthorIdExtractor
import app.ui.AwemeAdChecker
import app.ui.AwemeCardPresenter
import app.ui.AwemeRawAdBinder
import app.ui.CardCommonCallback
import app.ui.ClickArea
import app.ui.ClickAreaRegistry
import app.ui.ClickSearchHelper
import app.ui.ClickTarget
import app.ui.ClickType
import app.ui.ComplianceChecker
import app.ui.ContextFlags
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DropsAnchorType
import app.ui.DynamicAnchorLoadTask
import app.ui.DynamicAnchorPlacement
import app.ui.EcGeneralScene
import app.ui.EcomSearchServiceHolder
import app.ui.EnterLiveAction
import app.ui.ExtraParamsProvider
import app.ui.FeatureFlags41
import app.ui.FeatureFlags52
import app.ui.FeatureGate20
import app.ui.JsonParser2
import app.ui.LiveCardReporter
import app.ui.LiveEnabledChecker
import app.ui.LiveEnterCallback
import app.ui.LiveSource
import app.ui.RadiusDefaults
import app.ui.ResultLabelState
import app.ui.RoomLogBuilder
import app.ui.SearchAdMainServiceDelegate
import app.ui.SearchContexts
import app.ui.SearchEventParams
import app.ui.SearchHostParams
import app.ui.SearchLiveDynamicProductAnchorClickContext
import app.ui.SearchLiveFlags
import app.ui.SearchParams
import app.ui.SearchPlayerAbility
import app.ui.SearchResultIdSwitch
import app.ui.StringBuilderPool
import app.ui.StringUtils4
import app.ui.TextStyler
import app.ui.ViewHolder2
import app.ui.ViewPadding
import app.ui.ViewUtils
import adapters.ObserverCallback
import adapters.RunnableLambda
import adapters.RunnableLambda2
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.searchExtraParams
import com.ss.android.ugc.aweme.feed.model.searchFeedType
import com.ss.android.ugc.aweme.feed.model.sourceBtmToken
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.model.ViewObjectWrapper
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.ecommerce.live.ISearchLiveDynamicAnchorAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.ClickSearchTriggerAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ability.ISearchMixLiveCardAbility
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Besides binding the card, the class answers ability lookups for itself through provideAbility,
 * and onParentSet registers it with AbilityLocator. Other components therefore reach its
 * click-search and dynamic-anchor methods through the host rather than through a direct reference.
 */
class SearchMixLiveCardContentAssem : ReusedUISlotAssem<SearchMixLiveCardContentAssem>(), AssemBindable,
    ClickSearchTriggerAbility, ISearchMixLiveCardAbility, ISearchLiveDynamicAnchorAbility, AbilityProvider {
    /**
     * Memo for cornerRadius when feedView is zero or positive. It stays null until the first call
     * computes it.
     */
    var cachedRadius: Float? = null

    /**
     * Memo for searchContext when feedView is not negative. It is filled only once a lookup
     * returns a non-null ability.
     */
    var searchContextAbility: ISearchContextAbility? = null

    /**
     * Holds the ad card controller, which onBind creates only for ad or live-ad items; otherwise
     * it is null. enterLiveRoom reports the click target through it and reads its clickType to
     * decide whether the ad chain params apply.
     */
    var cardState: SearchPlayerAbility? = null

    /**
     * Found in onViewCreated. Its corners are either squared or rounded there, depending on the
     * feature flag.
     */
    var livePlayer: RadiusLayout? = null

    var presenter: AwemeCardPresenter? = null

    /**
     * When non-null, resetBottomMode writes this value back as the bottom margin of
     * marginTargetView.
     */
    var savedBottomMargin: Int? = null

    /**
     * When true, updateBottomMode skips the live and ad checks and always takes the bottom layout.
     * clearDynamicAnchors sets it back to false.
     */
    var isBottomMode: Boolean = false

    /**
     * Set to true whenever updateBottomMode touches layout params. resetBottomMode undoes changes
     * only while this is true and then clears it, so repeated resets leave the layout alone.
     */
    var isMarginAdjusted: Boolean = false

    /**
     * Card log params taken from the anchor decision or parsed from the anchor JSON. The product
     * anchor click context reads them through a lambda, and onDynamicAnchorClick swaps them out
     * for the duration of a click.
     */
    var bindParams: Map<String, Any?>? = null

    /**
     * The running dynamic anchor load. clearDynamicAnchors cancels it, so a load started for an
     * earlier item cannot keep running after a rebind.
     */
    var launchJob: Job? = null

    /**
     * Created at most once by bindClickSearchModel. While it is null, clearClickSearchTrigger
     * falls back to LiveCardReporter.
     */
    var clickSearchCard: ClickSearchHelper? = null

    // A negative value makes the radius and the search context resolve through lazies.
    val feedView: Int = FeatureFlags52.mode

    /**
     * Each of these view lookups runs findViewById on the content view the first time it is read
     * and then caches the result, including a null result. None of them may be read before the
     * content view exists.
     */
    val editModel: Lazy<ViewGroup?> = lazy {
        getContentView().findViewById<ViewGroup>(2131175230)
    }

    val dropsTagView: Lazy<View?> = lazy {
        getContentView().findViewById<View>(2131181679)
    }

    val cardContainer: Lazy<View?> = lazy {
        getContentView().findViewById<View>(2131171575)
    }

    val anchorView: Lazy<View?> = lazy {
        getContentView().findViewById<View>(2131168427)
    }

    val liveContainer: Lazy<FrameLayout?> = lazy {
        getContentView().findViewById<FrameLayout>(2131171572)
    }

    val labelView: Lazy<TextView?> = lazy {
        getContentView().findViewById<TextView>(2131171578)
    }

    val marginView: Lazy<View?> = lazy {
        getContentView().findViewById<View>(2131171584)
    }

    val extraView: Lazy<View?> = lazy {
        getContentView().findViewById<View>(2131171585)
    }

    /**
     * Non-null only when feedView is negative. cornerRadius reads it with !!, so the two
     * conditions must stay identical.
     */
    val viewPager: Lazy<Float?>? = if (feedView < 0) lazy { RadiusDefaults.cardRadius() } else null

    /**
     * Non-null only when feedView is negative. It mirrors the host-first, then current-context
     * lookup that searchContext performs in the other mode, and searchContext reads it with !!.
     */
    val contextAbilityLazy: Lazy<ISearchContextAbility?>? = if (feedView < 0) lazy {
        AbilityLocator.find(AbilityLocator.hostOf(this), ISearchContextAbility::class.java, null)
            ?: SearchContexts.current()
    } else null

    /**
     * Keyed by view. In enterLiveRoom, every provider contributes mob extras, but only the
     * provider registered for the clicked view supplies enter params.
     */
    val extraProviders: HashMap<View, ExtraParamsProvider?> = HashMap()

    /**
     * Created on first use. LJJI checks isInitialized before releasing it, so teardown never
     * builds a factory just to release it.
     */
    val anchorViewFactory: Lazy<AnchorViewFactory3?> = lazy {
        AnchorViewFactory3.create(getContext_2())
    }

    /**
     * Reset to an empty list by clearDynamicAnchors.
     */
    var anchorMedia: List<AnchorMedia> = emptyList()

    /**
     * pausePlaybacks pauses only the entries that are playing. clearDynamicAnchors stops every
     * entry and then drops the list.
     */
    var playbacks: List<AnchorPlayback> = emptyList()

    /**
     * SupervisorJob keeps a failing anchor load from cancelling other jobs launched in this scope,
     * and Dispatchers.Main runs them on the UI thread.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Forwards the item click to the helper together with the current click-search key. The
     * request then mixes data from two sources: room_id comes from the clicked aweme, while
     * author_id and the source params come from the helper's own aweme.
     */
    override fun triggerClickSearch(position: Int, aweme: Aweme) {
        val clickSearchKey = SearchContexts.of(getContentView()).searchInfo().current().clickSearchKey
        clickSearchCard?.onItemClick(position, aweme, clickSearchKey)
        val helper = clickSearchCard
        if (helper != null) {
            val aid = aweme.aid
            if (aid != helper.aweme?.aid) {
                // The mismatch message is built and released without being used.
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("diff compare srcId ").append(aid).append(", awemeId ")
                        .append(helper.aweme?.aid)
                )
            }
            val sourceAweme = helper.aweme
            // A helper with no aweme is treated as non-ad, so the request is still sent.
            if (sourceAweme == null || !sourceAweme.isAd) {
                helper.viewModel.markTriggered(helper.triggerId)
                val extra = mapOf(
                    "room_id" to aid,
                    "author_id" to (helper.aweme?.author?.uid ?: ""),
                    "timestamp" to (System.currentTimeMillis() / 1000).toInt(),
                    "is_src" to true
                )
                helper.requestClickSearch(
                    helper.requestSource, aid, helper.triggerId, extra,
                    helper.buildSourceParams(helper.host, helper.aweme), null
                )
            }
        }
        // Reporting depends only on the flag and runs whether or not a helper exists.
        if (SearchLiveFlags.isEnabled()) {
            LiveCardReporter.reportClick(
                aweme, getContentView(), SearchHostParams.of(AbilityLocator.hostOf(this)),
                LiveSource.SEARCH_LIVE_IN_MIX_FEED, false, false
            )
        }
    }

    fun liveContainerView(): FrameLayout? {
        return liveContainer.value
    }

    /**
     * Both paths obtain the value from RadiusDefaults.cardRadius. The non-lazy path computes it on
     * first use and caches it in cachedRadius.
     */
    fun cornerRadius(): Float? {
        if (feedView < 0) {
            return viewPager!!.value
        }
        var radius = cachedRadius
        if (radius == null) {
            radius = RadiusDefaults.cardRadius()
            cachedRadius = radius
        }
        return radius
    }

    /**
     * Teardown path: removes dynamic anchors, stops playbacks and cancels the load. The factory is
     * released only if it was ever created.
     */
    override fun LJJI() {
        clearDynamicAnchors()
        if (anchorViewFactory.isInitialized()) {
            anchorViewFactory.value?.release()
        }
    }

    fun marginTargetView(): View? {
        return marginView.value
    }

    override fun onViewRecycled() {}

    fun anchorContainerView(): View? {
        return anchorView.value
    }

    /**
     * Only the first ClickSearchViewModel counts. If the model is not enabled for
     * LIVE_IN_MIX_FEED, the helper stays null, so a later call checks again.
     */
    override fun bindClickSearchModel(model: Any?) {
        if (model is ClickSearchViewModel && clickSearchCard == null) {
            var helper: ClickSearchHelper? = null
            if (model.isEnabledFor(LiveSource.LIVE_IN_MIX_FEED)) {
                helper = ClickSearchHelper(model)
                model.observeResult(ObserverCallback(helper, 22))
            }
            clickSearchCard = helper
        }
    }

    override fun onCardClick(view: View) {
        enterLiveRoom(view)
    }

    /**
     * Looks for the ability on the host first and falls back to the current search context. A null
     * result is not memoised, so the lookup is retried on the next call.
     */
    fun searchContext(): ISearchContextAbility? {
        if (feedView < 0) {
            return contextAbilityLazy!!.value
        }
        var ability = searchContextAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.hostOf(this), ISearchContextAbility::class.java, null)
            if (ability == null) {
                ability = SearchContexts.current()
            }
            searchContextAbility = ability
        }
        return ability
    }

    fun cardContainerView(): View? {
        return cardContainer.value
    }

    override fun onItemUpdated(item: Any?) {}

    /**
     * Returns false when there is no presenter or no first product. Otherwise it builds search and
     * action contexts, picks an entrance string, and returns whatever the ecommerce service's
     * anchor click handler returns.
     */
    fun tryProductAnchorClick(view: View): Boolean {
        val nd = presenter ?: return false
        val aweme = nd.aweme
        val productsInfo = aweme.productsInfo
        if (productsInfo != null) {
            val product = productsInfo.firstOrNull()
            if (product != null) {
                val service = EcomSearchServiceHolder.get()
                val eventParams = SearchEventParams(aweme)
                val searchParams = SearchParams()
                var entrance = ""
                searchParams.cardLabel = searchContext()?.cardInfo()?.current()?.label ?: ""
                searchParams.searchId = searchContext()?.searchInfo()?.current()?.searchId ?: ""
                searchParams.cardId = searchContext()?.cardInfo()?.current()?.id ?: ""
                val searchResultId: String
                // The extra search_result_id is preferred only when the switch is on and the feed
                // type matches. Otherwise the author id is used, and a missing author makes
                // toString produce the text "null".
                if (SearchResultIdSwitch.isEnabled() && aweme.searchFeedType == "searchMixLiveCard") {
                    val extraParams = aweme.searchExtraParams
                    searchResultId = extraParams?.get("search_result_id")
                        ?: aweme.author?.let { AuthorIdExtractor.getAuthorId(it) }.toString()
                } else {
                    searchResultId = aweme.author?.let { AuthorIdExtractor.getAuthorId(it) }.toString()
                }
                searchParams.searchResultId = searchResultId
                val actionContext = ActionContext3(null, searchParams, null, 0L, 29)
                val productsInfo1 = aweme.productsInfo
                val product1 = productsInfo1?.firstOrNull()
                val service1 = EcomSearchServiceHolder.get()
                // A first product with a single entrance picks between the two discount variants.
                // Otherwise the anchor style picks the entrance: for example, style 6 gives the
                // shownow banner, and any style other than 4, 5, 6 or 8 gives the merge entrance.
                if (product1 != null && service1.hasSingleEntrance(product1)) {
                    entrance = if (service1.hasDiscount(product1)) "search_live_single_entrance_with_discount"
                    else "search_live_single_entrance_without_discount"
                } else {
                    val productsInfo2 = aweme.productsInfo
                    // The entrance stays empty when there are no products, live is disabled, or
                    // the item is an ad.
                    if (productsInfo2 != null && productsInfo2.isNotEmpty() && LiveEnabledChecker.isEnabled() && !aweme.isAd) {
                        entrance = when (AnchorStyle.current()) {
                            4, 5 -> "search_live_single_anchor"
                            6 -> "search_live_shownow_banner"
                            8 -> "search_live_single_entrance"
                            else -> "search_live_merge_entrance"
                        }
                    }
                }
                val finder = PageFinder.via(view)
                // The bindParams lambda reads the field when the service calls it. A call made
                // during onDynamicAnchorClick therefore sees the swapped-in params.
                return service.onDynamicProductAnchorClick(
                    SearchLiveDynamicProductAnchorClickContext(
                        product, eventParams, actionContext, null, entrance, view, "a2270.b6880.c6710.d47166",
                        finder, EcGeneralScene.LIVE_CHILD_CARD, getContext_2(), { clearClickSearchTrigger() }, null,
                        EnterLiveAction(this, view, aweme), null, { bindParams }, 20480
                    )
                )
            }
        }
        return false
    }

    /**
     * The label state event is dispatched even when there is no presenter, and the method returns
     * just after it.
     */
    fun enterLiveRoom(view: View) {
        SearchContexts.of(getContentView()).dispatchEvent(ResultLabelState(true))
        val nd: AwemeCardPresenter = presenter ?: return
        val controller = cardState
        if (controller != null) {
            // Views registered as VIDEO report a video click; every other view id reports the
            // bottom user area.
            val target = when (ClickAreaRegistry.areas.get(view.id)) {
                ClickArea.VIDEO -> ClickTarget.VIDEO
                else -> ClickTarget.BOTTOM_USER_AREA
            }
            controller.onClickTarget(target)
        }
        val aweme = nd.aweme
        // Ad chain params seed the BTM params only for search ads that were not clicked through a
        // product anchor.
        val isAdFlow = aweme != null && AwemeAdChecker.isSearchAd(aweme) &&
            cardState?.clickType != ClickType.PRODUCT_ANCHOR
        var searchResultId = ""
        val params: BcmParams
        if (isAdFlow) {
            params = BcmParams.LIZJ(nd.aweme.awemeRawAd?.searchAdInfo?.chainParamMap)
            params.put("search_id", searchContext()?.searchInfo()?.current()?.searchId)
            val logParams = presenter?.logParams
            if (logParams != null) {
                // When the log params carry no search_result_id, an empty string is sent.
                val id = logParams.asMap().get("search_result_id") as String?
                if (id != null) {
                    searchResultId = id
                }
            }
            params.put("search_result_id", searchResultId)
        } else {
            params = BcmParams()
            params.put("search_id", searchContext()?.searchInfo()?.current()?.searchId)
            val logParams = presenter?.logParams
            if (logParams != null) {
                val id = logParams.asMap().get("search_result_id") as String?
                if (id != null) {
                    searchResultId = id
                }
            }
            params.put("search_result_id", searchResultId)
        }
        // The token is created before the trigger is cleared and is attached to the aweme just
        // before navigation.
        val jumpSourceBtmToken = BtmSDK.INSTANCE.createJumpSourceBtmToken("c6710.d0", PageFinder.via(LJJIZ()), params)
        clearClickSearchTrigger()
        val enterExtraData = JSONObject()
        val anchorParams = LinkedHashMap<String, Any?>()
        // Anchor log params are nested in live_enter_extra_data inside the JSON that becomes
        // live_extra_params.
        RoomLogBuilder.fillAnchorParams(anchorParams, nd.anchorType)
        for (entry in anchorParams.entries) {
            enterExtraData.put(entry.key, entry.value)
        }
        val enterParams: HashMap<String, String> = LinkedHashMap()
        val extraParams = JSONObject()
        extraParams.put("live_enter_extra_data", enterExtraData)
        val mobExtra = JSONObject()
        // Mob extras from every provider are merged into one object. A key returned by several
        // providers keeps the last value written, and HashMap iteration order does not define
        // which one that is.
        for (entry in extraProviders.entries) {
            val provider = entry.value
            if (provider != null) {
                val function = provider.mobExtraParams
                if (function != null) {
                    val map = function.invoke(view)
                    if (map != null) {
                        for (item in map.entries) {
                            mobExtra.put(item.key, item.value)
                        }
                    }
                }
            }
        }
        extraParams.put("search_mob_extra", mobExtra)
        enterParams["live_extra_params"] = ViewUtils.toJsonString(extraParams)
        // Params from the clicked view's provider are added after live_extra_params, so they can
        // overwrite it. The default enter_method of live_cover applies only when there is no such
        // provider or it returns null.
        val providerParams = extraProviders[view]?.enterParams?.invoke(view)
        if (providerParams != null) {
            enterParams.putAll(providerParams)
        } else {
            enterParams["enter_method"] = "live_cover"
        }
        // Pre-entering the room requires the live service, an enabled enter config and pre-enter
        // enabled, all at once.
        val liveService = pluggableSpi(ILiveOuterService::class.java)
        if (liveService != null) {
            val config = liveService.getEnterConfig()
            if (config != null && config.enable()) {
                val liveService1 = pluggableSpi(ILiveOuterService::class.java)
                if (liveService1 != null) {
                    val config1 = liveService1.getEnterConfig()
                    if (config1 != null && config1.isPreEnterEnabled()) {
                        val aweme1 = nd.aweme
                        pluggableSpi(ILiveOuterService::class.java)?.preEnterRoom(getContext_2(), aweme1)
                    }
                }
            }
        }
        // Without a NavigateAbility no room opens, yet the click-search trigger has already been
        // cleared.
        val navigateAbility = AbilityLocator.find(
            AbilityLocator.hostOf(this), SearchServiceCenter.NavigateAbility::class.java, null
        )
        if (navigateAbility != null) {
            val host = AbilityLocator.hostOf(this)
            val aweme1 = nd.aweme
            aweme1.sourceBtmToken = jumpSourceBtmToken
            navigateAbility.navigateToLive(host, aweme1, LiveEnterCallback(nd, this, view), false, enterParams, null)
        }
    }

    /**
     * Outside bottom mode, a disabled live check, an ad or a compliance label only resets the
     * layout. Otherwise the layout is reset and then rebuilt for the anchor style. Style 5 places
     * the card after one view and narrows the anchor; styles below 3 fix the anchor at 68dp;
     * styles 3, 4, 6 and 8, or bottom mode, pin the card above a view. Any other style, such as 7,
     * returns with the layout only reset.
     */
    fun updateBottomMode() {
        val bottomMode = isBottomMode
        val zero = 0
        if (!bottomMode) {
            if (!LiveEnabledChecker.isEnabled()) {
                resetBottomMode()
                return
            }
            val aweme = presenter?.aweme
            if (aweme != null && aweme.isAd) {
                resetBottomMode()
                return
            }
            if (ComplianceChecker.hasLabel(presenter?.aweme?.commerceVideoAuthInfo?.ecSearchBoBcLabelText)) {
                resetBottomMode()
                return
            }
        }
        resetBottomMode()
        // The anchor style is read on every comparison here rather than once.
        if (!bottomMode && AnchorStyle.current() != 3 && AnchorStyle.current() != 4 &&
            AnchorStyle.current() != 6 && AnchorStyle.current() != 8
        ) {
            if (AnchorStyle.current() == 5) {
                val container = cardContainerView()
                if (container != null) {
                    val params = container.layoutParams as ConstraintLayout.LayoutParams
                    params.startToEnd = R.id.sy2
                    ViewUtils.applyLayoutParams(container, params)
                }
                val anchor = anchorContainerView()
                if (anchor != null) {
                    val params = anchor.layoutParams as ConstraintLayout.LayoutParams
                    params.endToStart = R.id.iqp
                    // A width of 0 in ConstraintLayout means match constraints, so the anchor
                    // stretches up to the view it now ends before.
                    params.width = DimenUtils.toIntPx(DpConverter.dpToPx(zero))
                    params.marginEnd = DimenUtils.toIntPx(DpConverter.dpToPx(zero))
                    ViewUtils.applyLayoutParams(anchor, params)
                }
                isMarginAdjusted = true
            } else if (AnchorStyle.current() < 3) {
                val anchor = anchorContainerView()
                if (anchor != null) {
                    val params = anchor.layoutParams as ViewGroup.MarginLayoutParams
                    params.width = DimenUtils.toIntPx(DpConverter.dpToPx(68))
                    ViewUtils.applyLayoutParams(anchor, params)
                }
                isMarginAdjusted = true
                return
            }
            return
        }
        val container = cardContainerView()
        if (container != null) {
            val params = container.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToTop = R.id.sy2
            ViewUtils.applyLayoutParams(container, params)
        }
        if (bottomMode) {
            val live = liveContainerView()
            // The live container is moved only when it is visible; 0 is View.VISIBLE.
            if (live != null && live.visibility == 0) {
                val live1 = liveContainerView()
                if (live1 != null) {
                    val params = live1.layoutParams as ConstraintLayout.LayoutParams
                    // -1 unsets the parent-bottom constraint so that the new bottomToTop
                    // constraint applies.
                    params.bottomToBottom = -1
                    params.bottomToTop = R.id.sy2
                    params.bottomMargin = DimenUtils.toIntPx(DpConverter.dpToPx(4))
                    ViewUtils.applyLayoutParams(live1, params)
                }
            }
        }
        val anchor = anchorContainerView()
        if (anchor != null) {
            // Posted so that it runs after the layout params above have been applied.
            HandlerHook.viewPost(anchor, RunnableLambda(this, 85))
        }
        isMarginAdjusted = true
    }

    /**
     * Any exception or missing value yields an empty string.
     */
    override fun getClickSearchValue(): String {
        val value = runCatching { SearchContexts.current().extraInfo()?.current()?.value }.getOrNull()
        return value ?: ""
    }

    override fun isSameItem(item: Any?): Boolean {
        return true
    }

    /**
     * Playbacks that are not playing are left untouched.
     */
    fun pausePlaybacks() {
        for (playback in playbacks) {
            if (playback.isPlaying()) {
                playback.pause()
            }
        }
    }

    /**
     * Walks the children backwards so that removing index i does not shift any child still to be
     * visited. Tagged dynamic views are removed and the others are shown again. The method then
     * drops media, playbacks, bindParams and bottom mode, and cancels the load.
     */
    fun clearDynamicAnchors() {
        val group = anchorContainerView() as? ViewGroup
        if (group != null) {
            for (i in group.childCount - 1 downTo 0) {
                val child = group.getChildAt(i)
                if (child?.tag == "dynamic_anchor_view") {
                    ViewUtils.removeChildAt(i, group)
                } else if (child != null) {
                    ViewUtils.setVisibility(0, child)
                }
            }
        }
        anchorMedia = emptyList()
        for (playback in playbacks) {
            playback.stop()
        }
        playbacks = emptyList()
        bindParams = null
        isBottomMode = false
        launchJob?.cancel(null)
        launchJob = null
    }

    /**
     * Payloads are ignored; every partial update performs a full rebind.
     */
    override fun onBindPayloads(holder: ViewHolder2, payloads: List<*>) {
        onBind(holder)
    }

    override fun dr(): Int {
        return R.layout.f0q
    }

    /**
     * Restores the defaults that updateBottomMode changed. In ConstraintLayout, -1 unsets a
     * constraint and 0 refers to the parent; for layout params, width -1 is MATCH_PARENT. The
     * anchor margin end and the live container bottom margin return to 8dp.
     */
    fun resetBottomMode() {
        if (isMarginAdjusted) {
            val container = cardContainerView()
            if (container != null) {
                val params = container.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = -1
                params.bottomToBottom = 0
                params.startToEnd = -1
                ViewUtils.applyLayoutParams(container, params)
            }
            val anchor = anchorContainerView()
            if (anchor != null) {
                val params = anchor.layoutParams as ConstraintLayout.LayoutParams
                params.width = -1
                params.endToStart = -1
                params.marginEnd = DimenUtils.toIntPx(DpConverter.dpToPx(8))
                ViewUtils.applyLayoutParams(anchor, params)
            }
            val live = liveContainerView()
            if (live != null) {
                val params = live.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToTop = -1
                params.bottomToBottom = 0
                params.bottomMargin = DimenUtils.toIntPx(DpConverter.dpToPx(8))
                ViewUtils.applyLayoutParams(live, params)
            }
            val margin = savedBottomMargin
            if (margin != null) {
                val target = marginTargetView()
                if (target != null) {
                    val params = target.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = margin
                    ViewUtils.applyLayoutParams(target, params)
                }
            }
            isMarginAdjusted = false
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * When the flag is on, the root view's context replaces the one passed in.
     */
    override fun jr(context: Context): Context {
        return if (ContextFlags.isEnabled()) LJJIZ().context else context
    }

    /**
     * The helper takes priority; the reporter's trigger is cleared only when no helper exists.
     */
    override fun clearClickSearchTrigger() {
        val helper = clickSearchCard
        if (helper != null) {
            helper.reset(-1)
            return
        }
        LiveCardReporter.clearTrigger(getContentView())
    }

    /**
     * Order matters here. clearDynamicAnchors nulls bindParams and cancels launchJob, so it runs
     * before bindParams is set and before a new load starts. updateBottomMode runs only after
     * cardState is chosen, and cardState.bind runs after the layout is settled.
     */
    override fun onBind(item: Any) {
        val nd = item as AwemeCardPresenter
        presenter = nd
        val anchorType = nd.anchorType
        // With a compliance label, the anchor is hidden and the live container shows the label
        // text; otherwise the anchor is shown and the live container hidden.
        if (ComplianceChecker.hasLabel(presenter?.aweme?.commerceVideoAuthInfo?.ecSearchBoBcLabelText)) {
            val anchor = anchorContainerView()
            if (anchor != null) {
                ViewUtils.setVisibility(8, anchor)
            }
            val live = liveContainerView()
            if (live != null) {
                ViewUtils.setFrameVisibility(0, live)
            }
            val label = labelView.value
            if (label != null) {
                label.text = presenter?.aweme?.commerceVideoAuthInfo?.ecSearchBoBcLabelText
            }
        } else {
            val anchor = anchorContainerView()
            if (anchor != null) {
                ViewUtils.setVisibility(0, anchor)
            }
            val live = liveContainerView()
            if (live != null) {
                ViewUtils.setFrameVisibility(8, live)
            }
        }
        val decision = AnchorDecisionFactory.decide(nd.aweme)
        when (decision.placement) {
            DynamicAnchorPlacement.PLAYER_INSIDE -> {
                val json = decision.json ?: ""
                val aweme = nd.aweme
                // An empty anchor JSON only clears earlier anchors and starts no load.
                if (json.isEmpty()) {
                    clearDynamicAnchors()
                } else {
                    clearDynamicAnchors()
                    // A parse failure is caught and leaves bindParams null.
                    val result = runCatching {
                        JsonParser2.fromJson(json, ViewObjectWrapper::class.java)?.commonLogParams?.cardLog
                    }
                    // These evaluations have no effect; their results are unused.
                    result.exceptionOrNull()
                    @Suppress("UNCHECKED_CAST")
                    val logParams = result.getOrNull() as Map<String, Any?>?
                    aweme.aid
                    logParams?.isEmpty()
                    logParams.toString()
                    bindParams = logParams
                    val factory = anchorViewFactory.value
                    if (factory == null) {
                        // Without a factory the card is cleared again, which also resets the
                        // bindParams set just above to null.
                        clearDynamicAnchors()
                    } else {
                        val aid = aweme.aid
                        // The load is keyed by the aweme id and can be cancelled through
                        // launchJob.
                        launchJob = scope.launch(block = DynamicAnchorLoadTask(this, aid, factory, aweme, json))
                    }
                }
            }
            DynamicAnchorPlacement.CARD_BOTTOM, DynamicAnchorPlacement.NONE -> {
                clearDynamicAnchors()
                bindParams = decision.logParams
            }
        }
        // The drops tag is updated only for drops anchor types; for any other type its visibility
        // is left as before.
        if (anchorType is DropsAnchorType) {
            val currentAnchorType = presenter?.anchorType
            if (currentAnchorType is DropsAnchorType && currentAnchorType.info.showDropsTag) {
                if (!FeatureGate20.isEnabled()) {
                    AssemUtils.attachChildAssem(this, SearchLiveGameAnchorAssem::class, true, null)
                }
                val dropsTag = dropsTagView.value
                if (dropsTag != null) {
                    ViewUtils.setVisibility(0, dropsTag)
                }
            } else {
                val dropsTag = dropsTagView.value
                if (dropsTag != null) {
                    ViewUtils.setVisibility(8, dropsTag)
                }
            }
        }
        val aweme2 = nd.aweme
        // Ad and live-ad items get a controller from the ad service. Other items clear the
        // controller, hide the edit group and zero the card container's padding.
        if (aweme2 != null && aweme2.isAd || AwemeAdChecker.isLiveAd(aweme2)) {
            val controller = SearchAdMainServiceDelegate.service.createCardController(AdCardCallback(this, aweme2))
            cardState = controller
            controller?.setPlayerFactory(AdPlayerFactory(this, aweme2))
        } else {
            cardState = null
            val edit = editModel.value
            if (edit != null) {
                ViewUtils.setGroupVisibility(8, edit)
            }
            val container = cardContainerView()
            if (container != null) {
                ViewPadding.setAll(0, container)
            }
        }
        updateBottomMode()
        cardState?.bind()
        val root = LJJIZ()
        AwemeRawAdBinder.bind(getContext_2(), root as? ViewGroup, nd.aweme.awemeRawAd, false)
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerAbilities(this)
    }

    /**
     * When the flag is on, the player, edit group and anchor get square corners; otherwise the
     * player rounds only the two corners passed last and the others the first. The subscription
     * pauses playbacks whenever the view is not shown.
     */
    override fun onViewCreated(view: View) {
        livePlayer = view.findViewById<RadiusLayout>(R.id.ny7)
        if (FeatureFlags41.isEnabled()) {
            val layout = livePlayer
            if (layout != null) {
                layout.setRadius(0.0f)
            }
            val edit = editModel.value
            if (edit != null) {
                TextStyler.applyRadius(edit, 0.0f, null, null, null, null)
            }
            val anchor = anchorContainerView()
            if (anchor != null) {
                TextStyler.applyRadius(anchor, 0.0f, null, null, null, null)
            }
        } else {
            val layout = livePlayer
            if (layout != null) {
                TextStyler.applyRadius(layout, null, null, null, cornerRadius(), cornerRadius())
            }
            val edit = editModel.value
            if (edit != null) {
                TextStyler.applyRadius(edit, cornerRadius(), null, null, null, null)
            }
            val anchor = anchorContainerView()
            if (anchor != null) {
                TextStyler.applyRadius(anchor, cornerRadius(), null, null, null, null)
            }
        }
        AssemUtils.subscribe(this, null) {
            if (!view.isShown) {
                pausePlaybacks()
            }
        }
        HandlerHook.viewPost(view, RunnableLambda2(this, this, 36))
        HandlerHook.viewPost(view, RunnableLambda2(this, this, 37))
        AbilityLocator.require(AbilityLocator.hostOf(this), SearchServiceCenter.CardCommonAbility::class.java)
            .addListener(CardCommonCallback(this, 13))
        HandlerHook.viewPost(view, RunnableLambda2(this, this, 38))
    }

    /**
     * A later provider for the same view replaces the earlier one.
     */
    override fun registerExtraParamsProvider(view: View, provider: ExtraParamsProvider) {
        extraProviders[view] = provider
    }

    // Answers only for the three ability keys identified by their hash codes.
    override fun provideAbility(key: String): Ability2? {
        val hashCode = key.hashCode()
        if (hashCode != -311217055 && hashCode != 1376919331 && hashCode != 1688955684) {
            return null
        }
        return this
    }

    /**
     * Clears anchors and restores the layout. Ad items also drop the controller and hide the edit
     * group and the drops tag. The presenter itself stays set.
     */
    override fun unBind() {
        clearDynamicAnchors()
        resetBottomMode()
        val nd = presenter
        if (nd != null) {
            val aweme = nd.aweme
            if (aweme != null && aweme.isAd) {
                cardState = null
                val edit = editModel.value
                if (edit != null) {
                    ViewUtils.setGroupVisibility(8, edit)
                }
                val dropsTag = dropsTagView.value
                if (dropsTag != null) {
                    ViewUtils.setVisibility(8, dropsTag)
                }
            }
        }
    }

    // The given params stand in for bindParams only while the click is handled.
    override fun onDynamicAnchorClick(view: View, params: Map<String, Any>?) {
        val previous = bindParams
        bindParams = params
        try {
            val auctionType = params?.get("auction_type")?.toString()
            if (StringUtils4.isDirectEnter(auctionType) || !tryProductAnchorClick(view)) {
                enterLiveRoom(view)
            }
        } finally {
            bindParams = previous
        }
    }
}
