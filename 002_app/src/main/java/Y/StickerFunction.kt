/*
 * Adapts one Mapper to twelve different conversions in a sticker and beauty UI, picking the branch
 * by selector and casting target to the type that branch needs. The branches cover several jobs:
 * reading a cached article sticker config, routing progress, click and sticker change events,
 * queueing beauty effect downloads, checking URL and title input, and splitting stickers into
 * panel lists with diffs. Each branch casts both target and value, so a selector paired with a
 * target of the wrong type fails with a ClassCastException.
 */
package Y

import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerConfigResponse
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerSettingsConfig
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage
import kotlin.jvm.internal.AwS144S0400000_36_I1
import kotlin.jvm.internal.AwS40S0000100_13_I1
import app.ui.AbTestFlags2
import app.ui.ArticleLinkEditor
import app.ui.ArticleStickerChecker
import shared.BeautyItem
import app.ui.BeautyPanelPresenter
import shared.CacheHolder
import app.ui.ClearMode
import shared.ClickEvent
import shared.ClickRouter
import app.ui.Clock
import shared.DiffPair
import app.ui.DiffUpdateResultLite
import shared.DiffUtilHelper
import shared.EventRouter
import app.ui.FadeView3
import shared.Mapper
import shared.Observable2
import app.ui.PanelType10
import shared.ParseFailedException
import shared.ParseMismatchException
import shared.ParseResult
import shared.ProgressEvent
import app.ui.SchedulerProvider
import shared.StickerChangeEvent
import shared.StickerPanelState
import shared.UploadKind
import app.legacy.StickerConfig2
import toolbar.ToolbarView

