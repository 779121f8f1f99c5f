/*
 * Fills tracking-event parameters for paid short-drama videos into whatever parameter container a
 * caller passes. The append methods read the Aweme's paid-content info, mob params, anchors and
 * banners, plus the shared common ET params. They write keys through addParamInner, which
 * dispatches on the target's runtime type; getParams reads keys back through the same dispatch so
 * later steps can test what is already set. The instance keeps two pieces of state across calls:
 * the DNU login context, which addSeriesLogParams sets and appendPaidContentParam clears first,
 * and the set of collections already flagged for first play. Each swapped-argument overload
 * forwards to the (aweme, target) form and returns the same target.
 */
package com.ss.android.ugc.aweme.series.common.serviceimpl

import app.AccountServiceHolder
import app.AdChecker
import app.AnchorBusinessType
import app.AppContainer
import app.CoinTimerScene
import app.ui.CommentCardInfo
import app.ui.DramaPrefs
import app.EventLogger
import app.EventParams3
import app.EventParams6
import app.ui.EventParamsBuilder
import app.EventParamsPolicy
import app.FeedConfig
import app.FirstPlayCollections
import app.ui.FreeDramaChecker
import app.GsonProvider
import app.ui.MiniDramaInfoConverter
import app.ui.MiniDramaUtils
import app.PaidContentMiniDramaHelper
import app.ui.ParamBuilder
import app.PurchaseChecker
import app.SearchInfo
import app.SeriesBottomBarChecker
import app.ui.SeriesFeedServiceHolder
import app.ui.SeriesFeedSession
import app.ui.SeriesServiceLocator
import app.StringChecker
import app.ui.UnderTakeManagerHolder
import app.UserInfoProvider
import com.bytedance.touchpoint.api.service.IWatchVideoService
import com.ss.android.ugc.aweme.appdiff.IEndDramaRecommendAppDiffService
import com.ss.android.ugc.aweme.commercialize.model.AdPaidContent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.MiniDramaFeedCardStyle
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.series.reservation.model.ShortDramaReserveExtraModel
import org.json.JSONObject
import android.net.Uri

class SeriesCommonETServiceImpl : SeriesCommonETService() {

    /**
     * Set by addSeriesLogParams when the current aweme is the feed controller's DNU aweme: first
     * is the entrance (with "homepage_hot" replacing an empty one), second is "1". Null otherwise,
     * and reset at the start of every appendPaidContentParam call.
     */
    @JvmField
    var pendingDnuLoginContext: Pair<String, String>? = null

    /**
     * Reflects only the most recent addSeriesLogParams call, so the result depends on which aweme
     * was processed last.
     */
    override fun getDramaDNUVideoLoginContext(): Pair<String, String>? = pendingDnuLoginContext

    /**
     * Holds the string form of paidCollectionId for collections that already emitted
     * is_drama_first_video_play on this instance. Entries leave only through
     * clearFirstPlayStateForCollection.
     */
    @JvmField
    val firstPlayCollections = FirstPlayCollections<String>()

    /**
     * Only overwrites keys that already have a non-empty value, and never adds a missing one. For
     * example, is_drama_subscribing="0" becomes "1" for a subscribable user, while an absent key
     * stays absent. Nothing changes when the current user is not subscribable.
     */
    fun <T> addSubscribingParams(target: T) {
        if (!DramaPrefs.isSubscribable((AccountServiceHolder.get() as UserInfoProvider).getCurUserId())) {
            return
        }
        if (getParams(target, "is_drama_subscribing").isNotEmpty()) {
            addParamInner(target, "is_drama_subscribing", "1")
        }
        if (getParams(target, "entrance_is_drama_subscribing").isNotEmpty()) {
            addParamInner(target, "entrance_is_drama_subscribing", "1")
        }
    }

    /**
     * After removal, the next video-play event for this collection is flagged as a first play
     * again.
     */
    override fun clearFirstPlayStateForCollection(collectionId: String?) {
        firstPlayCollections.remove(collectionId)
    }

    /**
     * Returns null unless the raw ad's paid content is an AdPaidContent with a non-empty
     * collectionId, so an empty id is reported as null too.
     */
    override fun getAdCollectionId(aweme: Aweme?): String? {
        val adPaidContent = aweme?.awemeRawAd?.adPaidContent
        if (adPaidContent is AdPaidContent) {
            val collectionId = adPaidContent.collectionId
            if (!collectionId.isNullOrEmpty()) {
                return collectionId
            }
        }
        return null
    }

    override fun getMobContinuePlayParam(aweme: Aweme): String? {
        return aweme.mobParams?.get("is_series_continuation_play")
    }

