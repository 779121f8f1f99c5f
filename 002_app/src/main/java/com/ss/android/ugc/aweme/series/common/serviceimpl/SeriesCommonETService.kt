/*
 * Builds event-tracking parameters for paid series and short-drama videos from a stack of named
 * contexts and from per-video values. setCommonETParams adds or replaces contexts by name,
 * pushSeriesContext moves a known one to the top, and removeSeriesContext drops it. The last entry
 * is the current context, and its CommonETParams value feeds every getter and
 * appendPaidContentParam. appendPaidContentParam merges that context with per-video mob parameters
 * and writes keys into any destination type through the abstract addParamInner extension.
 * Subclasses supply addParamInner, getMobContinuePlayParam and isLimitFreeFromBanner, and may
 * override the hooks that here return their input, null or nothing.
 */
package com.ss.android.ugc.aweme.series.common.serviceimpl

import app.ui.AdEntranceChecker
import app.ui.AppDiffHolder
import app.ui.CommonETParams
import app.ui.NamedValue
import app.ui.PlayVideoType
import app.ui.PurchaseChecker
import app.ui.ServiceManagerExt
import app.ui.StringExt
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService
import com.ss.android.ugc.aweme.service.ISeriesCommonETService
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

abstract class SeriesCommonETService : ISeriesCommonETService {

    /**
     * Resolved once, on first access. When it yields null, the limited-free check in
     * appendPaidContentParam evaluates to not true, and that branch is skipped.
     */
    val limitedFreeService: ISeriesLimitedFreeService? by lazy {
        ServiceManagerExt.getServiceOrNull(ServiceManager.get(), ISeriesLimitedFreeService::class.java)
    }

    /**
     * Holds contexts in stack order, with the current context last. Each write copies the backing
     * array, so readers iterate over a snapshot without a ConcurrentModificationException. Since
     * setCommonETParams replaces by name, a name appears at most once while that method is the
     * only one that adds.
     */
    private val commonParamsStack = CopyOnWriteArrayList<NamedValue>()

    /**
     * Replaced as a whole by setDramaTabETParam. LinkedHashMap keeps the caller's insertion order.
     */
    val dramaTabETParams: MutableMap<String, String> = LinkedHashMap()

    /**
     * Null when the stack is empty or when the top context carries no value.
     */
    fun getCommonETParams(): CommonETParams? = getCurrentContext()?.value

    override fun getCurrentContext(): NamedValue? =
        if (commonParamsStack.isNotEmpty()) commonParamsStack.last() else null

    override fun getPlayVideoType(): PlayVideoType =
        getCommonETParams()?.playVideoType ?: PlayVideoType.DEFAULT

    /**
     * A non-empty explicit entrance wins. Otherwise it is derived from the context flags, so
     * trafficSourceType "feed" with isAnchor true gives "feed_anchor". With no context the result
     * is "".
     */
    override fun getSeriesEnterEntrance(): String? {
        val commonETParams = getCommonETParams() ?: return ""
        if (StringExt.isNotNullOrEmpty(commonETParams.seriesEnterEntrance)) {
            return commonETParams.seriesEnterEntrance ?: ""
        }
        return getSeriesEnterEntrance(
            commonETParams.trafficSourceType,
            commonETParams.isAnchor,
            commonETParams.isBottomBanner,
            commonETParams.isAd,
            commonETParams.isHotZone,
            commonETParams.isDramaComponent,
            commonETParams.entranceSuffix
        )
    }

    /**
     * A non-null mob value decides alone. "1" is true, and any other value such as "0" is false
     * even when the context marks continuation play.
     */
    private fun isSeriesContinuationPlay(aweme: Aweme): Boolean {
        val continuePlayParam = getMobContinuePlayParam(aweme)
        if (continuePlayParam != null) {
            return continuePlayParam == "1"
        }
        return getCommonETParams()?.isContinuationPlay == true
    }

    // Moves an already known context to the top of the stack.
    override fun pushSeriesContext(context: NamedValue) {
        // Already current, so the order stays as it is.
        if (commonParamsStack.lastOrNull()?.name == context.name) {
            return
        }
        // Unknown names are ignored, because only setCommonETParams inserts. For example, pushing
        // B onto [A, B, C] gives [A, C, B].
        val existing = commonParamsStack.firstOrNull { it.name == context.name }
        if (existing != null) {
            commonParamsStack.remove(existing)
            commonParamsStack.add(existing)
        }
    }

