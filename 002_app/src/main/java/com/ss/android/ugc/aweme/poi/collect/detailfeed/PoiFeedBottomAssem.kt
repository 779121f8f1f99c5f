/*
 * Draws a bottom bar for a place shown in a feed, and sends taps on it either to a place detail
 * page or to a product shelf page. In onViewCreated the assem finds its child views and builds a
 * PoiBottomBarDescLayout from the prompt and rating views. It also subscribes to
 * PoiCollectBottomBarViewModel, so that poiInfo, poiStruct and guidanceInfo follow the latest
 * BottomBarState. Other components reach it through the PoiFeedBottomAbility that it registers in
 * onCreate and removes in onDestroy. bindPoiStatus redraws the score or description area, using a
 * favourite count adjusted to the new collected state. Both navigation methods read the fields
 * that the subscription fills, plus two lazily resolved hierarchy objects, so they send null place
 * data until the first state arrives.
 */
package com.ss.android.ugc.aweme.poi.collect.detailfeed

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.PoiDataStruct
import com.ss.android.ugc.aweme.poi.ProductGuidanceInfo
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import common.AbilityLocator
import common.ActionButton
import common.AssemHostUtils
import common.AssemVMLazies
import common.AttrResolver
import common.BottomBarCallbacks
import common.BottomBarRenderer
import common.BottomBarState
import app.ui.BtmTokenBuilder
import common.CollectHierarchy
import common.DefaultVMFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventCallback
import app.ui.EventReporter
import common.HierarchyDataKey
import common.HierarchyDataLazy
import common.HostVMScope
import common.JsonUtils
import common.MobParamUtils
import common.OwnerVMScope
import common.PoiAnchorMobData
import app.ui.PoiBottomBarDescLayout
import app.ui.PoiCommonParamsProvider
import common.PoiFeedBottomHierarchyData
import app.ui.PoiInfo
import common.RecommendScoreView
import common.ScoreBarExperiment
import common.ScoreEventParams
import common.ScoreFormatter
import app.ui.SearchServiceProxy
import common.ShelfFilterParser
import app.ui.SubscribeHelper
import common.ViewUtils
import common.ViewVisibility
import online.lihon.tiktok.R
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Serves as its own PoiFeedBottomAbility: bindBottomView and bindPoiStatus are the entry points
 * for other components, and getEventParams supplies the shared tracking fields.
 */
class PoiFeedBottomAssem : UISlotAssem(), PoiFeedBottomAbility {
    override fun ur(): Int = R.layout.ebp

