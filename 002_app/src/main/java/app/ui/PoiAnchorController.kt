/*
 * Drives a product anchor attached to a feed item. bind stores the item, anchor type and entry
 * source, which every later call reads, and currentAnchorInfo picks the video or comment anchor
 * from the item's product data. Show and click calls build event parameters, then either report
 * them or hand them to the caller, depending on an experiment switch. openDetail also assembles
 * tracking data, rewrites the query of the anchor's click URL and opens that URL through the
 * router.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.poi.product.PoiProductAnchorInfo
import kotlin.jvm.internal.AwS139S1100000_13_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1
import org.json.JSONObject

class PoiAnchorController : CampusAnchorPresenter {

    /**
     * Set by bind and read by every other method; while it is null, currentAnchorInfo returns
     * null, so the name, description and icon are absent.
     */
    var aweme: Aweme? = null
    var anchorType: AnchorType = AnchorType.VIDEO_ANCHOR
    var enterFrom: String = ""

    /**
     * Must run before the other calls, which read these three fields instead of taking the item as
     * an argument.
     */
    override fun bind(aweme: Aweme?, anchorType: AnchorType, enterFrom: String) {
        this.aweme = aweme
        this.anchorType = anchorType
        this.enterFrom = enterFrom
    }

    override fun getName(): String? {
        return currentAnchorInfo()?.name
    }

    override fun getDescription(): String? {
        return currentAnchorInfo()?.suffix
    }

    /**
     * The caller's action always runs on the built parameters first, so it can add values before
     * the show event is reported; when the experiment is on, nothing is reported here.
     */
    override fun reportEntranceShow(
        view: View?,
        param: ParamBuilder?,
        action: ((ParamBuilder) -> Unit)?
    ) {
        val pf = view?.let { PageFinder.via(it) }
        val builder = AnchorEventHelper.buildParams(aweme, anchorType, enterFrom, param?.values)
        action?.invoke(builder)
        if (!ExperimentHelper.isEnabled()) {
            EventReporter.report("multi_anchor_entrance_show", builder.values, EventCallback(pf))
        }
    }

    /**
     * Unlike reportEntranceShow, the action runs only when the experiment is on, in place of the
     * click event; this method never navigates, which openDetail does.
     */
    override fun openAnchor(
        view: View?,
        isExpand: Boolean,
        param: ParamBuilder?,
        action: ((ParamBuilder) -> Unit)?
    ) {
        val pf = view?.let { PageFinder.via(it) }
        val builder = AnchorEventHelper.buildParams(aweme, anchorType, enterFrom, param?.values)
        // Records the expanded state as 1 or 0; for example, a collapsed entrance gives is_expand
        // 0.
        builder.putInt(if (isExpand) 1 else 0, "is_expand")

        if (ExperimentHelper.isEnabled()) {
            action?.invoke(builder)
        } else {
            EventReporter.report("multi_anchor_entrance_click", builder.values, EventCallback(pf))
        }
    }

    override fun openDetail(
        context: Context,
        view: View?,
        isExpand: Boolean,
        param: ParamBuilder?,
        action: ((ParamBuilder) -> Unit)?
    ) {
        val scheme = aweme

        val type = enterFrom
        val pf = view?.let { PageFinder.via(it) }
        val builder = AnchorEventHelper.buildParams(scheme, anchorType, type, param?.values)
        builder.putInt(if (isExpand) 1 else 0, "is_expand")

        if (ExperimentHelper.isEnabled()) {
            action?.invoke(builder)
        } else {
            EventReporter.report("enter_multi_anchor_detail", builder.values, EventCallback(pf))
        }

        // Without anchor info or a non-empty click URL there is nothing to open, so the fallback
        // call runs and the method returns after the event step above has already happened.
        var currentInfo = currentAnchorInfo()
        val currentScheme = currentInfo?.clickUrl

        if (currentInfo == null || currentScheme.isNullOrEmpty()) {
            AwS516S0100000_13_I1(scheme, 17).invoke()
            return
        }

        var framework: String = currentScheme
        val storeInfo = scheme?.poiProductDataStruct

        val searchService = SearchServiceHolder.searchService
        val searchParams = searchService?.getSearchParams(null) ?: MapUtils.emptyMap()

        // Search attributes are gathered only when the search service returns parameters, the
        // entry source counts as a search, or the item's mob params carry is_inner equal to "1".
        val shouldMerge = searchParams.isNotEmpty() || EventTypeChecker.isSearchFrom(type) || scheme?.mobParams?.get("is_inner") == "1"

        val awemeAdAttr: Map<String, Any?>? = if (!shouldMerge) null else {
            val defParams = if (EventTypeChecker.isSearchFrom(type)) EventTypeChecker.getSearchMap(type) else EventTypeChecker.getDefaultMap()
            val mobParams = scheme?.mobParams ?: MapUtils.emptyMap()
            val searchExtra = scheme?.let { AwemeBizExtKt.getSearchExtraParams(it) } ?: MapUtils.emptyMap()

            // Prefers the ability tied to this item and falls back to the global one; a failure in
            // either lookup yields null instead of throwing.
            val searchAbility = scheme?.let { runCatching { AppContext.getAbility(it) }.getOrNull() }
                ?: runCatching { AppContext.getGlobalAbility() }.getOrNull()
            val searchInfo = searchAbility?.getSearchInfo()?.value
            val commentInfo = searchAbility?.getCommentInfo()?.value
            val extraState = searchAbility?.getExtraState()?.value

            // Last candidate in the search_type merge; it is "general" only for a general entry
            // source or general comment info, and empty otherwise.
            val sPageName = if (type == "general_search" || type == "general" || (commentInfo?.isGeneral == true)) "general" else ""
            val searchType = SearchParamMerger.merge(
                searchParams["search_type"],
                defParams["search_type"],
                searchInfo?.searchType,
                sPageName
            )

            // Each key lists its candidate sources in the order passed to SearchParamMerger.merge.
            // enter_from here is general_search for any general signal, including the merged
            // search_type, and search_result otherwise; ttls_product_ids falls back to an empty
            // string.
            MapUtils.toLinkedMap(
                "search_id" to SearchParamMerger.merge(searchParams["search_id"], defParams["search_id"], searchInfo?.searchId),
                "search_keyword" to SearchParamMerger.merge(searchParams["search_keyword"], defParams["search_keyword"], searchInfo?.keyword),
                "search_type" to searchType,
                "search_result_id" to SearchParamMerger.merge(searchParams["search_result_id"], defParams["search_result_id"], scheme?.aid),
                "universal_rank" to SearchParamMerger.merge(searchParams["universal_rank"], defParams["universal_rank"], mobParams["universal_rank"], commentInfo?.universalRank?.toString()),
                "end_to_end_search_session_id" to SearchParamMerger.merge(searchParams["end_to_end_search_session_id"], defParams["end_to_end_search_session_id"], searchService?.getSessionId()),
                "enter_from" to if (type == "general_search" || type == "general" || searchType == "general" || (commentInfo?.isGeneral == true)) "general_search" else "search_result",
                "is_inner" to SearchParamMerger.merge(searchParams["is_inner"], mobParams["is_inner"], defParams["is_inner"], "1"),
                "inner_search_id" to SearchParamMerger.merge(searchParams["inner_search_id"], mobParams["inner_search_id"], defParams["inner_search_id"]),
                "search_inner_rank" to SearchParamMerger.merge(searchParams["search_inner_rank"], defParams["search_inner_rank"], searchExtra["search_inner_rank"], mobParams["search_inner_rank"]),
                "search_outer_rank" to SearchParamMerger.merge(searchParams["search_outer_rank"], defParams["search_outer_rank"], searchExtra["search_outer_rank"], mobParams["search_outer_rank"]),
                "fullscreen_rank" to SearchParamMerger.merge(searchParams["fullscreen_rank"], extraState?.fullscreenInfo?.rank?.toString(), defParams["fullscreen_rank"], searchExtra["fullscreen_rank"]),
                "fullscreen_enter_doc_id" to SearchParamMerger.merge(searchParams["fullscreen_enter_doc_id"], extraState?.fullscreenInfo?.docId, defParams["fullscreen_enter_doc_id"], searchExtra["fullscreen_enter_doc_id"]),
                "slide_rank" to SearchParamMerger.merge(searchParams["slide_rank"], mobParams["slide_rank"], defParams["slide_rank"]),
                "ttls_product_ids" to (storeInfo?.productId ?: "")
            )
        }

        val awemeContext = storeInfo?.collectInfo
        val checkId = storeInfo?.productId
        // Empty or malformed collectInfo both give a fresh object, so the later puts always have a
        // root to write into.
        val rootJson = if (!awemeContext.isNullOrEmpty()) runCatching { JSONObject(awemeContext) }.getOrNull() ?: JSONObject() else JSONObject()

        // Keys already present in collectInfo win; a search attribute is added only when the JSON
        // lacks that key.
        awemeAdAttr?.forEach { (k, v) ->
            if (!rootJson.has(k)) rootJson.put(k, v)
        }

        val sourceParams = JSONObject().apply {
            put("click_anchor_type", 1)
            if (!checkId.isNullOrEmpty()) {
                // The product id goes in as a number when LongParser accepts it, and as the raw
                // string when it returns null.
                put("click_product_id", LongParser.parseOrNull(checkId) ?: checkId)
            }
            scheme?.aid?.takeIf { it.isNotEmpty() }?.let { put("initial_product_from_group_id", it) }
        }
        // alliance_track is stored as a JSON string nested inside pt_info, not as a nested object.
        rootJson.put("alliance_track", sourceParams.toJsonString())

        val ptInfoEncoded = rootJson.toJsonString()
        val clickModel = currentInfo?.clickType

        // These keys replace any query parameters of the same name on the click URL; pt_info
        // carries the whole encoded JSON.
        val finalValues = MapUtils.toLinkedMap(
            "enter_from" to type,
            "enter_method" to "video_product_anchor",
            "product_id" to (checkId ?: ""),
            "click_type" to (clickModel ?: ""),
            "pt_info" to ptInfoEncoded
        )

        // item_id is added only for a non-empty aid, so an item without one leaves any existing
        // item_id on the URL untouched.
        scheme?.aid?.takeIf { it.isNotEmpty() }?.let { aid ->
            finalValues["item_id"] = aid
        }

        // The token needs a page finder taken from the view, so a null view means no
        // source_btm_token; an empty token is dropped as well.
        if (pf != null) {
            val bcm = BcmParams()
            scheme?.aid?.takeIf { it.isNotEmpty() }?.let { bcm.put("group_id", it) }

            val eventId = "c20786.d0"
            val token = BtmTokenBuilder.build(eventId, pf, bcm)
            if (!token.isNullOrEmpty()) finalValues["source_btm_token"] = token
        }

        if (finalValues.isNotEmpty()) {
            runCatching {
                // Rebuilds the query: parameters not in finalValues are re-added with every
                // repeated value in order, and the new values follow. For example,
                // ?foo=1&foo=2&enter_from=a becomes ?foo=1&foo=2&enter_from=<entry source>&… Any
                // failure here leaves framework as the original click URL.
                val parsedUri = UriProtector.parse(framework)
                val builder = parsedUri.buildUpon().clearQuery()
                for (name in UriProtector.getQueryParameterNames(parsedUri)) {
                    // Keep existing query parameters that are not overridden below
                    if (!finalValues.containsKey(name)) {
                        for (value in UriProtector.getQueryParameters(parsedUri, name)) {
                            builder.appendQueryParameter(name, value)
                        }
                    }
                }
                finalValues.forEach { (k, v) -> builder.appendQueryParameter(k, v) }
                framework = builder.build().toString()
            }
        }

        // Routing errors are caught, and the URL and the exception are passed to the error call
        // instead of propagating.
        val routeResult = runCatching { SmartRouter.buildRoute(context, framework).open() }
        routeResult.exceptionOrNull()?.let {
            AwS139S1100000_13_I1(framework, it, 0).invoke()
        }
    }

    /**
     * Returns null when no anchor info exists; a click on the returned view passes that same view
     * to the action, if one was given.
     */
    override fun createIconView(context: Context, icon: UrlModel?, action: ((View) -> Unit)?): View? {
        val info = currentAnchorInfo() ?: return null
        val view = AnchorEntranceView(context, info, icon)
        bindClickListener({ action?.invoke(view) }, view)
        return view
    }

    /**
     * Depends on bind. It reads poiProductDataStruct of the bound item and returns the video or
     * comment anchor according to anchorType, or null when there is no product data.
     */
    fun currentAnchorInfo(): PoiProductAnchorInfo? {
        val target = aweme?.poiProductDataStruct ?: return null
        return when (anchorType) {
            AnchorType.VIDEO_ANCHOR -> target.videoAnchor
            AnchorType.COMMENT_ANCHOR -> target.commentAnchor
        }
    }
}