class StickerFunction(private val target: Any?, private val selector: Int) :
    Mapper {
    /**
     * Selectors 8 and 9 share one branch, and any selector outside 0 to 11 maps every value to
     * null.
     */
    override fun apply(value: Any?): Any? = when (selector) {
        0 -> resolveCachedResponse(value)
        1 -> routeProgress(value)
        2 -> routeClick(value)
        3 -> filterBeautyEffects(value)
        4 -> addBeautyItems(value)
        5 -> resolveUrl(value)
        6 -> checkTitleResult(value)
        7 -> invokeAndResolveTitle(value)
        8 -> toolbarChange(value)
        9 -> toolbarChange(value)
        10 -> splitStickersByType(value)
        11 -> currentIndexOrZero(value)
        else -> null
    }

    /**
     * Returns a CacheHolder that holds the cached response only when no discard condition applies;
     * otherwise it holds null.
     */
    private fun resolveCachedResponse(value: Any?): Any? {
        val cache = (value as CacheHolder).value as ArticleStickerStorage.AssetConfigDiskCache?
        val now = Clock.currentSeconds() * 1000L
        // This value is multiplied by 1000 and then compared with the current time, so it acts as
        // an absolute expiry instant rather than a duration.
        val refreshMs = cache?.response?.assetConfig?.brandIconUrlExpiredSeconds
        val effectiveRefresh = refreshMs?.let { it * 1000L }
        val cacheTime = cache?.cacheTimeMs ?: 0L
        // With no setting, the period is 86,400,000 ms (24 hours); a cache written 90,000,000 ms
        // ago is then past it.
        val expirePeriod = ArticleStickerSettingsConfig.current().expiredTimeMs ?: 24L * 3600 * 1000

        // condition A: forced refresh, user mismatch, or brand icon url expired
        val expiredOrForced = (target as Boolean?) == true ||
            cache?.userId != ArticleStickerStorage.currentUserId() ||
            (effectiveRefresh != null && now > effectiveRefresh)
        // condition B: TTL exceeded
        val ttlExceeded = (now - cacheTime) > expirePeriod

        // Forced refresh, user mismatch and icon expiry are checked before the TTL; only the TTL
        // branch also builds the object from expirePeriod before returning null.
        val usableResponse: ArticleStickerConfigResponse? = when {
            expiredOrForced -> {
                // discard
                null
            }
            ttlExceeded -> {
                AwS40S0000100_13_I1(expirePeriod, 0)
                null
            }
            else -> cache?.response
        }
        return CacheHolder(usableResponse)
    }

    private fun routeProgress(value: Any?): Any? {
        val e = value as ProgressEvent
        return (target as EventRouter).route(e)
    }

    private fun routeClick(value: Any?): Any? {
        val e = value as ClickEvent
        return (target as ClickRouter).route(e)
    }

    private fun filterBeautyEffects(value: Any?): Any? {
        // Returns only the effects that were not ready, one per unzipPath, and starts a download
        // task for each.
        val effects = value as ArrayList<ComposerBeauty>
        val effectsList = ArrayList<ComposerBeauty>()
        val panel = (target as BeautyPanelPresenter)
        effects.forEach { effect ->
            if (!AbTestFlags2.INSTANCE.isEnabled()) {
                panel.prepareBeauty(effect)
            }
            if (!panel.effectStore.isReady(effect, false)) {
                // Deduplicates within this call only, so two not-ready effects sharing an
                // unzipPath produce one download.
                val isDup = effectsList.any {
                    it.effect.unzipPath == effect.effect.unzipPath
                }
                if (!isDup) {
                    effectsList.add(effect)
                    val store = panel.effectStore
                    val item = BeautyItem(effect)
                    val listener = panel.downloadListener
                    val queue = store.taskQueue()
                    // The same queue is passed into the task it executes, along with the panel's
                    // download listener.
                    queue.execute(AwS144S0400000_36_I1(item, null, listener, queue, 7))
                }
            }
        }
        return effectsList
    }

    private fun addBeautyItems(value: Any?): Any? {
        // Wraps each effect as a BeautyItem and adds it to the queue's pending items without
        // executing anything; the input list is returned unchanged, empty or not.
        val items = value as ArrayList<ComposerBeauty>
        val panel = (target as BeautyPanelPresenter)
        val store = panel.effectStore
        if (items.isNotEmpty()) {
            val beautyItems = items.map { BeautyItem(it) }
            val queue = store.taskQueue()
            for (item in beautyItems) {
                queue.pendingItems.add(item)
            }
        }
        return items
    }

    private fun resolveUrl(value: Any?): Any? {
        val url = value as String
        (target as ArticleLinkEditor).parseState.postValue(ClearMode.PROGRESS)
        return ArticleStickerChecker.check(UploadKind.URL, url)
    }

    private fun checkTitleResult(value: Any?): Any? {
        val result = value as ParseResult
        val parsedText = result.text
        // A result whose text no longer matches the editor's current input is rejected, which
        // drops answers for input the user has already changed.
        if (parsedText != (target as ArticleLinkEditor).inputSource.current()) {
            throw ParseMismatchException()
        }
        if (!result.success) {
            throw ParseFailedException(result.error)
        }
        // title parsing runs unless the setting is present and not 1
        val enableTitleParse = ArticleStickerSettingsConfig.current().enableTitleParse
        // A setting that is null or 1 runs title parsing on the worker scheduler; any other value
        // returns the text paired with an empty title.
        return if (enableTitleParse != null && enableTitleParse != 1)
            Observable2.just(Pair(parsedText, ""))
        else
            Observable2.fromCallable(CallableLambda(parsedText, 5))
                .transform(FunctionLambda(target, 3))
                .runOn(SchedulerProvider.worker())
    }

    private fun invokeAndResolveTitle(value: Any?): Any? {
        // The lambda runs before the title check starts.
        val lambda = target as (() -> Unit)
        lambda.invoke()
        return ArticleStickerChecker.check(UploadKind.TITLE, value as String)
    }

    private fun toolbarChange(value: Any?): Any? {
        val e = value as StickerChangeEvent
        return (target as ToolbarView).update(e)
    }

    /**
     * Rebuilds the four sticker lists on the view from the enabled stickers, then returns the old
     * and new lists with two of the diffs.
     */
    private fun splitStickersByType(value: Any?): Any? {
        val e = value as StickerChangeEvent
        val v = target as FadeView3
        val stickerList = e.stickers

        val attachList = ArrayList<StickerConfig2>()
        stickerList.forEach { s -> if (s.enabled) attachList.add(s) }

        // LinkedHashMap keeps each panel type's stickers in their original order.
        val timeInfoGroup = LinkedHashMap<PanelType10, MutableList<StickerConfig2>>()
        attachList.forEach { s ->
            val type = s.panelType
            timeInfoGroup.getOrPut(type) { ArrayList() }.add(s)
        }

        val oldVideo = v.fixedStickers
        val oldImage = v.slideStickers
        val oldPos = v.switchStickers
        val oldTimeInfo = v.allSlideStickers

        val newVideo = ArrayList<StickerConfig2>(timeInfoGroup[PanelType10.FIXED] ?: ArrayList())
        fun List<StickerConfig2>.excluding(next: List<String>) =
            this.filter { it.key !in next }

        // SLIDE stickers are partitioned by key: the two listed keys go to switchStickers and the
        // rest go to slideStickers.
        val newImage = ArrayList<StickerConfig2>(
            (timeInfoGroup[PanelType10.SLIDE]?.excluding(listOf("ai_live_photo", "image_video_separate_switch")))
                ?: ArrayList()
        )
        val newPos = ArrayList<StickerConfig2>(
            (timeInfoGroup[PanelType10.SLIDE]
                ?.let { list -> list.filter { it.key in listOf("ai_live_photo", "image_video_separate_switch") } })
                ?: ArrayList()
        )
        // allSlideStickers keeps every enabled SLIDE sticker, including the two switch keys.
        val newTimeInfo = ArrayList<StickerConfig2>(timeInfoGroup[PanelType10.SLIDE] ?: ArrayList())

        // The old lists were read before these assignments, so the diffs compare the previous
        // state with the new one.
        v.fixedStickers = newVideo
        v.slideStickers = newImage
        v.switchStickers = newPos
        v.allSlideStickers = newTimeInfo

        DiffUtilHelper.compute(DiffPair(oldVideo, newVideo), true)
        val image = DiffUtilHelper.compute(DiffPair(oldImage, newImage), true)
        val pos = DiffUtilHelper.compute(DiffPair(oldPos, newPos), true)

        return DiffUpdateResultLite(
            oldVideo, newVideo,
            oldImage, newImage,
            oldPos, newPos,
            oldTimeInfo, newTimeInfo,
            image, pos
        )
    }

    private fun currentIndexOrZero(value: Any?): Any? {
        // Returns 0 when target is null or has no current index.
        return (target as StickerPanelState?)?.currentIndex() ?: 0
    }
}