    override fun removeSeriesContext(name: String?) {
        // Removes every entry with this name. A null name matches entries whose name is null.
        commonParamsStack.removeAll { it.name == name }
    }

    // Replaces the context with the same name, or adds it when there is none.
    override fun setCommonETParams(context: NamedValue) {
        // A replacement keeps its slot, so updating a lower context does not make it current. If
        // another thread removes the entry first, indexOf returns -1 and set throws. runCatching
        // swallows that, so the update is lost.
        val existing = commonParamsStack.firstOrNull { it.name == context.name }
        runCatching {
            if (existing != null) {
                commonParamsStack.set(commonParamsStack.indexOf(existing), context)
            } else {
                commonParamsStack.add(context)
            }
        }
    }

    /**
     * A null map leaves the tab params empty.
     */
    override fun setDramaTabETParam(map: Map<String, String>?) {
        dramaTabETParams.clear()
        if (map != null) {
            dramaTabETParams.putAll(map)
        }
    }

    /**
     * Null and false both map to "0".
     */
    fun toIntValue(value: Boolean?): String = if (value == true) "1" else "0"

    /**
     * Extension form that delegates to the two-argument overload. By default that overload returns
     * dst unchanged, and the receiver is returned so calls can chain.
     */
    open fun <T> T.appendPaidContentFcpComponentParam(aweme: Aweme?): T {
        appendPaidContentFcpComponentParam(aweme, this)
        return this
    }

