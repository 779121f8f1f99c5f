/*
 * Caches the state of the last drama card request and turns it into analytics events. The request
 * callback writes the latest response, and flags derived from it, into the public fields here.
 * updateInsertScene and reportPaidAdsStrategy read those fields back later, so their values mean
 * something only after a response has been cached. reportDnuFlow sends the per-stage flow event
 * and reportPaidAdsStrategy sends the strategy event, both through EventLogger2 and a
 * CommonEventParamsBuilder. getCardStyle, getStrategyType and parseUserType map model values to
 * the string labels those events carry.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.MiniDramaFeedCardStyle
import com.ss.android.ugc.aweme.model.DramaContentType
import com.ss.android.ugc.aweme.model.DramaFeedCardInsertScene
import com.ss.android.ugc.aweme.model.MiniDramaFeedCardResponse

import java.util.concurrent.TimeUnit

import org.json.JSONObject

object DramaDnuFeedCardReporter {

    // 缓存最后一次请求的关键数据
    var hasValidVideoData: Boolean = false
    /**
     * insertScene and contentType are copied from a response only when its status_code is 0 and it
     * carries a card, so an error response leaves the earlier values in place.
     */
    var insertScene: DramaFeedCardInsertScene? = null
    var contentType: DramaContentType? = null
    /**
     * Set only by updateInsertScene, so it can differ from insertScene, which is copied from the
     * response.
     */
    var finalInsertScene: DramaFeedCardInsertScene? = null
    var hasDramaTab: Boolean = false
    private var enforceLogin: Boolean = false
    /**
     * While this is null, updateInsertScene also reports the cold boot count and the cost since
     * app start; when it is set, reportDnuFlow writes it as the source param instead.
     */
    private var source: String? = null
    var timestamp: Long = 0L

    // 最后一次的 response
    var response: MiniDramaFeedCardResponse? = null

    /**
     * Maps the card's paid-content style to the label used in events: DEFAULT gives "list_6drama",
     * LIST gives "list_3drama" and HIGHLIGHT_VIDEO gives "highlight".
     */
    fun getCardStyle(mCardInfo: Aweme?): String {
        // A null card, missing paid-content info or an unrecognised style all give an empty
        // string.
        if (mCardInfo == null) return ""
        val miniDramaCardInfo = mCardInfo.mPaidContentInfo?.miniDramaCardInfo

        return when {
            (miniDramaCardInfo?.style == MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_DEFAULT.value) -> "list_6drama"
            (miniDramaCardInfo?.style == MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_LIST.value) -> "list_3drama"
            (miniDramaCardInfo?.style == MiniDramaFeedCardStyle.MINI_DRAMA_FEED_CARD_STYLE_HIGHLIGHT_VIDEO.value) -> "highlight"
            else -> ""
        }
    }

    /**
     * Reads the user type from the response's logExtra JSON, trying "user_type" first and then
     * "usertype".
     */
    fun parseUserType(logExtra: String?): String {
        logExtra ?: return "other"
        if (logExtra.isBlank()) return "other"
        // Malformed JSON makes runCatching yield null, orEmpty turns that into "", and the ifBlank
        // below maps it to "other". For {"usertype":"new"} the first key is blank, so "new" is
        // returned.
        val typeCandidates = runCatching {
            JSONObject(logExtra).let {
                it.optString("user_type").ifBlank {
                    it.optString(
                        "usertype",
                        "other"
                    )
                }
            }
        }.getOrNull().orEmpty()
        // This also covers a present but empty "usertype", because optString returns its fallback
        // only when the key is absent.
        return typeCandidates.ifBlank { "other" }
    }

    /**
     * Records the scene the card finally uses, then sends the FINAL_DESTINATION flow event and the
     * strategy event for that scene.
     */
    fun updateInsertScene(scene: DramaFeedCardInsertScene) {
        finalInsertScene = scene
        DramaDnuStage.FINAL_DESTINATION.apply {
            val currentScene = StringBuilderUtils.obtain()
                .append("current scene :")
                .append(scene.name)
                .append(" insertScene : ")
                .append(insertScene?.name)
            StringBuilderUtils.release(currentScene)
            // 仅在没有 source 时上报启动耗时和冷启动次数
            val coldBootCount: Int?
            val costMs: Long?
            if (source == null) {
                coldBootCount = AppStartInfo.coldBootCount
                val now = System.currentTimeMillis()
                val appStartTime = AppStartInfo.startTime
                costMs = if (appStartTime > 0L && now > appStartTime) now - appStartTime else 0L
            } else {
                coldBootCount = null
                costMs = null
            }
            // The other fields are passed from the cache qualified by the object name, so the
            // values come from the last response rather than from this call.
            reportDnuFlow(
                scene = this,
                insertScene = DramaDnuFeedCardReporter.insertScene,
                finalInsertScene = DramaDnuFeedCardReporter.finalInsertScene,
                contentType = DramaDnuFeedCardReporter.contentType,
                hasValidVideoData = DramaDnuFeedCardReporter.hasValidVideoData,
                hasDramaTab = DramaDnuFeedCardReporter.hasDramaTab,
                costMs = costMs,
                coldBootCount = coldBootCount,
            )
            // Only the scene is passed, so the card and collection id come from the cached
            // response.
            reportPaidAdsStrategy(insertScene = scene)
        }
    }

    /**
     * The content type is checked first. A feed-card content type gives "special_shape_card"
     * whatever the scene is, and a null or unrecognised scene falls through to "insertion_feed".
     */
    fun getStrategyType(
        contentType: DramaContentType?,
        insertScene: DramaFeedCardInsertScene?
    ): String {
        return when {
            contentType == DramaContentType.DRAMA_CONTENT_TYPE_FEED_CARD -> "special_shape_card" // 全屏异形卡片
            insertScene == DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_DRAMA_TAB -> "insertion_tab" // 短剧tab
            insertScene == DramaFeedCardInsertScene.DRAMA_FEED_CARD_INSERT_SCENE_INNER_FEED -> "insertion_innerfeed" // 泛内流
            else -> "insertion_feed"
        }
    }

    /*短剧广告策略生效*/
    fun reportPaidAdsStrategy(
        insertScene: DramaFeedCardInsertScene? = null,
        cardInfo: Aweme? = null,
    ) {
        // An explicit card wins over the cached response's card. If both are null, collection_id
        // is sent as an empty string.
        val aweme = cardInfo ?: response?.cardInfo
        var paidCollectionId = aweme?.mPaidContentInfo?.paidCollectionId?.toString().orEmpty()
        // An explicit card with no scene means the caller is reporting the card directly, so the
        // shape-card label is used without consulting the cached response.
        val strategyType = if (insertScene == null && cardInfo != null) {
            //全屏异形卡片
            "special_shape_card"
        } else {
            // The given scene takes priority over the cached response's scene, but the content
            // type always comes from the cached response.
            getStrategyType(response?.contentType, insertScene ?: response?.insertScene)
        }
        EventLogger2.logEvent(
            "drama_paid_ads_strategy_effective", CommonEventParamsBuilder().apply {
                putEncoded("business_type", "pgc")
                val now = System.currentTimeMillis()
                val appStartTime = AppStartInfo.startTime
                // The latency is truncated to whole seconds, so 3500 ms is sent as 3.
                putLong(
                    TimeUnit.MILLISECONDS.toSeconds(
                        if (appStartTime > 0L && now > appStartTime) now - appStartTime else 0L
                    ),
                    "app_start_latency"
                )
                putEncoded("collection_id", paidCollectionId)
                putEncoded("strategy_type", strategyType)
                // Falls back to "other" when no response has been cached, because parseUserType
                // receives null.
                putEncoded("user_type", parseUserType(response?.logExtra))
            }.values
        )
    }

    /**
     * Every optional argument defaults to null so that each stage passes only what it knows.
     */
    fun reportDnuFlow(
        scene: DramaDnuStage,
        requestNum: Int? = null,
        needRetry: Boolean? = null,
        cardStyle: String? = null,
        removeFrom: String? = null,
        didDuration: Long? = null,
        duration: Long? = null,
        errorCode: String? = null,
        errorMessage: String? = null,
        shouldShowCard: Boolean? = null,
        shouldShowDramaTab: Boolean? = null,
        shouldShowInnerFeed: Boolean? = null,
        shouldShowInsertVideo: Boolean? = null,
        insertScene: DramaFeedCardInsertScene? = null,
        finalInsertScene: DramaFeedCardInsertScene? = null,
        contentType: DramaContentType? = null,
        hasValidVideoData: Boolean? = null,
        hasDramaTab: Boolean? = null,
        retryCount: Int? = null,
        costMs: Long? = null,
        inactiveDays: Int? = null,
        coldBootCount: Int? = null
    ) {
        EventLogger2.logEvent(
            "drama_dnu_special_card_flow",
            CommonEventParamsBuilder().apply {
                putEncoded("stage", scene.stage)
                putObject(requestNum, "request_num")
                // need_retry and has_valid_video_data are always written, and null counts as "0".
                putEncoded("need_retry", if (needRetry == true) "1" else "0")
                putEncoded("card_style", cardStyle)
                putEncoded("remove_from", removeFrom)
                putObject(duration, "duration")
                putEncoded("error_code", errorCode)
                putEncoded("error_message", errorMessage)
                putObject(didDuration, "did_duration")
                putEncoded("has_valid_video_data", if (hasValidVideoData == true) "1" else "0")
                // The should_show flags, the scenes, has_drama_tab, retry_count, cost_ms,
                // inactive_days and cold_boot_count are added only when non-null, so the event can
                // tell "unknown" apart from false.
                if (shouldShowCard != null) {
                    putString("should_show_card", if (shouldShowCard) "1" else "0")
                }
                if (shouldShowDramaTab != null) {
                    putString("should_show_drama_tab", if (shouldShowDramaTab) "1" else "0")
                }
                if (shouldShowInnerFeed != null) {
                    putString("should_show_innerfeed", if (shouldShowInnerFeed) "1" else "0")
                }
                if (insertScene != null) {
                    // Scenes and content type are sent as their numeric value, not their name.
                    putInt(insertScene.value, "insert_scene")
                }
                if (finalInsertScene != null) {
                    putInt(finalInsertScene.value, "final_insert_scene")
                }
                if (contentType != null) {
                    putInt(contentType.value, "content_type")
                }
                if (hasDramaTab != null) {
                    putString("has_drama_tab", if (hasDramaTab) "1" else "0")
                }
                // enforce_login is written on every event.
                putString("enforce_login", if (enforceLogin) "1" else "0")
                if (shouldShowInsertVideo != null) {
                    putString("should_show_insert_video", if (shouldShowInsertVideo) "1" else "0")
                }
                // Copying the mutable property into a local lets the null check smart-cast it.
                val currentSource = source
                if (currentSource != null) {
                    putString("source", currentSource)
                }
                if (retryCount != null) {
                    putInt(retryCount, "retry_count")
                }
                if (costMs != null) {
                    putLong(costMs, "cost_ms")
                }
                if (inactiveDays != null) {
                    putInt(inactiveDays, "inactive_days")
                }
                if (coldBootCount != null) {
                    putInt(coldBootCount, "cold_boot_count")
                }
            }.values
        )
    }
}
