/*
 * Binds a search-result hybrid ad card. On bind it looks up a CardController by the feed's ad key;
 * when the controller reports SHOW_FAILED the card is hidden and removed, otherwise the aweme is
 * loaded, logging and click parameters are attached, and views and callbacks are handed to the
 * controller. A HybridHolder built on the root view group drives playback of the card's item
 * views, and refreshLayout, unBind, brand status changes and the brand autoplay ability registered
 * in onViewCreated all start or stop play through it. The assem also answers custom background
 * height queries from a measured-height cache that unBind resets. Helpers come either from lazy
 * delegates or from nullable fields filled on first use, chosen once by lazyMode.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid

import X._03zp
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AdClickParams
import app.ui.AdCardUtils
import app.ui.AdHybridHost
import app.ui.AdHybridUtils
import app.ui.AdSource
import app.ui.AppConfig2
import app.ui.AppContext2
import app.ui.AssemBindable
import app.ui.AwemeAdUtils
import app.ui.BindArgs
import app.ui.BrandZoneEvent
import app.ui.CardController
import app.ui.ConfigProvider
import app.ui.ContainerUtils
import app.ui.ControllerState
import app.ui.DensityUtils3
import app.ui.DeviceChecks
import app.ui.EventListener3
import app.ui.FeatureFlags52
import app.ui.FeedIndexPath
import app.ui.FragmentFinder
import app.ui.FragmentUtils6
import app.ui.HeightCache
import app.ui.HybridCallback
import app.ui.HybridCardListener
import app.ui.HybridCardType
import app.ui.HybridHolder
import app.ui.LogParams
import app.ui.ParamsResolver
import app.ui.PhotoCardCallback
import app.ui.PlayerHolder
import app.ui.ReportMapBuilder
import app.ui.ReportPairBuilder
import app.ui.ReportParamBuilder
import app.ui.SafActivity
import app.ui.SafConfig
import app.ui.SafFragment
import app.ui.SearchAdHybridCardData
import app.ui.SearchFlags
import app.ui.SearchPageState
import app.ui.SearchSession
import app.ui.StringBuilderUtils
import app.ui.UpdateReason
import app.ui.ViewAttachListener9
import app.ui.ViewHolder2
import app.ui.ViewModelFactoryUtil
import app.ui.ViewTypeId
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.SAFExtensionKt
import com.ss.android.ugc.aweme.commercialize.ability.CustomBgGradientAbility
import com.ss.android.ugc.aweme.discover.model.SearchActivityCardBgData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardViewHolder
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.scope.SearchPlayerScope
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.common.theme.activitybg.ActivityCardThemeViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.hybrid.logger.BshCardVisibilityManager
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * cardType decides the brand-only paths: brand aweme collection, brand status handling, click
 * parameters and the locate-capable autoplay ability.
 */
