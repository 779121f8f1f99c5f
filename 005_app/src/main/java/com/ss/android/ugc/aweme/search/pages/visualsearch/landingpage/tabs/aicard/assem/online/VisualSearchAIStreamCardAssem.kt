/*
 * Drives a visual-search AI answer card whose text streams in, on top of the shared online card
 * behaviour it inherits. Binding attaches a feed view model keyed by search and fragment, and
 * visibility changes use the stream's progress to decide expansion, timer updates and state flags.
 * The ask button runs two gated paths: a direct log-and-hide path when a config switch allows it,
 * otherwise a visibility and load-state check that expands top1 multi-summary cards. Opening a
 * video fills the shared feed list, routes to the detail page with search parameters and a
 * card-centred animation, then logs show and click events.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.online

import app.ui.ViewAnimationOptions
import app.ui.EventTypeChecker
import app.ui.AssemVMFactory
import helpers.AbilityLocator
import helpers.AssemExt
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import helpers.ViewModelStoreProvider
import app.ui.ParamsHolder
import app.ui.AssemArgsProvider
import helpers.AssemHost
import app.ui.CacheManager2
import app.ui.AppContext2
import app.ui.SearchSessionHolder
import app.ui.SearchInfo2
import app.ui.SearchSessionCenter
import app.ui.ScrollPadding
import app.ui.CardRequest
import app.ui.SearchKeyStore
import app.ui.SearchLogUtils
import app.ui.FoldTextView
import helpers.FoldTextFinder
import app.ui.ExperimentFlags7
import app.ui.CardType3
import app.ui.FeatureFlags117
import app.ui.SearchDetailParams
import app.ui.ExperimentFlag30
import app.ui.CardLogger
import app.ui.TrackingUtils2
import app.ui.AwemeTracker
import app.ui.ExpandRunnable2
import app.ui.KeyBuilder
import app.ui.LoadState44
import app.ui.MultiVideoPositionFinder
import app.ui.VmFactory
import app.ui.VmCallback
import app.ui.VmKey
import app.ui.LoadingState27
import app.ui.CardData3

import adapters.ViewPostRunnable

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.AnchorCustomData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.enterpriseType
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.rank
import com.ss.android.ugc.aweme.feed.model.sourceBtmToken
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchOnlinePovCardAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchResultPageTakoEntryConfig
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.assem.IVisualSearchAICardRootAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.detailfeed.VisualSearchAICardFeedSharedVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchPageListAbility

class VisualSearchAIStreamCardAssem : VisualSearchOnlineCardAssem(CardType3.VISUAL_ONLINE_AI_CARD) {

    /**
     * Shared feed view model and the key it was fetched with; onBind compares the key to avoid
     * fetching the model again, and openDetail writes the video list into it.
     */
    var feedSharedVm: VisualSearchAICardFeedSharedVM? = null
    var feedKey: String? = null


    /**
     * True only when the bound card's fusion block exists and reports expand style; a missing
     * fusion block yields false.
     */
    override fun isExpandStyle(): Boolean {
        return (apiComponent?.let { (it as ParamsHolder).cardData } as CardData3).fusionBlock?.isExpandStyle == true
    }

    /**
     * Card tag passed to the show log in openDetail.
     */
    val cardTag: String = "visual_search_ai_card"

    /**
     * Sizes the expandable layout for streaming: the maximum height comes from the bound card
     * data, and animation is turned off before a posted runnable runs once the view is attached to
     * a message queue.
     */
    override fun applyLayout() {
        expandLayout?.apply {
            if (streamEnabled) {
                setMaximumHeight((apiComponent?.let { (it as ParamsHolder).cardData } as CardData3).maxHeight)
                // With the experiment on and a max height of 600, the initial fixed height is 599;
                // with it off, or no card data, null is passed.
                val height: Int? = if (ExperimentFlag30.isEnabled()) cardData?.maxHeight?.minus(1) else null
                setInitialFixedHeight(height)
                setEnableAnim(false)
                assemContext?.let {
                    HandlerHook.viewPost(this, ViewPostRunnable(this, it, 1))
                }
            }
        }
    }

    /**
     * Lazily finds the fold text view whose stream state (position against text length) tells
     * onVisibilityChanged whether streaming has finished.
     */
    val foldTextLazy: Lazy<FoldTextView?> = lazy(FoldTextFinder(this))

    /**
     * Fixed at true, so isStreamCard always reports a stream card and the applyLayout branch
     * always runs.
     */
    val streamEnabled = true

    override fun isStreamCard(): Boolean = streamEnabled

    override fun isAnimatable(): Boolean = true

    /**
     * Builds the feed key from the current search key and the hosting fragment's hash code, using
     * "0" when there is no fragment, so each search in each fragment gets its own shared model.
     */
    override fun onBind(data: CardData3) {
        super.onBind(data)
        val searchKey = (searchContextAbility()?.searchHolder()?.info() as SearchInfo2?)?.searchKey
        val fragment = AssemExt.getFragment(this)
        val newFeedKey = KeyBuilder.build(
            searchKey,
            (fragment?.hashCode() ?: 0).toString()
        )

        // Rebinding with the same key keeps the already fetched model; a new search or fragment
        // fetches a fresh one.
        if (feedSharedVm != null && feedKey == newFeedKey) return

        feedSharedVm = ViewModelLazy2(
            VisualSearchAICardFeedSharedVM::class,
            VmKey(newFeedKey),
            AssemVMFactory(),
            ViewModelOwnerProvider.of(this),
            ViewModelStoreProvider.of(this),
            VmFactory(),
            VmCallback(this),
            AssemHost(this, true, true),
            AssemArgsProvider(this)
        ).value as VisualSearchAICardFeedSharedVM
        // Stored only after the model is set, so a failed fetch leaves the old key and forces a
        // retry on the next bind.
        feedKey = newFeedKey
    }

    override fun resetState() {
    }

    /**
     * Reacts to the card entering or leaving the screen: works out whether streaming is done,
     * refreshes the root timer, updates visibleFlag, then either rebinds or collapses, and finally
     * mirrors visibility into the state holder and view models.
     */
    override fun onVisibilityChanged(visibility: Int, isVisible: Boolean) {
        // Finished only when loading succeeded and the streamed position has reached the text end;
        // for a 120-character text, position 120 counts as finished and position 80 does not.
        val streamFinished =
            aiCardViewModel().state.loadState == LoadState44.SUCCESS && foldTextLazy.value?.let {
                it.streamState.position >= it.streamState.text.length
            } == true

        val cardData = cardData ?: return

        val lastLoadTime = cardViewModel().state.lastLoadTime
        val isTop1MoreDetailStyle = cardData.feed.top1MultiSummary?.moreDetailAction == 2
        // Forced cards always force the timer; top1 multi-summary cards force it while visible or
        // while text is still streaming.
        val forceShow: Boolean = cardData.isForced || (isTop1MoreDetailStyle && (isVisible || !streamFinished))

        val host = AbilityLocator.hostOf(this)
        AbilityLocator.locate(host, IVisualSearchAICardRootAbility::class.java, null)
            ?.updateTimer(lastLoadTime, forceShow)

        // 流式输出未结束且不可见时，保持原有状态
        if (streamFinished || isVisible) {
            // A finished card that scrolls away keeps visibleFlag equal to its expand style; a
            // visible card always clears it.
            visibleFlag = if (streamFinished && !isVisible) {
                isExpandStyle()
            } else {
                false
            }
        }

        // Visible cards are rebound and the POV card ability is refreshed; hidden cards are
        // collapsed only when expand style and finished, otherwise just get the scroll padding
        // applied.
        if (isVisible) {
            bindCardData(cardData)
            onBindFinished()
            AbilityLocator.locate(
                abilityHost, ISearchOnlinePovCardAbility::class.java, null
            )?.refresh()
        } else {
            if (isExpandStyle() && streamFinished) {
                setExpanded(false, false)
            } else {
                cardView?.apply {
                    ScrollPadding.apply(this)
                }
            }
        }

        cardStateHolder().flag = isVisible
        cardViewModel().updateFlag(isVisible)

        // Despite the local name, this is the AI card view model; its loading state records the
        // current visibility.
        val feedSharedVm = aiCardViewModel()
        feedSharedVm.setState(LoadingState27(isVisible))
    }

    /**
     * Resolves the list through the smart search page list ability, returning null when the
     * ability is not found.
     */
    override fun getPageRecyclerView(): RecyclerView? =
        AbilityLocator.locate(
            AbilityLocator.hostOf(this), ISmartSearchPageListAbility::class.java, null
        )?.pageList()

    override fun isAskButtonEnabled(): Boolean {
        return true
    }

    /**
     * Strips newlines from the carried-in text, so "a\nb" becomes "ab"; returns an empty string
     * when there is no text.
     */
    override fun getQuestionText(): String {
        return cardData?.takoSearchCarryInItem?.text?.replace("\n", "") ?: ""
    }

    override fun getClickEventName(): String {
        return "click_ask_button"
    }

    override fun getAskTitle(searchInfo: SearchInfo2?): String {
        return context?.getString(2131847179) ?: ""
    }

    override fun getBotName(): String {
        return "visual_search_tikbot"
    }

    override fun getButtonType(): String {
        return "ask_button"
    }

    /**
     * Handles the ask button through two paths: a quick path that only logs and hides the search
     * bar, and a gated path that can expand a top1 multi-summary card.
     */
    override fun onAskClick(
        index: Int?,
        key: String?,
        extraParams: Map<String, String>?
    ) {
        // The quick path runs only when the config allows clicks and the load state is neither a
        // failure nor still loading or initialized; any other state falls through to the gated
        // path.
        if (VisualSearchResultPageTakoEntryConfig.aiCardClickableEnabled()) {
            val loadState =
                aiCardViewModel().state.loadState
            if (loadState != LoadState44.FAIL && loadState != LoadState44.FAIL_TNS && loadState != LoadState44.STREAM_FAIL) {
                val loadState1 = aiCardViewModel().state.loadState
                if (loadState1 != LoadState44.LOADING && loadState1 != LoadState44.INITIALIZED) {
                    logButtonClick(key)
                    AbilityLocator.locate(
                        AbilityLocator.hostOf(this),
                        IVisualSearchRootFragmentAbility::class.java,
                        null
                    )?.hideSearchBar()
                    return
                }
            }
        }

        // 仅当卡片显示时，提问按钮才能生效
        if (cardView?.visibility == View.VISIBLE || isPageShown) {
            // A blocking root ability cancels the click.
            if (AbilityLocator.locate(
                    AbilityLocator.hostOf(this), IVisualSearchAICardRootAbility::class.java, null
                )?.isBlocking() == true
            ) {
                return
            }
            // Needs either a successful load or cached data; otherwise there is nothing to ask
            // about.
            if (aiCardViewModel().state.loadState != LoadState44.SUCCESS && aiCardViewModel().state.hasCachedData != true) {
                return
            }

            val isTop1MoreDetailStyle =
                cardData?.feed?.top1MultiSummary?.moreDetailAction == 2
            // top1多头条场景下，非“查看更多”入口不支持提问
            if (isTop1MoreDetailStyle) {
                if (!isFromSeeMore) {
                    SearchLogUtils.logTop1ClickFail("see_more", commonLogParams)
                    return
                }
                // Hands the card's last load time to the root ability and stops autoplay before
                // expanding, so the expanded card is not competing with playing video.
                val lastCardReloadTime = cardViewModel().state.lastLoadTime
                AbilityLocator.locate(
                    AbilityLocator.hostOf(this), IVisualSearchAICardRootAbility::class.java, null
                )?.setLastLoadTime(lastCardReloadTime)

                AbilityLocator.locate(
                    AbilityLocator.hostOf(this), IVisualSearchAutoPlayAbility::class.java, null
                )?.setAutoPlay(false)

                // Cards outside the top1 multi-summary style end after the checks above without
                // expanding or logging.
                setExpanded(true, false)

                logButtonClick(key)
            }
        }

    }

    /**
     * Keeps resumeFlag and visibleFlag opposite, hides the card view, and posts the expand or
     * collapse runnable so it runs on the layout's message queue rather than inside the current
     * call.
     */
    override fun setExpanded(isExpand: Boolean, isFromUser: Boolean) {
        resumeFlag = isExpand
        visibleFlag = !isExpand
        ScrollPadding.apply(cardView)
        updateVisibility(
            View.INVISIBLE, buildCardState(apiComponent?.let { (it as ParamsHolder).cardData } as CardData3?)
        )
        expandLayout?.apply {

            HandlerHook.viewPost(
                this, ExpandRunnable2(
                    isExpand, this@VisualSearchAIStreamCardAssem, this, isFromUser
                )
            )
        }
    }

    /**
     * Logs a result click with the card view model's cached id; the session id is added only when
     * one exists and abase_id falls back to an empty string.
     */
    fun logButtonClick(buttonType: String?) {
        val cardId = (cardViewModel().state).featureEnabledCache
        val extraParams = mutableMapOf<String, String?>().apply {
            put("button_type", buttonType)
            SearchSessionHolder.currentSessionId()?.apply {
                put("end_to_end_search_session_id", this)
            }
            put("abase_id", cardData?.abaseId ?: "")
        }

        SearchLogUtils.logResultClick(cardId, extraParams)
    }

    /**
     * Opens the detail page for the tapped video and logs both a show event and a post-click event
     * for it.
     */
    override fun openDetail(aweme: Aweme, list: List<Aweme>?) {
        startTime = System.currentTimeMillis()

        // A non-empty passed list wins; otherwise the card's own list is used, and with neither
        // the shared list is left untouched.
        val dataList = if (!list.isNullOrEmpty()) list else cardData?.listData

        if (dataList != null) {
            // Clears then refills the shared model's list so the detail feed sees exactly this
            // card's videos in order.
            feedSharedVm?.let { sharedVm ->
                (sharedVm.awemeList as ArrayList<Aweme>).clear()
                (sharedVm.awemeList as ArrayList<Aweme>).addAll(dataList)
            }
        }
        // Without an activity nothing is opened or logged, but the start time and shared list have
        // already been updated.
        val activity = AssemExt.getActivity(this) ?: return
        var activityOptions: ViewAnimationOptions? = null

        val cardCommonAbility =
            AbilityLocator.require(
                abilityHost,
                SearchServiceCenter.CardCommonAbility::class.java
            )

        val card = cardCommonAbility.getViewHolder().itemView
        val request = CardRequest(
            card,
            aweme,
            searchParams = SearchKeyStore.get(abilityHost),
        )
        val view = request.view
        val searchParams = request.searchParams
        // The transition starts from the card view's centre, so a 400 by 300 view animates from
        // point 200, 150 with zero initial size.
        if (view != null) activityOptions = ViewAnimationOptions.create(
            view, view.width / 2, view.height / 2, 0, 0
        )

        // Clears the cache before routing so the detail page does not pick up a previous entry.
        CacheManager2.setCache(null)
        val routeBuilder: SmartRoute = SmartRouter.buildRoute(activity, "//aweme/detail")
        routeBuilder.withParam("id", aweme.aid)
        routeBuilder.withParam("refer", "visual_search")
        routeBuilder.withParam("video_from", "from_visual_search_ai_card")
        routeBuilder.withParam("search_detail", SearchDetailParams.current())
        routeBuilder.withParam("profile_enterprise_type", aweme.enterpriseType)
        aweme.sourceBtmToken?.let {
            routeBuilder.withParam("source_btm_token", it)
        }

        routeBuilder.withParam("page_type", 18)
        routeBuilder.withParam("search_keyword", "")
        routeBuilder.withParam("is_update_search_result_id", true)
        routeBuilder.withParam("search_id", searchParams?.searchId)
        routeBuilder.withParam("playlist_search_id", searchParams?.searchId)
        routeBuilder.withParam("is_from_video", 1)

        routeBuilder.withParam("key_search_type", searchParams?.keySearchType)
        routeBuilder.withParam("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 65280)
        routeBuilder.withParam("tns_ban_type", searchParams?.tnsBanType)

        routeBuilder.withParam("use_scenario", searchParams?.useScenario)
        routeBuilder.withParam("previous_page", "visual_search")

        routeBuilder.withParam(
            "search_session_id",
            SearchSessionCenter.getSession(
                AssemExt.getFragment(this), AssemExt.getFragment(this)?.activity
            )?.immutableData?.searchSessionModel?.searchSessionId
        )

        val product = request.product
        // Product data, when present, is wrapped into anchor custom data together with the group
        // id of the last search video.
        product?.let {
            val logParams = TrackingUtils2.buildProductParams(
                aweme, it, searchParams
            )
            logParams["last_from_group_id"] =
                SearchSessionCenter.getSearchData(
                    AssemExt.getFragment(this), AssemExt.getFragment(this)
                )?.searchVideoModel?.groupId ?: ""
            routeBuilder.withParam(
                "feed_anchor_custom_data",
                AnchorCustomData(
                    true,
                    true,
                    TrackingUtils2.wrapFeedParams(logParams),
                    null,
                    null,
                    null,
                    null
                )
            )
        }

        // Every extra request parameter is passed as a string route parameter.
        request.extraParams?.forEach { (t, u) ->
            routeBuilder.withParam(t as String, u as String)
        }

        // The animation bundle and its marker flag are added together, only when a view was
        // available.
        if (activityOptions != null) {
            routeBuilder.withBundleAnimation(activityOptions.toBundle())
            routeBuilder.withParam("activity_has_activity_options", true)
        }

        AssemExt.getFragment(this)?.view?.let {
            // With the feature flag on, the fragment root view gets an e-commerce track node
            // carrying the search id and this video's id.
            if (FeatureFlags117.isEnabled()) {
                pluggableSpi(IEcomSearchService::class.java)?.bindTrackNode(
                    it,
                    "c0",
                    "d0",
                    mutableMapOf(
                        "search_id" to (searchParams?.searchId ?: ""),
                        "search_result_id" to aweme.aid
                    ),
                    null
                )
            }
        }

        // The route opens before logging, so later log failures cannot stop navigation.
        routeBuilder.open()
        AwemeTracker.track(aweme)

        val layoutManager = recyclerView?.layoutManager
        // -1 means no layout manager or view was available; the search params position takes
        // precedence when present.
        val takoPosition =
            if (layoutManager != null && view != null) layoutManager.getPosition(view) else -1

        val position = searchParams?.position
        val requestId = searchParams?.searchId ?: ""

        // Sets the request id on the video before the click parameters below read it back.
        aweme.setRequestId(requestId)

        val docId = cardData?.feed?.providerDocIdStr ?: ""
        val groupId = aweme.aid ?: ""

        val info = AppContext2.get().searchHolder()
            .info() as SearchInfo2

        val fusionBlockList = cardData?.fusionBlock?.fusionBlockList
        val result = MultiVideoPositionFinder.find(
            aweme,
            fusionBlockList,
            searchParams?.searchId,
            null
        )
        // Position details found among the fusion blocks are merged into the show log; when none
        // are found, nothing is added.
        val logParams = result?.toMap() ?: emptyMap()

        val extraParams = mutableMapOf<String, String?>(
            "enter_from_channel" to info.enterFromChannel,
            "abase_id" to (cardData?.abaseId ?: ""),
        ).also {
            it.putAll(logParams)
            // Sales banner ids are logged only when the experiment is off and each id is
            // non-empty.
            if (!ExperimentFlags7.isEnabled()) {
                val salesBannerId = info.salesBannerId
                if (salesBannerId != null && salesBannerId.isNotEmpty()) {
                    it["enter_sales_banner_id"] = salesBannerId
                }
                val salesBannerProductCardId = info.salesBannerProductCardId
                if (salesBannerProductCardId != null && salesBannerProductCardId.isNotEmpty()) {
                    it["enter_sales_banner_product_card_id"] = salesBannerProductCardId
                }
            }
        }

        CardLogger.logShow(
            view,
            cardTag,
            aweme,
            "",
            position ?: takoPosition,
            docId,
            groupId,
            info.enterMethod,
            false,
            extraParams
        )

        val postClickParams = hashMapOf<String, String?>(
            "token_type" to "video",
            "is_aladdin" to 0.toString(),
            "search_result_id" to aweme.aid,
            "rank" to aweme.rank.toString(),
            "is_search_scene" to "1",
            "search_keyword" to "",
            "search_type" to "general",
            "search_id" to (searchParams?.searchId ?: ""),
            "search_enter_position" to "video",
            "enter_position" to "video",
            "last_from_group_id" to (SearchSessionCenter.getSearchData(
                AssemExt.getFragment(this), AssemExt.getFragment(this)
            )?.searchVideoModel?.groupId ?: ""),
            "is_from_video" to "1",
            "search_entrance" to (SearchSessionCenter.getSearchData(
                AssemExt.getFragment(this), (AssemExt.getFragment(this)?.requireActivity())
            )?.searchCommonModel?.enterFrom ?: ""),
            "list_item_id" to aweme.aid,
            "enter_from_merge" to (searchParams?.searchEntryFrom
                ?: ""),
            "request_id" to (aweme.requestId ?: ""),
            "enter_method" to if (aweme.isLive) "live_cover" else "video_cell",
            "group_id" to aweme.aid
        )

        // Mob parameters are added last, so any key they share with the click parameters replaces
        // the earlier value.
        postClickParams.putAll(
            AbilityLocator.require(abilityHost, SearchServiceCenter.MobAbility::class.java)
                .getMobParams()
        )

        EventTypeChecker.report(
            postClickParams, false
        )
    }

    /**
     * enter_method and enter_from_channel are always present, as empty strings when missing; the
     * other keys appear only when their values are non-null, and the sales banner keys also need
     * the experiment off and a non-empty value.
     */
    override fun buildLogParams(info: SearchInfo2?): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("enter_method", info?.enterMethod ?: "")
            put("enter_from_channel", info?.enterFromChannel ?: "")
            info?.let {
                it.enterGroupId?.let {
                    put("enter_group_id", it)
                }
                it.reqSearchEnterFrom?.let {
                    put("req_search_enter_from", it)
                }
                it.reqSearchEnterMethod?.let {
                    put("req_search_enter_method", it)
                }
            }

            if (!ExperimentFlags7.isEnabled()) {
                info?.salesBannerId?.takeIf { it.isNotEmpty() }?.let {
                    put("enter_sales_banner_id", it)
                }

                info?.salesBannerProductCardId?.takeIf { it.isNotEmpty() }?.let {
                    put("enter_sales_banner_product_card_id", it)
                }
            }
        }
    }

    /**
     * Delegates to the feelgood host when one exists; otherwise nothing happens.
     */
    override fun dismiss() {
        feelgoodHost()?.dismiss()
    }

}