    /**
     * Scoped to the assem's owner. Its state feeds the place fields through the subscription, and
     * its state_2 supplies the video aid and groupId used when routing.
     */
    val bottomBarViewModel: PoiCollectBottomBarViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.ownerFor(this, PoiCollectBottomBarViewModel::class),
        OwnerVMScope,
        DefaultVMFactory,
        { PoiCollectBottomBarViewModel::class.java.name },
        { it },
        null,
        true,
    )

    /**
     * Resolved from the supervisor under the key "PoiCollectHierarchyData". collectHierarchy stays
     * null until that data exists, so every read of it in this class goes through a safe call.
     */
    val hierarchyLazy = HierarchyDataLazy<CollectHierarchy>(checkSupervisorPrepared(), HierarchyDataKey(this, CollectHierarchy::class.java, "PoiCollectHierarchyData"))
    val collectHierarchy: CollectHierarchy?
        get() = hierarchyLazy.value

    /**
     * Resolved with HostVMScope, unlike bottomBarViewModel, which is owner-scoped.
     */
    val poiCollectStatusViewModel: PoiCollectStatusViewModel by AssemVMLazies.create(
        this,
        AssemVMLazies.ownerFor(this, PoiCollectStatusViewModel::class),
        HostVMScope,
        DefaultVMFactory,
        { PoiCollectStatusViewModel::class.java.name },
        { it },
        null,
        true,
    )

    /**
     * Supplies rank, sessionId, common tracking params and the shelf inputs (enterFrom, adClickId,
     * merchant and product ids, router and track params); it is null until provided.
     */
    val feedHierarchyLazy = HierarchyDataLazy<PoiFeedBottomHierarchyData>(checkSupervisorPrepared(), HierarchyDataKey(this, PoiFeedBottomHierarchyData::class.java, "PoiFeedBottomHierarchyData"))
    val feedHierarchy: PoiFeedBottomHierarchyData?
        get() = feedHierarchyLazy.value

    val seenKeys: MutableSet<String> = LinkedHashSet<String>()
    var pageSource: String = ""

    /**
     * Written only by the view-model subscription. bindPoiStatus compares its poiId with the
     * incoming one to drop updates meant for other places.
     */
    var poiInfo: PoiInfo? = null
    /**
     * These view references stay null until onViewCreated, and findViewById may leave any of them
     * null, so later code reaches them through safe calls or early returns.
     */
    var titleView: TuxTextView? = null
    var coverImage: SmartImageView? = null
    var coverView: View? = null
    var coverBadge: View? = null
    var scoreContainer: View? = null
    var scoreIcon: TuxIconView? = null
    var scoreText: TuxTextView? = null
    var cellAssem: RecommendScoreView? = null
    var ratingContainer: View? = null
    var ratingView: View? = null
    var promptText: TuxTextView? = null
    var dealsButton: ActionButton? = null
    var feedGroup: ViewGroup? = null
    var poiStruct: PoiDataStruct? = null
    var descLayout: PoiBottomBarDescLayout? = null
    var guidanceInfo: ProductGuidanceInfo? = null

    /**
     * Registering makes this instance findable as PoiFeedBottomAbility; the matching unregister in
     * onDestroy stops callers from reaching a destroyed assem.
     */
    override fun onCreate() {
        super.onCreate()
        AbilityLocator.register(this, this, PoiFeedBottomAbility::class.java, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        AbilityLocator.unregister(this, PoiFeedBottomAbility::class.java, null)
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // The colour is resolved from a theme attribute through a themed wrapper context; if the
        // attribute yields nothing, the layout's own text colour stays.
        titleView = rootView.findViewById<TuxTextView>(R.id.s1a).apply {
            AttrResolver.resolveColor(R.attr.a2a, ContextThemeWrapper(this.context, R.style.y1))?.let { setTextColor(it) }
        }
        coverImage = rootView.findViewById(R.id.k0n)
        coverView = rootView.findViewById(R.id.k0p)
        coverBadge = rootView.findViewById(R.id.k0q)
        scoreContainer = rootView.findViewById(R.id.s6t)
        scoreIcon = rootView.findViewById(R.id.s6w)
        scoreText = rootView.findViewById(R.id.s6v)
        cellAssem = rootView.findViewById(R.id.s8w)
        ratingContainer = rootView.findViewById(R.id.s6q)
        ratingView = rootView.findViewById(R.id.sax)
        promptText = rootView.findViewById<TuxTextView>(R.id.ruv).apply {
            AttrResolver.resolveColor(R.attr.a2d, ContextThemeWrapper(this.context, R.style.y1))?.let { setTextColor(it) }
        }
        dealsButton = rootView.findViewById(R.id.view_deals_btn)
        // The height is a fixed 36dp, converted to pixels before it is set.
        dealsButton?.setHeight(DimenUtils.toPx(DpConverter.dp(36)))
        dealsButton?.setTuxFont(52)
        dealsButton?.maxLines = 1
        feedGroup = rootView.findViewById(R.id.ee3)
        val promptView = promptText
        val ratingView = ratingView
        // descLayout exists only when both the prompt view and the rating view were found; without
        // it, bindPoiStatus and updateScore return before drawing anything.
        if (promptView != null && ratingView != null) {
            descLayout = PoiBottomBarDescLayout(promptView, ratingContainer, ratingView, scoreContainer, feedGroup, { view: View -> openPoiDetail(view) })
        }

        // The selector passes the whole state through, so each new BottomBarState replaces all
        // three place fields together.
        SubscribeHelper.subscribe(this, bottomBarViewModel, { state: BottomBarState -> state }, null, { state: BottomBarState ->
            poiInfo = state.poiInfo
            poiStruct = state.poiStruct
            guidanceInfo = state.guidanceInfo
        }, 6)

        // The shelf opens from either the wider click area or the button itself; the place click
        // area opens the detail page.
        ViewUtils.setClickListener(View.OnClickListener { openShelf(it) }, rootView.findViewById<View>(R.id.view_deals_click_area))
        dealsButton?.let { ViewUtils.setOnClick(it, View.OnClickListener { view -> openShelf(view) }) }
        ViewUtils.setClickListener(View.OnClickListener { openPoiDetail(it) }, rootView.findViewById<View>(R.id.view_poi_click_area))
    }

    override fun bindBottomView(view: View) {
        openPoiDetail(view)
    }

    /**
     * Updates for a different place are ignored. Depending on the experiment, either the
     * recommend-score bar is drawn, or the plain score is reset and the description is bound, each
     * with the adjusted favourite count.
     */
    override fun bindPoiStatus(poiId: String?, isCollected: Boolean) {
        if (poiId != poiInfo?.poiId) {
            return
        }
        if (ScoreBarExperiment.isEnabled()) {
            updateScore(poiStruct, favCount(isCollected))
            return
        }
        // The score container's visibility is settled first, so the description binding that
        // follows sees the final score state.
        resetScoreViews(poiStruct)
        val layout = descLayout ?: return
        val resolvedFavCount = favCount(isCollected)
        val poiStruct = poiStruct
        BottomBarRenderer.bindDesc(
            layout = layout,
            favCount = resolvedFavCount,
            locationDesc = poiStruct?.locationDesc,
            categoryName = poiStruct?.categoryName,
            rank = feedHierarchy?.rank ?: 0,
            resources = LJJIZ().resources,
        )
    }

    /**
     * The score shows only when rank is 3 or 4, a score is present and noRating is not true;
     * otherwise the container is hidden. Example: rank 3, score 4.5, noRating null shows the
     * formatted 4.5, while rank 2 with the same data hides it.
     */
    fun resetScoreViews(poiStruct: PoiDataStruct?) {
        val summary = poiStruct?.reviewSummary
        val rank = feedHierarchy?.rank
        if (rank != null && (rank == 3 || rank == 4) && summary != null && summary.score != null && summary.noRating != true) {
            scoreContainer?.let { ViewVisibility.show(it) }
            scoreIcon?.let { ViewVisibility.show(it) }
            val formattedScore = ScoreFormatter.format(summary.score ?: 0.0, summary.scoreDisplay)
            scoreText?.text = formattedScore
            return
        }
        // hide the score container when not in the target rank range
        val scoreContainer = scoreContainer
        if (scoreContainer != null) {
            ViewVisibility.hide(scoreContainer)
        }
    }

    /**
     * Draws nothing if descLayout or any of the three score views is missing. Rank defaults to 0
     * when no feed hierarchy exists.
     */
    fun updateScore(poiStruct: PoiDataStruct?, favCount: Long) {
        val recommendScore = poiStruct?.recommendScore
        val layout = descLayout ?: return
        val container = scoreContainer ?: return
        val icon = scoreIcon ?: return
        val text = scoreText ?: return
        // A blank place id is passed on as null rather than as an empty string.
        val poiId = poiStruct?.poiId?.takeIf { it.isNotBlank() }
        // Score event params are built only when a recommend score exists; they carry fixed page
        // and module names plus the score's collect info.
        val scoreEventParams = recommendScore?.let {
            val params = LinkedHashMap<String, String>()
            MobParamUtils.appendCollectInfo(it.collectInfo, params)
            ScoreEventParams("post_inner_page", "poi_bottom_bar", params)
        }
        BottomBarRenderer.bindScore(
            layout = layout,
            scoreContainer = container,
            scoreIcon = icon,
            scoreText = text,
            score = poiStruct?.reviewSummary?.score,
            scoreDisplay = poiStruct?.reviewSummary?.scoreDisplay,
            noRating = poiStruct?.reviewSummary?.noRating,
            rank = feedHierarchy?.rank ?: 0,
            locationDesc = poiStruct?.locationDesc,
            categoryName = poiStruct?.categoryName,
            favCount = favCount,
            resources = LJJIZ().resources,
            callbacks = BottomBarCallbacks(this),
            recommendScore = recommendScore,
            scoreView = cellAssem,
            poiId = poiId,
            eventParams = scoreEventParams,
        )
    }

    /**
     * Derives the count to display after a collect toggle. The stored favCnt already reflects the
     * stored collected state, so the count is kept when the two agree and moved by one otherwise.
     * Example: stored not collected, favCnt 10, now collected gives 11; stored collected, favCnt
     * 10, now not collected gives 9. When poiStruct is null, the collected state comes from
     * poiInfo and the count starts from 0.
     */
    fun favCount(isCollected: Boolean): Long {
        val collected = poiStruct?.isCollected() ?: poiInfo?.isCollected()
        val currentFavCnt = poiStruct?.favCnt ?: 0L
        // The stored count already matches the known state; otherwise adjust it by one.
        return when {
            collected == isCollected -> currentFavCnt
            isCollected -> currentFavCnt + 1
            else -> currentFavCnt - 1
        }
    }

    /**
     * The common params are filled first and the fixed entries are put afterwards, so the fixed
     * values replace any same keys the fill added.
     */
    override fun getEventParams(): HashMap<String, String> = hashMapOf<String, String>().apply {
        PoiCommonParamsProvider.fill(PoiCommonMobParams(feedHierarchy?.commonParams, null, null, "PoiCommonMobParams"), this, true)
        put("enter_from", "poi_post_feed_page")
        put("current_page", "post_inner_page")
        put("poi_id", poiStruct?.poiId ?: "")
        MobParamUtils.appendCollectInfo(poiStruct?.collectInfo, this)
    }

    /**
     * Opens the place detail route. Most values come from poiInfo and collectHierarchy, so any
     * that are still null are passed as null params.
     */
    fun openPoiDetail(anchorView: View) {
        val enterFrom = collectHierarchy?.enterParams?.enterFrom
        // Only "ttls_picks_page" is forwarded as the entry point; every other value, including
        // null, becomes "poi_detail".
        val targetEnterFrom = if (enterFrom == "ttls_picks_page") collectHierarchy?.enterParams?.enterFrom else "poi_detail"
        val builder = SmartRouter.buildRoute(anchorView.context, "aweme://poi/detail").apply {
            withParam("enter_from", targetEnterFrom)
            withParam("poi_id", poiInfo?.poiId)
            withParam("enter_method", "video_location_label")
            // The value is 1 whenever the ids differ, including when only one side is null; for
            // example, poiInfo id "A" with hierarchy id "B" gives 1.
            withParam("from_other_poi", if (poiInfo?.poiId != collectHierarchy?.poiId) 1 else 0)

            // Every field of this mob data is null.
            val poiMob = PoiAnchorMobData(null, null, null, null, null, null)

            withParam("poi_mob", poiMob)
            withParam("from_group_id", bottomBarViewModel.state_2.aweme?.aid)
            withParam("initial_poi_enter_from", collectHierarchy?.enterParams?.initialEnterFrom)
            withParam("initial_poi_enter_method", collectHierarchy?.enterParams?.initialEnterMethod)
            withParam("initial_poi_from_group_id", collectHierarchy?.enterParams?.initialPoiFromGroupId)
            withParam("initial_poi_id", collectHierarchy?.enterParams?.initialPoiId)
            withParam("init_location", poiInfo?.poiLocation)
            withParam("type_level", poiInfo?.typeLevel)
            withParam("poi_data", poiInfo)

            // The token combines a fixed code, the page found from the anchor view, and the
            // video's group_id.
            withParam("source_btm_token", BtmTokenBuilder.createToken("c7294.d2852", PageFinder.via(anchorView), BcmParams().apply { put("group_id", bottomBarViewModel.state_2.aweme?.groupId) }))
        }
        builder.open()
    }

    /**
     * Does nothing, and logs no events, unless guidanceInfo exists and carries a non-empty shelf
     * link.
     */
    fun openShelf(anchorView: View) {
        val shelfGuidanceInfo = guidanceInfo ?: return
        if (shelfGuidanceInfo.shelfLynxLink.isNullOrEmpty()) {
            return
        }

        // The filter info is taken from whatever ShelfFilterParser extracts out of the feed
        // session id; a null result leaves it null.
        val shelfFilterInfo = ShelfFilterParser.parse(feedHierarchy?.sessionId)?.get("poi_shelf_filter_info")
        // Null strings become empty strings and null id lists become empty lists, so the JSON
        // always holds these keys.
        val shelfParams = mutableMapOf<String, Any?>(
            "poi_id" to poiStruct?.poiId.orEmpty(),
            "poi_enter_from" to feedHierarchy?.enterFrom.orEmpty(),
            "enter_from" to "poi_in_feed",
            "group_id" to bottomBarViewModel.state_2.aweme?.aid.orEmpty(),
            "ad_click_id" to feedHierarchy?.adClickId.orEmpty(),
            "privacy_auth_status_query_required" to (feedHierarchy?.privacyQueryRequired ?: false),
            "source_merchant_ids" to (feedHierarchy?.merchantIds ?: emptyList<String>()),
            "source_product_ids" to (feedHierarchy?.productIds ?: emptyList<String>())
        ).apply {
            // Search ids are added only when the search service has them.
            val shelfSearchParams = SearchServiceProxy.instance.getSearchParamsByType(null)
            shelfSearchParams["search_id"]?.let { put("search_id", it) }
            shelfSearchParams["search_result_id"]?.let { put("search_result_id", it) }
        }.also {
            MobParamUtils.putParam(it, "initial_poi_enter_from", collectHierarchy?.enterParams?.initialEnterFrom)
            MobParamUtils.putParam(it, "initial_poi_enter_method", collectHierarchy?.enterParams?.initialEnterMethod)
            MobParamUtils.putParam(it, "initial_poi_from_group_id", collectHierarchy?.enterParams?.initialPoiFromGroupId)
            MobParamUtils.putParam(it, "initial_poi_id", collectHierarchy?.enterParams?.initialPoiId)
        }

        // One timestamp feeds both page_start_ts in the extra params and page_start_time in the
        // URL, so the two agree.
        val pageStartTimeStamp = System.currentTimeMillis()
        val shelfLynxLink = guidanceInfo?.shelfLynxLink
        // Grouped sub-maps; router and general track params copy each entry of the hierarchy's
        // maps when those maps exist.
        val extraParams = mutableMapOf<String, Any?>(
            "page_start_ts" to pageStartTimeStamp,
            "poi_session_id" to (feedHierarchy?.sessionId ?: ""),
            "poi_meta_data" to LinkedHashMap<String, Any?>().apply {
                MobParamUtils.putParam(this, "collect_info", poiStruct?.collectInfo ?: "")
            },
            "poi_router_params" to LinkedHashMap<String, Any?>().apply {
                feedHierarchy?.routerParams?.forEach { (key, value) -> MobParamUtils.putParam(this, key, value) }
            },
            "poi_tech_params" to LinkedHashMap<String, Any?>().apply {
                MobParamUtils.putParam(this, "slash_biz", "poi_post_feed_page")
                MobParamUtils.putParam(this, "url", shelfLynxLink)
            },
            "poi_general_track_params" to LinkedHashMap<String, Any?>().apply {
                feedHierarchy?.generalTrackParams?.forEach { (key, value) -> MobParamUtils.putParam(this, key, value) }
            },
            "previous_page" to "poi_post_feed_page"
        )

        // Shelf page url: lynx link, session, start time, btm token and URL-encoded JSON params.
        val urlBuilder = StringBuilder()
        urlBuilder.append(guidanceInfo?.shelfLynxLink)
        val currentLink = guidanceInfo?.shelfLynxLink
        // The separator depends on whether the link already has a query. Example: ".../shelf"
        // becomes ".../shelf?poi_session_id=...", and ".../shelf?a=1" becomes
        // ".../shelf?a=1&poi_session_id=...".
        if (currentLink != null && !currentLink.contains("?")) {
            urlBuilder.append("?")
        } else {
            urlBuilder.append("&")
        }
        // The session id and token are appended as they are, while the three JSON blobs are
        // URL-encoded with UTF-8 so that their quotes, braces and ampersands cannot split the
        // query. Missing filter info encodes as an empty value.
        val shelfUrl = urlBuilder
            .append("poi_session_id=${feedHierarchy?.sessionId ?: ""}")
            .append("&")
            .append("page_start_time=$pageStartTimeStamp")
            .append("&")
            .append("source_btm_token=${BtmTokenBuilder.createToken("c7294.d68530", PageFinder.via(anchorView), BcmParams().apply { put("group_id", bottomBarViewModel.state_2.aweme?.groupId) })}")
            .append("&poi_shelf_filter_info=")
            .append(URLEncoder.encode(shelfFilterInfo?.let { JsonUtils.toJson(it) } ?: "", StandardCharsets.UTF_8.name()))
            .append("&poi_shelf_page_request_params=")
            .append(URLEncoder.encode(JsonUtils.toJson(shelfParams), StandardCharsets.UTF_8.name()))
            .append("&poi_extra=")
            .append(URLEncoder.encode(JsonUtils.toJson(extraParams), StandardCharsets.UTF_8.name()))
            .toString()

        // The click event carries the same fields as getEventParams; both events are sent before
        // navigation, against the page found from the host.
        EventReporter.logEvent(
            "ttls_video_shelf_click",
            LinkedHashMap<String, String>().apply {
                PoiCommonParamsProvider.fill(PoiCommonMobParams(feedHierarchy?.commonParams, null, null, "PoiCommonMobParams"), this, true)
                put("enter_from", "poi_post_feed_page")
                put("current_page", "post_inner_page")
                put("poi_id", poiStruct?.poiId ?: "")
                MobParamUtils.appendCollectInfo(poiStruct?.collectInfo, this)
            },
            EventCallback(PageFinder.via(AssemHostUtils.getHost(this)))
        )
        // This operation event names the bottom-bar module and the shelf component, and omits the
        // collect info that the click event carries.
        EventReporter.sendEvent(
            "ttls_operation_on_poi",
            LinkedHashMap<String, String>().apply {
                PoiCommonParamsProvider.fill(PoiCommonMobParams(feedHierarchy?.commonParams, null, null, "PoiCommonMobParams"), this, true)
                put("enter_from", "poi_post_feed_page")
                put("current_page", "post_inner_page")
                put("poi_id", poiStruct?.poiId ?: "")
                put("ttls_module_name", "poi_feed_bottom_bar")
                put("ttls_component_name", "poi_feed_product_shelf")
                put("operation_type", "click")
            },
            EventCallback(PageFinder.via(AssemHostUtils.getHost(this)))
        )

        // Routing uses the assem's content view context, not the anchor view's as openPoiDetail
        // does.
        SmartRouter.buildRoute(contentView.context, shelfUrl).open()
    }
}