    override fun <T> appendPaidContentParam(aweme: Aweme?, dst: T): T {
        val commonETParams = getCommonETParams()
        // The mob value comes first. The destination's own enter_from is read only when the mob
        // value is null or empty. The default getParams returns "", so the detail-page case then
        // depends on a subclass override.
        var enterFrom = if (aweme != null) getMobParams(aweme, "enter_from") else null
        if (enterFrom.isNullOrEmpty()) {
            enterFrom = dst.getParams("enter_from")
        }
        val isDetailPage = enterFrom == "paid_series_detail_page"
        // Only considered outside the detail page. When true, source_video_type below comes from
        // the mob value alone.
        val isInnerFeedSynced =
            !isDetailPage && aweme?.let { getMobParams(it, "paid_content_inner_feed_synced") } == "1"

        // If addParamInner throws, the rest of this block is skipped, but the method goes on with
        // the later sections.
        runCatching {
            dst.addParamInner("is_collection_item", toIntValue(aweme?.isPaidContent))
            dst.addParamInner("is_from_infeed_discover", toIntValue(commonETParams?.isFromInfeedDiscover))
            // A null or empty cover flag is reported as "0".
            var fromSeriesCover = commonETParams?.isFromSeriesCover
            if (fromSeriesCover.isNullOrEmpty()) {
                fromSeriesCover = "0"
            }
            dst.addParamInner("is_from_series_cover", fromSeriesCover)
            // The default getAdCollectionId returns null, so this key is added here only when a
            // subclass supplies an id.
            val adCollectionId = getAdCollectionId(aweme)
            if (adCollectionId != null) {
                dst.addParamInner("collection_id", adCollectionId)
            }
            dst
        }

        // Purchased items get no entrance keys. The recommend service is started only when there
        // is a video.
        if (PurchaseChecker.isPurchased(aweme)) {
            if (aweme != null) {
                AppDiffHolder.get().getRecommendService().start()
            }
        } else {
            // Same choice as getSeriesEnterEntrance(), except that a missing traffic source
            // becomes "". With no context and no flags the entrance is therefore "".
            val entrance = if (!commonETParams?.seriesEnterEntrance.isNullOrEmpty()) {
                commonETParams?.seriesEnterEntrance ?: ""
            } else {
                getSeriesEnterEntrance(
                    commonETParams?.trafficSourceType ?: "",
                    commonETParams?.isAnchor,
                    commonETParams?.isBottomBanner,
                    commonETParams?.isAd,
                    commonETParams?.isHotZone,
                    commonETParams?.isDramaComponent,
                    commonETParams?.entranceSuffix
                )
            }
            AdEntranceChecker.isAdEntrance(entrance)
            aweme?.aid
            hashCode()
            dst.addParamInner("series_enter_entrance", entrance)
            // The ad flag for the entrance is reported only on the detail page.
            if (isDetailPage) {
                dst.addParamInner("series_enter_entrance_is_ad", AdEntranceChecker.isAdEntrance(entrance))
            }
        }
        // The raw traffic source is reported only for unpurchased items on the detail page.
        if (isDetailPage && !PurchaseChecker.isPurchased(aweme)) {
            dst.addParamInner("drama_traffic_source_type", commonETParams?.trafficSourceType ?: "")
        }

        // Extra params are written with allowEmpty true. Each key has its own runCatching, so one
        // failing key does not stop the others.
        val extraParams = commonETParams?.extraParams
        if (extraParams != null) {
            for ((key, value) in extraParams) {
                runCatching {
                    dst.addParamInner(key, value, true)
                    dst
                }
            }
        }

        // Everything below needs paid content with paid info. Otherwise only the common keys above
        // are added.
        if (aweme != null && aweme.isPaidContent) {
            val paidContentInfo = aweme.mPaidContentInfo
            if (paidContentInfo != null) {
                // Partial preview outranks the plain preview flag, so when both are true the
                // status is "2".
                val previewStatus = when {
                    paidContentInfo.isPartialPreview -> "2"
                    paidContentInfo.shouldShowPreview -> "1"
                    else -> "0"
                }
                val isPurchased = paidContentInfo.isSeriesPurchased || paidContentInfo.isVideoPurchased
                // Three sources are checked in order: banner, the item flag, then the limited-free
                // service. A null collection id is passed to the service as "".
                val seriesState = when {
                    isLimitFreeFromBanner(aweme) -> "limited_free_series"
                    aweme.mPaidContentInfo?.isLimitedFreeShortDrama == true -> "limited_free_series"
                    limitedFreeService?.isLimitedFreeSeries(
                        aweme.mPaidContentInfo?.paidCollectionId?.toString() ?: ""
                    ) == true -> "limited_free_series"
                    else -> "paid_series"
                }
                // A single runCatching covers all the paid-content keys. A throw partway through
                // leaves only the keys written before it.
                runCatching {
                    dst.addParamInner("collection_id", aweme.mPaidContentInfo?.paidCollectionId.toString())
                    dst.addParamInner("series_state", seriesState)
                    dst.addParamInner("is_intro", toIntValue(paidContentInfo.isPaidCollectionIntro))
                    dst.addParamInner("preview_status", previewStatus)
                    val playVideoType = commonETParams?.playVideoType ?: PlayVideoType.DEFAULT
                    // Reported as the numeric value of the enum, not its name.
                    dst.addParamInner("play_video_type", playVideoType.value.toString())
                    dst.addParamInner("is_purchased", toIntValue(isPurchased))
                    dst.addParamInner("series_category", aweme.mPaidContentInfo?.category?.toString() ?: "0")
                    // Uses the same precedence as isSeriesContinuationPlay: the mob value first,
                    // then the context flag.
                    val continuePlayParam = getMobContinuePlayParam(aweme)
                    if (continuePlayParam != null) {
                        dst.addParamInner("is_series_continuation_play", toIntValue(continuePlayParam == "1"))
                    } else {
                        dst.addParamInner(
                            "is_series_continuation_play",
                            toIntValue(commonETParams?.isContinuationPlay)
                        )
                    }
                    dst.addParamInner(
                        "is_from_series_discover",
                        toIntValue(commonETParams?.dramaExtraTrackingParams?.isFromSeriesDiscover)
                    )
                    dst.addParamInner(
                        "is_auto_procceed_to_innerfeed",
                        toIntValue(commonETParams?.dramaExtraTrackingParams?.isAutoProcceedToInnerfeed)
                    )
                    dst.addParamInner("series_center_filter_dict", commonETParams?.seriesCenterFilterDict ?: "")
                    val subscriptionStatus = paidContentInfo.subscriptionStatus
                    val subscriptionCycleType = paidContentInfo.subscriptionCycleType
                    // Subscription keys are added only when the paid info has them.
                    if (subscriptionStatus != null) {
                        dst.addParamInner("subscribe_status", subscriptionStatus)
                    }
                    if (subscriptionCycleType != null) {
                        dst.addParamInner("subscribed_type", subscriptionCycleType)
                    }
                    dst.addParamInner("is_ad", toIntValue(commonETParams?.isAd))
                    dst.addParamInner("is_from_sdp", toIntValue(commonETParams?.isFromSdp))
                    // Source attribution is written for unpurchased items, or for purchased items
                    // during continuation play.
                    if (!PurchaseChecker.isPurchased(aweme) || isSeriesContinuationPlay(aweme)) {
                        // Order: mob value, then a non-empty anchor author id, then the source
                        // info, then "". A mob value that is empty but not null is used as it is.
                        var sourceAuthorId = getMobParams(aweme, "source_author_id")
                        if (sourceAuthorId == null) {
                            sourceAuthorId = commonETParams?.anchorInfo?.anchorAuthorId
                            if (!StringExt.isNotNullOrEmpty(sourceAuthorId) || sourceAuthorId == null) {
                                sourceAuthorId = commonETParams?.sourceInfo?.sourceAuthorId ?: ""
                            }
                        }
                        dst.addParamInner("source_author_id", sourceAuthorId)
                        // Unlike author and video id, an empty anchor group id is kept, because
                        // only null falls through the elvis chain.
                        val sourceGroupId = getMobParams(aweme, "source_group_id")
                            ?: commonETParams?.anchorInfo?.anchorGroupId
                            ?: commonETParams?.sourceInfo?.sourceGroupId
                            ?: ""
                        dst.addParamInner("source_group_id", sourceGroupId)
                        var sourceVideoId = getMobParams(aweme, "source_video_id")
                        if (sourceVideoId == null) {
                            sourceVideoId = commonETParams?.anchorInfo?.anchorVideoId
                            if (!StringExt.isNotNullOrEmpty(sourceVideoId) || sourceVideoId == null) {
                                sourceVideoId = commonETParams?.sourceInfo?.sourceVideoId ?: ""
                            }
                        }
                        dst.addParamInner("source_video_id", sourceVideoId)
                    }
                    dst.addParamInner("series_anchor_type", commonETParams?.anchorInfo?.anchorType ?: "")
                    // When inner-feed sync applies, the context's source video type is ignored and
                    // a missing mob value becomes "".
                    val sourceVideoType = if (isInnerFeedSynced) {
                        getMobParams(aweme, "source_video_type") ?: ""
                    } else {
                        getMobParams(aweme, "source_video_type")
                            ?: commonETParams?.sourceInfo?.sourceVideoType
                            ?: ""
                    }
                    dst.addParamInner("source_video_type", sourceVideoType)
                    // The default getSeriesVideoType returns null, which is reported as "".
                    val seriesVideoType = getSeriesVideoType(aweme)
                    dst.addParamInner("series_video_type", seriesVideoType ?: "")
                    dst.addParamInner("drama_episode_number", aweme.mPaidContentInfo?.episodeNumber ?: "")
                    dst.addParamInner("drama_name", aweme.mPaidContentInfo?.collectionName ?: "")
                    dst.addParamInner("drama_author_name", aweme.author?.nickname ?: "")
                    // Every key of the entrance log extra JSON is reported with an "entrance_" prefix.
                    val logExtra = getMobParams(aweme, "log_extra")
                        ?: commonETParams?.sourceInfo?.entranceLogExtra
                        ?: ""
                    if (logExtra.isNotEmpty()) {
                        // A malformed string makes the JSONObject constructor throw before any key
                        // is added, and runCatching hides that. optString turns non-string values
                        // into text, so {"a":1} yields entrance_a = "1".
                        runCatching {
                            val json = JSONObject(logExtra)
                            for (key in json.keys()) {
                                dst.addParamInner("entrance_$key", json.optString(key))
                            }
                        }
                    }
                    val outfeedContinuation = commonETParams?.isFromOutfeedSeriesContinuationPlay
                    // Reported only when the value is non-empty. The source video id follows only
                    // when the value is exactly "1".
                    if (StringExt.isNotNullOrEmpty(outfeedContinuation) && outfeedContinuation != null) {
                        dst.addParamInner("is_from_outfeed_series_continuation_play", outfeedContinuation)
                        val sourceContinueVideoId = commonETParams?.sourceContinueVideoId
                        if (outfeedContinuation == "1" && StringExt.isNotNullOrEmpty(sourceContinueVideoId)) {
                            dst.addParamInner("source_continue_video_id", sourceContinueVideoId)
                        }
                    }
                    dst
                }
                return dst
            }
            return dst
        }
        return dst
    }