    /**
     * Returns an empty map for null, non-paid or purchased awemes. Otherwise source_group_id is
     * resolved in this order: the source_video_id mob param, then a non-empty anchor video id,
     * then the source info's sourceVideoId, then "".
     */
    override fun getPaidContentInnerFeedSourceParam(aweme: Aweme?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        if (aweme != null && aweme.isPaidContent && !PurchaseChecker.isPurchased(aweme)) {
            val commonParams = getCommonETParams()
            // A present but empty mob param is not null, so it still wins over the common-param
            // fallbacks.
            val sourceGroupId = getMobParams(aweme, "source_video_id")
                ?: commonParams?.anchorInfo?.anchorVideoId.let { anchorVideoId ->
                    if (StringChecker.isNotEmpty(anchorVideoId) && anchorVideoId != null) {
                        anchorVideoId
                    } else {
                        commonParams?.sourceInfo?.sourceVideoId ?: ""
                    }
                }
            map["source_group_id"] = sourceGroupId
        }
        return map
    }

    override fun getSeriesVideoType(aweme: Aweme): String? = PaidContentMiniDramaHelper.getVideoType(aweme)

    /**
     * Also the first of the three checks that decide series_state in
     * appendPaidContentFcpComponentParam.
     */
    override fun isLimitFreeFromBanner(aweme: Aweme): Boolean = FreeDramaChecker.check(aweme)

    /**
     * Only overwrites is_series_registered when the target already holds a non-empty value. The
     * collection id comes from the converted log model, or else from paidCollectionId when it is
     * not 0. Without either id, or when SeriesFeedSession has no registration answer, the target
     * is left as is.
     */
    fun <T> addSeriesRegisteredParam(aweme: Aweme?, target: T) {
        if (getParams(target, "is_series_registered").isEmpty()) return
        if (aweme == null) return

        val logPb: ShortDramaReserveExtraModel? = MiniDramaInfoConverter.convert(aweme, GsonProvider.get().getGson())
        val collectionId = logPb?.collectionId
            ?: aweme.mPaidContentInfo?.paidCollectionId?.takeIf { it != 0L }
            ?: return
        val isChecked = SeriesFeedSession.checkRegistered(collectionId) ?: return

        addParamInner(target, "is_series_registered", toIntValue(isChecked))
    }