class SearchAdHybridContentAssem(val cardType: HybridCardType):
        ReusedUISlotAssem<SearchAdHybridContentAssem>(), AssemBindable, CustomBgGradientAbility, AdHybridHost {

        /**
         * Used only when lazyMode is not below zero; filled on the first height query or unBind.
         */
        var heightCache: HeightCache? = null
        var hybridHolder: HybridHolder? = null
        var topFragmentAbility: SearchTopFragmentAbility? = null
        /**
         * Set on each onBind from the player service; null when the service is missing or after a
         * SHOW_FAILED state.
         */
        var cardController: CardController? = null
        var currentAweme: Aweme? = null
        var mixFeed: SearchMixFeed? = null
        /**
         * Logger made per bind for the ad key; receives onStart before binding and onBound after
         * it.
         */
        var hybridBinder: PhotoCardCallback? = null
        /**
         * Play flag toggled only by the non-brand autoplay ability.
         */
        var autoPlaying = false
        /**
         * Brand ads get the flattened values of the brand zone's dynamic aweme map; other card
         * types get null. A brand zone event later replaces the list.
         */
        var brandAwemes: List<Aweme>? = null
        var visibilityManager: BshCardVisibilityManager? = null
        /**
         * refreshLayout only acts while this is true; unBind sets it false.
         */
        var visible = false
        /**
         * Marks a refresh asked for while not visible, so it can be run later; cleared by
         * refreshLayout and unBind.
         */
        var pendingRelayout = false
        var cardListener: HybridCardListener? = null

        // Below zero the helpers come from lazy delegates, otherwise they are created on first use
        val lazyMode = FeatureFlags52.lazyInitMode

        val groupLazy = lazy { getView4() as? ViewGroup }
        val adContainerLazy = lazy { getView4().findViewById<ViewGroup>(R.id.theme_view_search_mix_ad_full_screen_video_center_container) }
        val coverImage = lazy { getView4().findViewById<SmartImageView>(R.id.ad_cover_image) }
        val adCardLazy = lazy { getContentView()?.findViewById<View>(R.id.ad_card_divider) }

        /**
         * The three lazy delegates are non-null exactly when lazyMode is below zero, which is what
         * makes the !! reads in the getters safe to reach.
         */
        val controllerLazy = if (lazyMode < 0) lazy { HybridHolder(groupLazy.value) } else null
        val topAbilityLazy = if (lazyMode < 0) lazy {
            AbilityLocator.find(
                AbilityLocator.storeOf(this), SearchTopFragmentAbility::class.java, null
            )
        } else null
        val heightCacheLazy = if (lazyMode < 0) lazy { HeightCache() } else null

        override fun onAbilityUpdate(ability: Ability2) {

        }

        override fun getTopOffset(): Int {
            return 0
        }

        /**
         * In field mode the holder is created on the first call with groupLazy.value, which is
         * null when the root view is not a ViewGroup, and is reused after that.
         */
        fun getHybridHolder(): HybridHolder {
            if (lazyMode < 0) {
                return controllerLazy!!.value
            }
            return hybridHolder ?: HybridHolder(groupLazy.value).also { hybridHolder = it }
        }

        /**
         * In field mode a null lookup result is not stored, so the next call searches again; the
         * lazy delegate keeps the first result, null included.
         */
        fun getTopAbility(): SearchTopFragmentAbility? {
            if (lazyMode < 0) {
                return topAbilityLazy!!.value
            }
            var ability = topFragmentAbility
            if (ability == null) {
                ability = AbilityLocator.find(
                    AbilityLocator.storeOf(this),
                    SearchTopFragmentAbility::class.java,
                    null
                )
                topFragmentAbility = ability
            }
            return ability
        }

        override fun onBeforeDestroy() {
            cardController?.onDestroy()
        }

        /**
         * While not visible the request is only recorded. Otherwise play is stopped before the
         * items are refreshed, and startPlay is posted to the container so it runs in a later
         * main-thread message rather than during the refresh; with no container, play stays
         * stopped.
         */
        fun refreshLayout() {
            if (!visible) {
                pendingRelayout = true
                return
            }
            pendingRelayout = false
            val holder = getHybridHolder()
            holder.stopPlay()
            holder.refreshItems()
            val group = holder.container
            if (group != null) {
                HandlerHook.viewPost(group, Runnable { holder.startPlay() })
            }
        }

        override fun onRecycled() {}

        /**
         * Removes this card's data from the adapter when the adapter control ability is found, and
         * hides the divider whichever way that lookup goes. Used on show failure and as the hide
         * callback given to the controller.
         */
        fun hideAdCard(data: SearchAdHybridCardData) {

            AbilityLocator.find(
                AbilityLocator.storeOf(this),
                SearchServiceCenter.AdapterControlAbility::class.java,
                null
            )?.removeItem(
                data,
                UpdateReason.UNDEFINED
            )

            adCardLazy.value?.let {
                ViewUtils.setVisibility(View.GONE, it)
            }
        }

        override fun onPreBind(item: Any?) {

        }

        override fun canBind(item: Any?): Boolean {
            return true
        }

        /**
         * Payloads are ignored; every partial update runs the full onBind.
         */
        override fun onBindPayloads(item: ViewHolder2, payloads: List<Any?>) {
            onBind(item)
        }

        override fun getLayoutId(): Int {
            return R.layout.search_ad_hybrid_content
        }

        /**
         * Heights are cached only for data that needs a custom height. For example, a first call
         * with measuredHeight 800 sees lastMeasuredHeight -1, computes the height and stores it. A
         * second call at 800 returns the stored value while it is positive. When the view is
         * remeasured to 900, the height is computed again. A null from computeBgHeight falls back
         * to the measured height.
         */
        override fun getCustomBgHeight(data: SearchActivityCardBgData?): Int {
            val cache = if (lazyMode < 0) heightCacheLazy!!.value else (heightCache ?: HeightCache().also { heightCache = it })
            val holder = getView4()

            if (data != null && AdHybridUtils.needsCustomHeight(data)) {
                val currentViewHeight = holder.measuredHeight
                if (currentViewHeight == cache.lastMeasuredHeight) {
                    val cachedHeight = cache.cachedHeight
                    if (cachedHeight > 0) {
                        return cachedHeight
                    }
                }
                cache.lastMeasuredHeight = currentViewHeight
                val finalHeight = AdHybridUtils.computeBgHeight(holder) ?: holder.measuredHeight
                cache.cachedHeight = finalHeight
                return finalHeight
            }
            return holder.measuredHeight
        }

        /**
         * When the device check asks for it, the root view's context is used in place of the given
         * one.
         */
        override fun wrapContext(context: Context): Context {
            if (DeviceChecks.useViewContext()) {
                return getView4().context
            }
            return context
        }

        /**
         * Reacts only for brand hybrid ads whose container exists and is VISIBLE. The SafFragment
         * is taken from the SAF host, or else found by walking up the container's fragment
         * parents. The walk needs the activity to be a SafActivity, and with SafConfig off it also
         * needs enableSAF; any failed check returns without posting or playing.
         */
        override fun onSearchAdBrandStatusChange(brandStatus: Int) {

            if (cardType != HybridCardType.BRAND_HYBRID_AD) {
                return
            }

            val controllerAssem = getHybridHolder()
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("onSearchAdBrandStatusChange, brandStatus = ")
                    .append(brandStatus)
            )
            val holder = controllerAssem.container
            if (holder == null || holder.visibility != View.VISIBLE) {
                return
            }
            // A found activity is checked before the fragment search, and the fragment's own
            // activity is checked again after it.
            val safFragment: SafFragment = SAFExtensionKt.getSafHost(holder.context)?.getFragment() ?: run {
                if (SAFExtensionKt.findActivity(holder.context) != null) {
                    val savedActivity = SAFExtensionKt.findActivity(holder.context)
                    if (SafConfig.isEnabled()) {
                        if (savedActivity !is SafActivity) {
                            return
                        }
                    } else {
                        if (savedActivity !is SafActivity) {
                            return
                        }
                        if (!savedActivity.enableSAF) {
                            return
                        }
                    }
                }
                var holderFragment: Fragment? = FragmentFinder.findFragment(holder) ?: return
                val fragmentActivity = holderFragment?.context?.let { SAFExtensionKt.findActivity(it) }
                if (SafConfig.isEnabled()) {
                    if (fragmentActivity !is SafActivity) {
                        return
                    }
                } else {
                    if (fragmentActivity !is SafActivity) {
                        return
                    }
                    if (!fragmentActivity.enableSAF) {
                        return
                    }
                }
                while (holderFragment != null) {
                    if (holderFragment is SafFragment) {
                        return@run holderFragment
                    }
                    holderFragment = holderFragment.parentFragment
                }
                // No SafFragment among the ancestors, so nothing is posted.
                return
            }
            val fragment = safFragment as Fragment
            val activity = fragment.activity ?: return
            // Brand status 1 posts true and any other value posts false to the theme view model's
            // live data; playback then starts.
            ViewModelFactoryUtil.of(fragment, activity)
                .get(ActivityCardThemeViewModel::class.java)
                ?.getBrandStatusLiveData()
                ?.postValue(brandStatus == 1)
            controllerAssem.startPlay()
        }

    /**
     * The item must be a SearchAdHybridCardData, because the cast is unchecked and any other type
     * throws. A feed without an ad key asks the service for the controller under an empty key.
     */
    override fun onBind(item: Any?) {
        val data = item as SearchAdHybridCardData

        val originFeed = data.feed

        mixFeed = originFeed

        brandAwemes = if (cardType == HybridCardType.BRAND_HYBRID_AD) {
            originFeed?.brandZoneCard?.dynamicAwemeMaps?.values?.flatten()
        } else {
            null
        }

        val finalAdData = data.feed?.let {
            AdCardUtils.getAdKey(it, cardType)
        }

        val playerHolder = PlayerHolder.instance
        cardController =
            playerHolder.getService()?.getCardController(
                finalAdData ?: "",
                false
            )

        // A controller that failed to show hides the content view, removes the card from the
        // adapter and is dropped, so none of the bind steps below run for it.
        if (cardController?.currentState == ControllerState.SHOW_FAILED) {
            ViewUtils.setVisibility(View.GONE, getContentView())
            hideAdCard(data)
            cardController = null
        } else {
            hybridBinder = playerHolder.getService()?.getLoggerFactory()
                ?.createLogger(null, finalAdData)
            hybridBinder?.onStart(null, AdSource.HYBRID_AD, finalAdData)

            // The divider is hidden for the first card in the list and shown for all others.
            if (ParamsResolver.getPosition(this) == 0) {
                adCardLazy.value?.let {
                    ViewUtils.setVisibility(View.GONE, it)
                }
            } else {
                adCardLazy.value?.let {
                    ViewUtils.setVisibility(View.VISIBLE, it)
                }
            }

            // An aweme is loaded only when none is bound yet. With no controller every call here
            // is a null-safe no-op, and currentAweme ends up null.
            if (cardController == null || cardController?.getBoundAweme() == null) {
                val combo = cardController?.findAdPayload(cardType)
                val cardData = AdCardUtils.getCardData(data.feed, cardType)

                cardController?.loadAweme(cardData, combo?.data)
            }

            currentAweme = cardController?.getBoundAweme()

            cardController?.let { controller ->
                val feed = mixFeed
                val aweme = currentAweme
                // Log parameters need both the feed and a bound aweme, otherwise null is set.
                // Search fields come from the hosting SearchJediMixFeedFragment when one is found,
                // and an empty feed request id falls back to that fragment's last request id.
                val logParams = if (feed != null && aweme != null) {
                    val rank = feed.rank
                    var requestId = feed.requestId ?: ""
                    val feedType = feed.feedType
                    var from = ""
                    var enterMethod = ""
                    var prefetchId = ""
                    var keyword = ""
                    if (FragmentUtils6.getHostActivity(getView4()) != null) {
                        val fragment = FragmentFinder.findFragment(getView4()) as? SearchJediMixFeedFragment
                        if (fragment != null) {
                            from = fragment.getEnterFrom()
                            enterMethod = fragment.searchParam?.enterMethod ?: ""
                            prefetchId = fragment.searchParam?.prefetchId ?: ""
                            keyword = fragment.searchParam?.keyword ?: ""
                            if (requestId.isEmpty()) {
                                requestId = fragment.getLastRequest(false)?.requestId ?: ""
                            }
                        }
                    }
                    LogParams(feedType, requestId, rank, from, enterMethod, keyword, prefetchId)
                } else {
                    null
                }
                controller.setLogParams(logParams)
            }

            // Click parameters are built only for brand ads with a found fragment and an aweme
            // carrying a creative id; in every other case null is passed. A failed fragment lookup
            // is caught and treated as no fragment.
            cardController?.let { controller ->
                var adClickParams: AdClickParams? = null
                if (cardType == HybridCardType.BRAND_HYBRID_AD) {
                    val fragment = runCatching {
                        FragmentFinder.findFragment(getView4()) as? SearchJediMixFeedFragment
                    }.getOrNull()
                    if (fragment != null) {
                        val searchTime = (AppContext2.of(fragment).getStore().getState() as SearchPageState).timestamp
                        val param = fragment.searchParam
                        val creativeId = currentAweme?.let { AwemeAdUtils.getCommonAdData(it) }?.creativeId
                        adClickParams = if (creativeId != null) {
                            val reportMap = param?.let { ReportMapBuilder.build(it) } ?: emptyMap()
                            val extra = ReportPairBuilder.merge(
                                ReportParamBuilder.build(getAssemContext(), fragment, param),
                                reportMap
                            ).second as String
                            val keyword = param?.keyword ?: ""
                            // A blank enter method falls back to the search source
                            val enterMethod = param?.enterMethod?.takeIf { !it.isBlank() } ?: param?.searchFrom
                            val enterFrom = fragment.getEnterFrom()
                            val sessionId = SearchSession.getSessionId()
                            val networkType = ConfigProvider.resolve(AppConfig2.get())
                            // Null when there is no last request; otherwise true for any non-zero
                            // cache flag.
                            val fromCache = fragment.getLastRequest(false)?.let { it.cacheFlag != 0 }
                            AdClickParams(
                                keyword, searchTime, enterMethod, enterFrom, sessionId,
                                extra, networkType, fromCache, creativeId
                            )
                        } else {
                            null
                        }
                    }
                }
                // The position flag matches the divider rule above. The two lambdas let the
                // controller hide this card or trigger refreshLayout.
                controller.bindView(
                    BindArgs(
                        currentAweme,
                        getAssemContext(),
                        coverImage.value,
                        adContainerLazy.value,
                        getView4() as? ViewGroup,
                        ParamsResolver.getPosition(this) != 0,
                        { hideAdCard(data) },
                        adClickParams,
                        HybridCallback(this),
                        { refreshLayout() }
                    )
                )
            }
            cardController?.bind()

            // The controller's hybrid view is attached to the root group under the search ad
            // hybrid card view type.
            cardController?.getHybridView()?.attach(ViewTypeId.SEARCH_AD_HYBRID_CARD.value, groupLazy.value)

            hybridBinder?.onBound()

            // Registering this assem as CustomBgGradientAbility in the card view holder's store
            // exposes getCustomBgHeight to that holder; it happens only when the holder is a
            // SearchCardViewHolder.
            val viewHolder = AbilityLocator.find(
                AbilityLocator.storeOf(this),
                SearchServiceCenter.CardCommonAbility::class.java,
                null
            )?.getViewHolder()
            if (viewHolder is SearchCardViewHolder) {
                AbilityLocator.register(
                    ContainerUtils.getAbilityStore(viewHolder),
                    this@SearchAdHybridContentAssem,
                    CustomBgGradientAbility::class.java,
                    null,
                    null
                )
            }

            // Called with this assem on the default EventBus; unBind calls LJJI with it.
            EventBus.getDefault()
                .LJIJJ(this@SearchAdHybridContentAssem)

            cardController?.getHybridView()?.setHost(this)

            cardController?.onBindFinished()
        }
    }

    /**
     * Annotated to run on the main thread, and replaces whatever onBind derived with the event's
     * aweme list.
     */
    @_03zp(threadMode = ThreadMode.MAIN)
    fun onReceiveBrandZoneAwemeListMerge(icb: BrandZoneEvent) {
        this.brandAwemes = icb.awemes
    }

    /**
     * Adds an attach listener to the card common ability; require is used here, not find. Brand
     * ads then register a locate-capable autoplay ability and return early. Other cards register a
     * flag-only ability only when the search autoplay flag is on. Registration failures are caught
     * and ignored in both cases.
     */
    override fun onViewCreated(holder: View) {

        AbilityLocator.require(
            AbilityLocator.storeOf(this),
            SearchServiceCenter.CardCommonAbility::class.java
        ).addViewAttachListener(ViewAttachListener9(this, 6))

        if (cardType == HybridCardType.BRAND_HYBRID_AD) {
            val autoPlayAbility = object : SearchServiceCenter.AutoPlayAbility {

                override fun play() {
                    getHybridHolder().startPlay()
                }

                override fun isPlaying(): Boolean {
                    val playing = getHybridHolder().playingAbility?.isPlaying() ?: false
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("isPlaying: ").append(playing)
                    )
                    return playing
                }

                // Clears the play request first, so a later stop does not leave it set; the
                // playing ability is stopped only when the holder has item views.
                override fun stop() {
                    val controller = getHybridHolder()
                    controller.playRequested = false
                    if (controller.itemViews.isNotEmpty()) {
                        controller.playingAbility?.stop()
                    }
                }

                override fun getDetectView(): View? {
                    return this@SearchAdHybridContentAssem.getView4()
                }
                override fun supportsLocate(): Boolean {
                    return true
                }

                override fun canAutoPlay(): Boolean {
                    return true
                }

                // The index is checked against the holder's item views, and the callback runs
                // whether or not it is in range. The rectangle asks for the view to be scrolled
                // into place; for example, a screen height of 2000 and a view height of 600 give a
                // rectangle 1300 tall.
                override fun locate(
                    tm: FeedIndexPath,
                    function: () -> Unit
                ) {
                    val controller = getHybridHolder()
                    val index = tm.index

                    if (index >= 0 && index < controller.itemViews.size) {
                        val view = ListProtector.get(controller.itemViews, index)
                        val screenHeight = DensityUtils3.getScreenHeight(view.context)
                        view.requestRectangleOnScreen(
                            Rect(
                                0, 0, view.width,
                                (screenHeight + view.height) / 2
                            )
                        )
                        val ability = HybridHolder.findAutoPlayAbility(view)
                        val child = tm.child
                        // isLocating stays true from here until the item's ability reports back
                        // from locate; the ability is stopped before it is moved to the child.
                        if (ability != null && child != null) {
                            controller.isLocating = true

                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                    .append("requstToLocate and locate to item: ")
                                    .append(ability)
                                    .append('.')
                            )
                            ability.stop()
                            ability.locate(child) {
                                controller.isLocating = false
                            }
                        }
                    }

                    function.invoke()
                }

                override fun resume() {
                }

                override fun getPlayerView(): View? {
                    return null
                }

                override fun addPlayListener(listener: EventListener3) {
                }

                override fun removePlayListener(listener: EventListener3) {
                }

                override fun setMediaType(mediaType: Int) {

                }
            }

            kotlin.runCatching {
                AbilityLocator.registerInScope(
                    this, SearchPlayerScope::class.java, autoPlayAbility,
                    SearchServiceCenter.AutoPlayAbility::class.java, null, null
                )
            }
            return
        }

        // This ability only toggles autoPlaying and never locates, so locate just runs its
        // callback.
        if (SearchFlags.enableAutoPlay) {
            val autoPlayAbility = object : SearchServiceCenter.AutoPlayAbility {

                override fun supportsLocate(): Boolean {
                    return false
                }

                override fun canAutoPlay(): Boolean {
                    return true
                }

                override fun play() {
                   autoPlaying = true
                }

                override fun isPlaying(): Boolean {
                    return autoPlaying
                }

                override fun stop() {
                   autoPlaying = false
                }

                override fun getDetectView(): View? {
                    return getView4()
                }

                override fun locate(
                    tm: FeedIndexPath,
                    function: () -> Unit
                ) {
                    function.invoke()
                }

                override fun resume() {
                }

                override fun getPlayerView(): View? {
                    return null
                }

                override fun addPlayListener(listener: EventListener3) {
                }

                override fun removePlayListener(listener: EventListener3) {
                }

                override fun setMediaType(mediaType: Int) {

                }
            }

            kotlin.runCatching {
                AbilityLocator.registerInScope(
                    this, SearchPlayerScope::class.java, autoPlayAbility,
                    SearchServiceCenter.AutoPlayAbility::class.java, null, null
                )
            }
        }
    }

    /**
     * Drops visibility and any pending refresh, unbinds the controller and stops play. Both cache
     * fields are reset to -1 so the next height query recomputes, since -1 matches no real
     * measured height before the first measure.
     */
    override fun unBind() {
        visible = false
        pendingRelayout = false
        cardController?.unBind()
        getHybridHolder().stopPlay()

        (if (lazyMode < 0) heightCacheLazy!!.value else (heightCache ?: HeightCache().also { heightCache = it })).apply {
            lastMeasuredHeight = -1
            cachedHeight = -1
        }

        EventBus.getDefault().LJJI(this)
    }
}