    /**
     * Returns values only for an unpurchased item on the detail page. The collection id stays a
     * Long and is omitted when it is 0. The ad flag comes from the current context's entrance.
     */
    override fun appendPaidContentParamForVideoRequest(aweme: Aweme?, enterFrom: String?): Map<String, Any> {
        if (aweme == null) {
            return emptyMap()
        }
        if (enterFrom == "paid_series_detail_page" && !PurchaseChecker.isPurchased(aweme)) {
            return buildMap {
                val paidContentInfo = aweme.mPaidContentInfo
                if (paidContentInfo != null) {
                    val collectionId = paidContentInfo.paidCollectionId
                    if (collectionId != 0L) {
                        put("collection_id", collectionId)
                    }
                }
                put("series_enter_entrance_is_ad", AdEntranceChecker.isAdEntrance(getSeriesEnterEntrance()))
            }
        }
        return emptyMap()
    }

    override fun getSeriesEnterEntrance(
        trafficSourceType: String?,
        isAnchor: Boolean?,
        isBottomBanner: Boolean?,
        isAd: Boolean?,
        isHotZone: Boolean?,
        isDramaComponent: Boolean?,
        entranceSuffix: String?
    ): String? {
        // The first true flag wins, so isAnchor and isAd both true gives "feed_anchor" for "feed".
        // isAd alone gives "series_ads" with no prefix. The suffix applies only when no flag is
        // true, as in "feed" plus "tab" giving "feed_tab".
        return when {
            isDramaComponent == true -> "${trafficSourceType}_drama_component"
            isAnchor == true -> "${trafficSourceType}_anchor"
            isBottomBanner == true -> "${trafficSourceType}_bottom_banner"
            isAd == true -> "series_ads"
            isHotZone == true -> "${trafficSourceType}_hot_zone"
            !entranceSuffix.isNullOrEmpty() -> "${trafficSourceType}_$entranceSuffix"
            else -> trafficSourceType
        }
    }