    /**
     * Paid content gets card, series, source and log params, with enter_from taken from the mob
     * params or else from the target. The PINE_DRAMA_ANCHOR dynamic extra, subscribing and
     * registered params are then applied for any aweme.
     */
    override fun <T> appendPaidContentFcpComponentParam(aweme: Aweme?, target: T): T {
        if (aweme?.isPaidContent == true) {
            var mobEnterFrom = aweme.mobParams?.get("enter_from")
            // Only null falls back to the target here, so an empty mob enter_from is kept;
            // appendPaidContentParam also falls back on empty.
            if (mobEnterFrom == null) {
                mobEnterFrom = getParams(target, "enter_from")
            }
            val isSeriesDetailPage = "paid_series_detail_page" == mobEnterFrom

            // Passing true for an unpurchased detail-page video suppresses the is_ad write in
            // addEventCardParam.
            addEventCardParam(target, aweme, isSeriesDetailPage && !PurchaseChecker.isPurchased(aweme))

            // series_state is "limited_free_series" when the banner check, the
            // isLimitedFreeShortDrama flag or the limited-free service reports the collection,
            // checked in that order. Otherwise it is "paid_series".
            aweme.mPaidContentInfo?.let { paidContentInfo ->
                val seriesType = if (isLimitFreeFromBanner(aweme)) {
                    "limited_free_series"
                } else {
                    if (aweme.mPaidContentInfo?.isLimitedFreeShortDrama == true) {
                        "limited_free_series"
                    } else {
                        val service = getLimitedFreeService()
                        // A missing limited-free service or a missing collection id (queried as
                        // "") both lead to "paid_series".
                        if (service?.isLimitedFree(aweme.mPaidContentInfo?.paidCollectionId?.toString() ?: "") == true) {
                            "limited_free_series"
                        } else {
                            "paid_series"
                        }
                    }
                }
                addParamInner(
                    target,
                    "series_feed_type",
                    PaidContentMiniDramaHelper.getFeedType(aweme, mobEnterFrom),
                )
                addParamInner(target, "series_collection_id", paidContentInfo.paidCollectionId.toString())
                addParamInner(target, "series_category", paidContentInfo.category.toString())
                addParamInner(
                    target,
                    "is_with_series_incentive_task_anchor",
                    aweme.mobParams?.get("is_with_series_incentive_task_anchor") ?: "0",
                )
                addParamInner(target, "series_state", seriesType)
                (target as? EventParams3)?.let {
                    // Only EventParams3 targets are attached to the series feed service; other
                    // container types skip this step.
                    SeriesFeedServiceHolder.attach(it)
                }
                // Synced flag is skipped for unpurchased detail-page videos and requires the mob
                // param to be exactly "1".
                if ((!isSeriesDetailPage || PurchaseChecker.isPurchased(aweme))
                    && "1" == getMobParams(aweme, "paid_content_inner_feed_synced")
                ) {
                    addParamInner(target, "is_innerfeed_synced", "1")
                }

                // Uses the same source_group_id fallback chain as
                // getPaidContentInnerFeedSourceParam.
                if (!PurchaseChecker.isPurchased(aweme)) {
                    val commonParams = getCommonETParams()
                    val sourceGroupId = getMobParams(aweme, "source_video_id")
                        ?: commonParams?.anchorInfo?.anchorVideoId.let { anchorVideoId ->
                            if (StringChecker.isNotEmpty(anchorVideoId) && anchorVideoId != null) {
                                anchorVideoId
                            } else {
                                commonParams?.sourceInfo?.sourceVideoId ?: ""
                            }
                        }
                    addParamInner(target, "source_group_id", sourceGroupId)
                }

                // 当前视频内嵌入视频的log extra透传到新视频中
                if (aweme.mobParams?.containsKey("source_video_id") == true ) {
                    // Each top-level key of the log_extra JSON is written with an "entrance_"
                    // prefix; for example {"req_id":"7"} yields entrance_req_id=7.
                    val sourceLogExtra = aweme.mobParams?.get("log_extra")
                    if (!sourceLogExtra.isNullOrEmpty()) {
                        // Malformed JSON ends the copy silently; any keys already written before
                        // the failure stay in the target.
                        runCatching {
                            val json = JSONObject(sourceLogExtra)
                            val keys = json.keys().iterator()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val value = json.optString(key)
                                addParamInner(target, "entrance_$key", value)
                            }
                        }
                    }
                }
            }

            // Runs for all paid content, even without mPaidContentInfo, and so also updates
            // pendingDnuLoginContext.
            addSeriesLogParams(aweme, mobEnterFrom, target)
        }
        // Reads the first PINE_DRAMA_ANCHOR anchor's log extra, parses its
        // drama_event_dynamic_extra string as a second JSON object and copies every key. A missing
        // field gives "", so JSONObject("") throws and the catch adds nothing.
        try {
            val anchor = aweme?.getAnchors()?.find { it.type == AnchorBusinessType.PINE_DRAMA_ANCHOR.TYPE }
            val logExtra = anchor?.logExtra
            if (logExtra != null) {
                val logExtraJson = JSONObject(logExtra)
                val s = logExtraJson.optString("drama_event_dynamic_extra")
                val jsonObject = JSONObject(s)
                // Collecting into a map before writing means a parse failure partway through the
                // keys adds none of them.
                val params: MutableMap<String, String> = mutableMapOf()
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.optString(key)
                    params[key] = value
                }
                for ((key, value) in params) {
                    addParamInner(target, key, value)
                }
            }
        } catch (_: Exception) {

        }

        // Run last so they see every key written above, since both only overwrite keys that
        // already exist.
        addSubscribingParams(target)
        addSeriesRegisteredParam(aweme, target)

        return target
    }

    /**
     * is_ad is written only for paid, non-landscape-card videos, and only when the existing value
     * differs from the toIntValue result, so an equal value is not written again.
     */
    fun addEventCardParam(target: Any?, aweme: Aweme?, isLandscapePlayMiniCard: Boolean) {
        if (aweme?.isPaidContent == true && !isLandscapePlayMiniCard) {
            val isAd = toIntValue(aweme.isAdTraffic())

            if (getParams(target, "is_ad") != isAd) {
                addParamInner(target, "is_ad", isAd)
            }
        }
    }

    /**
     * Runs the superclass step first, then clears the DNU context so it reflects only this call's
     * addSeriesLogParams. The main body sits in a try, so any Throwable still falls through to the
     * search inner-feed params.
     */
    override fun <T> appendPaidContentParam(aweme: Aweme?, target: T): T {
        super.appendPaidContentParam(aweme, target)
        pendingDnuLoginContext = null
        // 是否有锚点
        val hasSeriesAnchor =
            aweme?.getAnchors()?.any { it.componentKey == "anchor_paid_collection" } == true
        // 是否有底部挂件
        val hasSeriesBottomBar = aweme?.getBanners()?.any {
            it.bannerKey?.componentKey == "bottom_banner_series_mini_drama"
        } == true

        var entranceFrom = aweme?.mobParams?.get("enter_from")
        // Unlike appendPaidContentFcpComponentParam, an empty mob value also falls back to the
        // target's enter_from.
        if (entranceFrom.isNullOrEmpty()) {
            entranceFrom = getParams(target, "enter_from")
        }

        // True for an unpurchased video opened from the paid series detail page. It zeroes the
        // anchor, bottom-bar and hot-zone flags below.
        val isLandscapePlayMiniCard = "paid_series_detail_page" == entranceFrom && !PurchaseChecker.isPurchased(aweme)
        // Requires paid content and at least one bottom entry: a shown bottom button with text, or
        // any SeriesBottomBarChecker hit. The detail page counts only once purchased; a purchased
        // detail-page video with a bottom bar yields true.
        val isShowSeries = aweme?.isPaidContent == true &&
            (
                aweme.mPaidContentInfo?.shouldShowBottomButton == true &&
                    !aweme.mPaidContentInfo?.bottomButtonText.isNullOrEmpty()
                    ||
                    SeriesBottomBarChecker.hasBottomEntrance(aweme) ||
                    SeriesBottomBarChecker.hasBottomBar(aweme) ||
                    SeriesBottomBarChecker.hasBottomCard(aweme) ||
                    SeriesBottomBarChecker.hasBottomBarInScene(aweme, entranceFrom)
                )
            && (
                entranceFrom != "paid_series_detail_page" ||
                    (entranceFrom == "paid_series_detail_page" && PurchaseChecker.isPurchased(aweme))
                )

        try {
            addEventCardParam(target, aweme, isLandscapePlayMiniCard)
            // Highlight-style cards of aweme type 110 get highlight card params with
            // series_category forced to "1". Otherwise the DNU card id is used only when this
            // aweme's aid equals the feed controller's DNU aweme aid.
            if (aweme?.getAwemeType() == 110 &&
                aweme.mPaidContentInfo?.miniDramaCardInfo?.style ==
                MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_HIGHLIGHT_VIDEO.value
            ) {
                addParamInner(target, "series_card_type", "highlight")
                addParamInner(target, "series_category", 1.toString())
                addParamInner(target, "series_card_id", MiniDramaUtils.getCardId(aweme))
            } else {
                if (SeriesFeedServiceHolder.get()?.getFeedController()?.getDnuAweme()?.getAid() == aweme?.getAid()) {
                    addParamInner(target, "series_card_id", "pgc_drama_dnu_video")
                }
            }
            if (entranceFrom == "homepage_series") {
                // 添加剧集tab参数
                val dramaTabParams = getDramaTabETParams()
                dramaTabParams.forEach { (key, value) ->
                    addParamInner(target, key, value)
                }
            }
            // Anchor and bottom-bar flags are false for the landscape mini card, whatever the
            // aweme carries.
            addParamInner(target, "is_with_series_anchor", toIntValue(hasSeriesAnchor && !isLandscapePlayMiniCard))
            addParamInner(target, "is_with_series_bottom_bar", toIntValue((hasSeriesBottomBar || isShowSeries) && !isLandscapePlayMiniCard))
            val eventTracker = IEndDramaRecommendAppDiffService.getInstance().eventTracker
            getCommonETParams()
            eventTracker.track()
            // Defaults to "0" when the mob param is absent.
            val stateParam = aweme?.mobParams?.get("is_with_series_incentive_task_anchor") ?: "0"
            addParamInner(target, "is_with_series_incentive_task_anchor", stateParam)

            // A landscape mini card always gets hot zone "0"; otherwise the synced flag is added
            // when the mob param is exactly "1".
            if (aweme != null) {
                if (!isLandscapePlayMiniCard) {
                    if ("1" == getMobParams(aweme, "paid_content_inner_feed_synced")) {
                        addParamInner(target, "is_innerfeed_synced", "1")
                    }
                } else {
                    addParamInner(target, "is_with_series_hot_zone", "0")
                }
            } else if (isLandscapePlayMiniCard) {
                addParamInner(target, "is_with_series_hot_zone", "0")
            }
            // 是否有热区
            SeriesFeedServiceHolder.get()?.getHotZoneHelper()?.let { hotZoneHelper ->
                val hasSeriesHotZone = hotZoneHelper.hasHotZone(
                    aweme,
                    entranceFrom,
                )
                // Only non-landscape cases take the helper's answer, so the earlier "0" for
                // landscape is never replaced. Without a helper, a non-landscape target gets no
                // hot-zone key.
                if (!isLandscapePlayMiniCard) {
                    if (aweme != null) {
                        IEndDramaRecommendAppDiffService.getInstance().getRecommendManager().refresh()
                    }
                    addParamInner(target, "is_with_series_hot_zone", toIntValue(hasSeriesHotZone))
                }
            }
            // Copies the mini drama log extra as is. Its series_feed_type key, if present, also
            // stops the feed-type write further down.
            aweme?.mPaidContentInfo?.let { paidContentInfo ->
                PaidContentMiniDramaHelper.getMiniDramaInfo(paidContentInfo)?.logExtra?.let {
                    for ((k, v) in it) {
                        addParamInner(target, k, v)
                    }
                }
            }

            addSubscribingParams(target)
            addSeriesRegisteredParam(aweme, target)

            if (aweme?.isPaidContent == true) {
                if (entranceFrom == "homepage_series" ||
                    entranceFrom == "paid_series_detail_page"
                ) {
                    // The outer check limits entranceFrom to the two mapped values, so the null
                    // branch does not occur here.
                    val entranceFlag: CoinTimerScene? = when (entranceFrom) {
                        "homepage_series" -> CoinTimerScene.TAB

                        "paid_series_detail_page" -> CoinTimerScene.DETAIL

                        else -> null
                    }
                    if (entranceFlag != null) {
                        val coinboxService: IWatchVideoService = SeriesServiceLocator.watchVideoService.value
                        entranceFlag.value
                        addParamInner(
                            target,
                            "is_coin_timer_show",
                            toIntValue(coinboxService.isCoinTimerShow()),
                        )
                    }
                }

                // Card type and id default to "" on the detail page, while the three drama ad ids
                // and ad_type are added only when non-null.
                if (entranceFrom == "paid_series_detail_page") {
                    val seriesCardType = getCommonETParams()?.sourceInfo?.seriesCardType ?: ""
                    addParamInner(target, "source_series_card_type", seriesCardType)
                    val cardId = getCommonETParams()?.sourceInfo?.sourceSeriesCardId ?: ""
                    addParamInner(target, "source_series_card_id", cardId)

                    getCommonETParams()?.dramaAdClickId?.let {
                        addParamInner(target, "drama_ad_click_id", it)
                    }

                    getCommonETParams()?.dramaAdReqId?.let {
                        addParamInner(target, "drama_ad_req_id", it)
                    }

                    getCommonETParams()?.dramaAdCreativeId?.let {
                        addParamInner(target, "drama_ad_creative_id", it)
                    }

                    getCommonETParams()?.adType?.let {
                        addParamInner(target, "ad_type", it)
                    }
                }

                // 优先使用logExtra中的series_feed_type
                val interceptEvent = aweme!!.mPaidContentInfo?.let { paidContentInfo ->
                    val miniDramaInfo = PaidContentMiniDramaHelper.getMiniDramaInfo(paidContentInfo)
                    miniDramaInfo?.logExtra
                }?.containsKey("series_feed_type") ?: false
                if (!interceptEvent) {
                    // An unpurchased detail-page video reports its source's feed type; any other
                    // case computes the type from the aweme and entrance.
                    val type = if (entranceFrom == "paid_series_detail_page" && !PurchaseChecker.isPurchased(aweme)) {
                        IEndDramaRecommendAppDiffService.getInstance().getRecommendManager().refresh()
                        getCommonETParams()?.sourceInfo?.sourceFeedType ?: ""
                    } else {
                        PaidContentMiniDramaHelper.getFeedType(aweme, entranceFrom)
                    }
                    addParamInner(
                        target,
                        "series_feed_type",
                        type,
                    )
                }
                // Both insertion steps write is_forced_insertion and
                // is_source_item_forced_insertion, so when addForcedInsertionParams applies, its
                // values are the last ones written.
                addSeriesLogParams(aweme, entranceFrom, target)
                addSeriesInsertionParams(aweme, entranceFrom, target)
                addForcedInsertionParams(aweme, entranceFrom, target)
            }

            val mixInfo = aweme?.playlist_info
            // aweme!! below holds because mixInfo was read from aweme. Each source id prefers the
            // mob param, then the common source info, then "".
            if (!mixInfo?.mixId.isNullOrEmpty()) {
                // 添加合集播放埋点参数
                val commonParams = getCommonETParams()
                addParamInner(
                    target,
                    "is_series_continuation_play",
                    toIntValue(getMobContinuePlayParam(aweme!!) == "1"),
                )
                val sourceVideoId = getMobParams(aweme, "source_video_id") ?: commonParams?.sourceInfo?.sourceVideoId ?: ""
                addParamInner(target, "source_video_id", sourceVideoId)
                val sourceGroupId = getMobParams(aweme, "source_group_id") ?: commonParams?.sourceInfo?.sourceGroupId ?: ""
                addParamInner(target, "source_group_id", sourceGroupId)
                val sourceAuthorId = getMobParams(aweme, "source_author_id") ?: commonParams?.sourceInfo?.sourceAuthorId ?: ""
                addParamInner(target, "source_author_id", sourceAuthorId)
            }
            // Search params are attempted on success here and again in the catch, so an earlier
            // failure does not drop them.
            kotlin.runCatching {
                appendSeriesInnerFeedMobParam(aweme, target)
            }
        } catch (e: Throwable) {
            kotlin.runCatching {
                appendSeriesInnerFeedMobParam(aweme, target)
            }
        }

        return target
    }

    /**
     * A video counts as from DNU when its aid matches the feed controller's DNU aweme. If the
     * common insertion source is series_dnu_insertion or the video is from DNU, the flag is
     * written as "1" for the DNU video and "2" otherwise. For example, a DNU insertion source on a
     * different video gives "2"; with neither, the mob param is copied when present.
     */
    fun <T> addSeriesLogParams(
        aweme: Aweme,
        entranceFrom: String,
        target: T,
    ) {
        // 是否从短剧dnu插入过来
        val commonParams = getCommonETParams()
        val isFromDnu = (SeriesFeedServiceHolder.get()?.getFeedController()
            ?.getDnuAweme()?.getAid() == aweme.getAid())
        val isFromDnuParam = if (isFromDnu) {
            "1"
        } else {
            "2"
        }
        val interceptEvent = commonParams?.insertionSource == "series_dnu_insertion" || isFromDnu
        if (interceptEvent) {
            addParamInner(
                target,
                "is_from_series_dnu_insertion",
                isFromDnuParam,
            )
        } else {
            getMobParams(aweme, "is_from_series_dnu_insertion")?.let {
                addParamInner(target, "is_from_series_dnu_insertion", it)
            }
        }
        if (isFromDnu) {
            getMobParams(aweme, "series_dnu_insertion_position")?.let {
                addParamInner(
                    target,
                    "series_dnu_insertion_position",
                    it,
                )
            }
            // The second element is always "1" here, because this branch only runs when isFromDnu
            // is true.
            pendingDnuLoginContext = Pair(
                entranceFrom.takeIf { it.isNotEmpty() } ?: "homepage_hot",
                isFromDnuParam,
            )
        } else {
            pendingDnuLoginContext = null
        }
    }

    /**
     * On the detail page, forced insertion is false and source attribution comes from the
     * resume-banner flag in the extra tracking params. Elsewhere, forced insertion comes from the
     * helper, and the resume-banner source counts only when not forced, so at most one of the two
     * is true. Nothing is written when both are false.
     */
    fun addForcedInsertionParams(
        aweme: Aweme?,
        entranceFrom: String?,
        target: Any?,
    ) {
        val commonParams = getCommonETParams()
        val extraTrackingParams = commonParams?.let { it.dramaExtraTrackingParams }
        val isDetailPage = entranceFrom == "paid_series_detail_page"
        val isForcedInsertion = !isDetailPage && PaidContentMiniDramaHelper.isForcedInsert(aweme)
        val isFromHotForceInsertion = if (isDetailPage) {
            extraTrackingParams?.isResumeBannerAttributed() == true
        } else {
            !isForcedInsertion && AdChecker.isResumeBanner(aweme)
        }
        if (!(isFromHotForceInsertion || isForcedInsertion)) {
            return
        }
        addParamInner(
            target,
            "is_forced_insertion",
            toIntValue(isForcedInsertion),
        )
        addParamInner(
            target,
            "is_source_item_forced_insertion",
            toIntValue(isFromHotForceInsertion),
        )
        addParamInner(
            target,
            "forced_insertion_from",
            "resume_banner",
        )
        // The detail page prefers a non-empty tag scene over the forced_insertion_scene mob param.
        // The two homepages map to fixed outer-feed scenes, and any other entrance yields "",
        // which is not written.
        val scene = if (isDetailPage) {
            val paramFromTag = extraTrackingParams?.forcedInsertScene
                ?.takeIf { it.isNotEmpty() }
            paramFromTag ?: getMobParams(aweme!!, "forced_insertion_scene")
        } else if (entranceFrom == "homepage_series") {
            "homepage_series_outerfeed"
        } else if (entranceFrom == "homepage_hot") {
            "homepage_hot_outerfeed"
        } else {
            ""
        }
        if (scene != null && scene.isNotEmpty()) {
            addParamInner(
                target,
                "forced_insertion_scene",
                scene,
            )
        }
    }

    /**
     * Skips cancelled follows on others_homepage and all resume-banner cases, which
     * addForcedInsertionParams handles. Otherwise both flags are always written. A forced
     * insertion sets the source flag to false; for example, mob is_forced_insertion="1" off the
     * detail page gives forced true and source false.
     */
    fun addSeriesInsertionParams(
        aweme: Aweme?,
        entranceFrom: String?,
        target: Any?,
    ) {
        val sPeep = UnderTakeManagerHolder.get()
        if ((entranceFrom == "others_homepage" || getParams(target, "enter_from") == "others_homepage") && getParams(target, "origin_event_name") == "follow_cancel") {
            return
        }
        val commonParams = getCommonETParams()
        val extraTrackingParams = commonParams?.let { it.dramaExtraTrackingParams }
        val isResumeBanner = AdChecker.isResumeBanner(aweme) || extraTrackingParams?.isResumeBannerAttributed() == true
        if (isResumeBanner) {
            return
        }
        val isForcedInsertion =
            if (entranceFrom == "paid_series_detail_page") {
                // On the detail page, forced insertion also requires this to be the first
                // inner-feed video, plus either undertake attribution or the mob flag.
                getMobParams(aweme!!, "series_inner_feed_first_video") == "1" &&
                    (
                        extraTrackingParams?.isFromUnderTakeForcedInsert() == true ||
                            getMobParams(aweme, "is_forced_insertion") == "1"
                        )
            } else {
                getMobParams(aweme!!, "is_forced_insertion") == "1"
            }
        addParamInner(
            target,
            "is_forced_insertion",
            toIntValue(isForcedInsertion),
        )
        val isFromForcedInsertion =
            if (isForcedInsertion) {
                false
            } else {
                getMobParams(aweme!!, "is_from_forced_insertion") == "1"
            }
        addParamInner(
            target,
            "is_source_item_forced_insertion",
            toIntValue(isFromForcedInsertion),
        )
        if (isForcedInsertion || isFromForcedInsertion) {
            // The undertake track params are refreshed before they are read and copied, and only
            // when either insertion flag is set.
            sPeep.refreshTrackParams()
            for ((key, value) in sPeep.getTrackParams()) {
                addParamInner(target, key, value)
            }
            val scene = if (entranceFrom == "homepage_series") {
                "homepage_series_outerfeed"
            } else if (entranceFrom == "homepage_hot") {
                "homepage_hot_outerfeed"
            } else {
                val paramFromTag = extraTrackingParams?.forcedInsertScene
                    ?.takeIf { it.isNotEmpty() }
                paramFromTag ?: getMobParams(aweme!!, "forced_insertion_scene")
            }
            // A null scene is skipped, but an empty one is still written, unlike in
            // addForcedInsertionParams.
            if (scene != null) {
                addParamInner(
                    target,
                    "forced_insertion_scene",
                    scene,
                )
            }
        }
    }

    /**
     * Adds is_drama_first_video_play="1" once per collection per instance; for example, the first
     * play in collection 123 gets it and later plays do not until the collection is cleared. A
     * paidCollectionId of 0 is tracked as "0" like any other id.
     */
    override fun <T> appendPaidContentParamForVideoPlay(aweme: Aweme?, target: T): T {
        appendPaidContentParam(aweme, target)
        aweme?.mPaidContentInfo?.let { info ->
            val collectionId = info.paidCollectionId.toString()
            if (!firstPlayCollections.contains(collectionId)) {
                addParamInner(target, "is_drama_first_video_play", "1")
                firstPlayCollections.add(collectionId)
            }
        }

        return target
    }
    /**
     * Runs only when the current search card's enter_from is "search_result". Any failure,
     * including a failed cast of the three search states, is swallowed, and finally returns the
     * target unchanged or partly filled.
     */
    override fun <T> appendSeriesInnerFeedMobParam(aweme: Aweme?, target: T): T {
        try {
            val ability = AppContainer.getSearchAbility()
            val fc = ability.commonParamsState().getCurrent() as FeedConfig
            val sc = ability.resultParamsState().getCurrent() as SearchInfo
            val card = ability.cardParamsState().getCurrent() as CommentCardInfo
            // from只有在search中我们才补充
            if (card.extraParams["enter_from"]?.toString() != "search_result") return target

            val collectionId = aweme?.mPaidContentInfo?.paidCollectionId?.toString() ?: ""
            // A non-empty paid collection id replaces the search result id.
            val searchResultId = sc.searchResultId.let { if (collectionId.isEmpty()) it else collectionId }

            addParamInner(target, "search_id", fc.searchId)
            addParamInner(target, "search_keyword", fc.searchKeyword)
            addParamInner(target, "search_result_id", searchResultId)
            addParamInner(target, "search_type", fc.searchType)
            // Missing card extras are reported as "0".
            addParamInner(target, "is_empty_search", (card.extraParams["is_empty_search"] ?: 0).toString())
            addParamInner(target, "rank", (card.extraParams["rank"] ?: 0).toString())
            addParamInner(target, "total_episode", (card.extraParams["total_episode"] ?: 0).toString())

            aweme?.let {
                // episodeNumber is normalised through Int parsing, so "05" becomes "5", and
                // non-numeric or missing values become "0".
                val progress = it.mPaidContentInfo?.episodeNumber?.let { number ->
                    number.toIntOrNull()?.toString() ?: "0"
                } ?: "0"

                addParamInner(target, "progress_episode", progress)
                addParamInner(target, "drama_title", it.mPaidContentInfo?.collectionName ?: "")

                // collection_id, group_id and is_ad are only filled when the target lacks them, so
                // values set by earlier steps win.
                if (getParams(target, "collection_id").isEmpty() && collectionId.isNotEmpty()) {
                    addParamInner(target, "collection_id", collectionId)
                }

                if (getParams(target, "group_id").isEmpty()) {
                    addParamInner(target, "group_id", aweme.getAid() ?: "")
                }

                if (getParams(target, "is_ad").isEmpty()) {
                    addParamInner(target, "is_ad", toIntValue(aweme.isAd))
                }
            }
        } catch (_: Throwable) {

        } finally {
            return target
        }
    }

    /**
     * Argument-swapped form; forwards to the (aweme, target) version and returns the same target
     * instance.
     */
    override fun <T> appendPaidContentFcpComponentParam(target: T, aweme: Aweme?): T {
        appendPaidContentFcpComponentParam(aweme, target)
        return target
    }

    override fun <T> appendPaidContentParam(target: T, aweme: Aweme?): T {
        appendPaidContentParam(aweme, target)
        return target
    }

    override fun <T> appendPaidContentParamForVideoPlay(target: T, aweme: Aweme?): T {
        appendPaidContentParamForVideoPlay(aweme, target)
        return target
    }

    override fun <T> appendSeriesInnerFeedMobParam(target: T, aweme: Aweme?): T {
        appendSeriesInnerFeedMobParam(aweme, target)
        return target
    }

    /**
     * Chooses the write by the target's runtime type. With defaultEmpty, a ParamBuilder receives a
     * one-entry map; otherwise it receives addParam with EventParamsPolicy. Uri.Builder appends,
     * so a repeated key adds a second query value. Unsupported types and null are ignored, and any
     * thrown error is swallowed, so the same target is always returned.
     */
    override fun <T> addParamInner(target: T, key: String, value: String, defaultEmpty: Boolean): T {
        try {
            when (target) {
                is ParamBuilder -> {
                    if (defaultEmpty) {
                        target.addParams(mapOf(key to value))
                    } else {
                        target.addParam(key, value, EventParamsPolicy)
                    }
                }

                is EventParamsBuilder -> target.params[key] = value

                is EventParams3 -> target.appendParam(key, value)

                is EventParams6 -> target.appendParam(key, value)

                is JSONObject -> target.put(key, value)

                is Map<*, *> -> {
                    (target as? MutableMap<String, String>)?.put(key, value)
                    (target as? MutableMap<String, String>)?.put(key, value)
                }

                is Uri.Builder -> target.appendQueryParameter(key, value)

                else -> {
                    if (target is MutableMap<*, *>) {
                        (target as MutableMap<String, String>)[key] = value
                    }
                }
            }
        } catch (ignored: Throwable) {

        }
        return target
    }

    /**
     * Returns "" for a missing key, a null value or any read error, which is why callers treat
     * isEmpty() as "not set". A ParamBuilder falls back to its enterFrom field only for
     * enter_from; a Uri.Builder is built to read the first value for the key.
     */
    override fun <T> getParams(target: T, key: String): String {
        val value = runCatching {
            when (target) {
                is ParamBuilder -> {
                    val param = target.params[key] as String?
                    if (param.isNullOrEmpty()) {
                        if (key == "enter_from") target.enterFrom else ""
                    } else {
                        param
                    }
                }

                is EventParamsBuilder -> target.params[key]

                is EventParams3 -> target.getParam(key)

                is EventParams6 -> target.getParam(key)

                is JSONObject -> target.optString(key)

                is Map<*, *> -> target[key]

                is Uri.Builder -> target.build().getQueryParameter(key)

                is Map<*, *> -> target[key] as? String

                else -> ""
            }
        }.getOrNull()

        return value?.toString() ?: ""
    }

    /**
     * Null when the aweme has no mob params or lacks the key; an empty string is returned as is.
     */
    override fun getMobParams(aweme: Aweme, key: String): String? {
        return aweme.mobParams?.get(key)
    }

    /**
     * Forwards all four arguments to EventLogger unchanged, nulls included.
     */
    override fun monitorEvent(
        event: String?,
        metric: JSONObject?,
        category: JSONObject?,
        extra: JSONObject?,
    ) {
        EventLogger.monitorEvent(event, metric, category, extra)
    }
}