    /**
     * Each subclass decides how a key is stored in its destination type. allowEmpty is passed as
     * true only for context extra params.
     */
    abstract fun <T> T.addParamInner(key: String, value: String?, allowEmpty: Boolean = false): T

    /**
     * Default hooks here return their input unchanged, and subclasses override the ones they need.
     */
    override fun <T> appendPaidContentFcpComponentParam(aweme: Aweme?, dst: T): T = dst

    open fun <T> T.appendPaidContentParam(aweme: Aweme?): T = this

    override fun <T> appendPaidContentParamForVideoPlay(aweme: Aweme?, dst: T): T = dst

    open fun <T> T.appendPaidContentParamForVideoPlay(aweme: Aweme?): T = this

    override fun <T> appendSeriesInnerFeedMobParam(aweme: Aweme?, dst: T): T = dst

    open fun <T> T.appendSeriesInnerFeedMobParam(aweme: Aweme?): T = this

    /**
     * No-op by default.
     */
    override fun clearFirstPlayStateForCollection(collectionId: String?) {
    }

    /**
     * Null by default, so appendPaidContentParam adds no ad collection id.
     */
    open fun getAdCollectionId(aweme: Aweme?): String? = null

    /**
     * Subclasses must provide the login context pair, or null.
     */
    abstract override fun getDramaDNUVideoLoginContext(): Pair<String, String>?

    abstract fun getMobContinuePlayParam(aweme: Aweme): String?

    open fun getMobParams(aweme: Aweme, key: String): String? = null

    /**
     * Null by default.
     */
    override fun getPaidContentInnerFeedSourceParam(aweme: Aweme?): Map<String, String>? = null

    /**
     * Returning "" makes the enter_from fallback in appendPaidContentParam empty unless a subclass
     * overrides it.
     */
    open fun <T> T.getParams(key: String): String = ""

    /**
     * Null by default, which appendPaidContentParam reports as "".
     */
    override fun getSeriesVideoType(aweme: Aweme?): String? = null

    /**
     * The first and highest-priority check for a limited-free series state.
     */
    abstract fun isLimitFreeFromBanner(aweme: Aweme): Boolean

    /**
     * Drops events by default.
     */
    override fun monitorEvent(event: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
    }

    companion object
}
