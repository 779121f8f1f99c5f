/*
 * Handles a tap on a video card. It gathers card, message and load-flow state from the host's
 * abilities, prefetches preview images, binds a detail-enter action to the current context, resets
 * the shared timing state, then runs the tracking invoker now or after a configured delay.
 * trackCard returns early on a fast repeated click or an empty play id. Ability lookups may return
 * null, and each missing value falls back to an empty string, an empty map, null or a new
 * CardContext, so the call goes on with partial data.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import kotlin.jvm.internal.AwS159S1100000_33_I1

object TakoCardTracker {

    /**
     * Resolves the aweme through the service registry; the result can be null for an unknown id.
     */
    @JvmStatic
    fun getAwemeById(awemeId: String): Aweme? {
        val service = ServiceManager.get().getService(IAwemeService::class.java)
        return service.getAwemeById(awemeId)
    }

    fun trackCard(
        view: View,
        currentPlayId: String?,
        cachedVideoIdList: List<Pair<String, Long>>,
        aweme: Aweme? = null,
        ti: AbilityHost,
        videoPageDataList: List<TakoVideoItem>?,
        cache: Map<String, String>? = null,
        cacheType: String? = "chat_layer",
        isFromSuggest: Boolean = true,
        interceptMask: String? = null,
        enterFrom: String = "horizontal_video_scroll",
        rect: AwS159S1100000_33_I1? = null, isMultiRange: Boolean = false, sourceVideoId: String? = null
    ) {
        if (ClickDebouncer.isFastClick(view) || currentPlayId.isNullOrEmpty()) return
        // When no aweme is passed, it is looked up by currentPlayId, which is non-empty after the
        // guard. Only AwemeTracker.record uses this resolved value; the invoker receives the aweme
        // argument as passed.
        val resolvedAweme = aweme ?: getAwemeById(currentPlayId)
        // Takes the Long paired with the first matching id, or null; for example [("a",7),("b",9)]
        // with "b" gives 9.
        val matchedCacheValue =
            cachedVideoIdList.firstOrNull { it.first == currentPlayId }?.second
        val context = view.context

        AwemeTracker.record(resolvedAweme)

        val cardAbility = AbilityLocator.find(ti, TakoCardAbility::class.java, null)
        val globalAbility = AbilityLocator.find(ti, ITakoContextAbility::class.java, null)

        val cardContext = globalAbility?.getUnreadFlow()?.currentValue()?.streamRoot ?: CardContext()
        val srcVideoId: String = globalAbility?.getLoadFlow()?.currentValue()?.srcVideoId ?: ""
        val eventParams: Map<String, String> = globalAbility?.getCommonParams() ?: emptyMap()

        // Missing message fields become empty strings; actionId stays nullable and goes through
        // ActionIdEncoder.normalize.
        val msgId = (cardAbility?.getMessage()?.let { it.uuid }) ?: ""
        val cardIndex = (cardAbility?.getMessage()?.let { it.subSessionId }) ?: ""
        val actionId = cardAbility?.getMessage()?.let { it.actionId }
        val actionIdMinus1 = ActionIdEncoder.normalize(actionId)

        // Multi-answer messages report a one-based answer index, so selectedAnswerIndex 2 becomes
        // "3"; every other case, including a missing card ability, yields "default" and null.
        val (cardType, selectedAnswerIndex) =
            if (cardAbility?.getMessage()?.isMultiAnswer == true) {
                "multi_answer" to cardAbility.getMessage()?.let { (it.selectedAnswerIndex + 1).toString() }
            } else {
                "default" to null
            }

        // Prefetch the keyframe or cover image of every video before the detail page opens.
        if (MultiKeyframeToggle.isEnabled() && videoPageDataList != null) {
            for (item in videoPageDataList) {
                val vid = item.awemeId
                // Items with an empty id are skipped. The first keyframe URL is used when
                // PrefetchSettings is on and the item has keyframes; otherwise, or when that URL
                // is empty, the first non-empty cover URL is used.
                if (vid.length > 0) {
                    val keyframePairList = item.keyframeList
                    val videoTitle: String? =
                    if (PrefetchSettings.isEnabled() && keyframePairList != null) {
                        keyframePairList.firstOrNull()?.url
                    } else null

                    if (videoTitle == null || videoTitle.length <= 0) {
                        // An item with no non-empty cover URL is skipped.
                        val coverUrl = item.cover.urlList.firstOrNull { it.length > 0 } ?: continue
                        // Any Throwable, including a parse error, is swallowed so one bad item
                        // doesn't stop the loop or the tap.
                        try {
                            ImageLoader.getInstance().prefetch(UriProtector.parse(coverUrl), CoverCallback(vid))
                        } catch (_: Throwable) {}
                    } else {
                        try {
                            ImageLoader.getInstance().prefetch(UriProtector.parse(videoTitle), CoverCallback(vid))
                        } catch (_: Throwable) {}
                    }
                }
            }
        }

        val tako2 = TakoContextProvider.current()

        val uuid = cardAbility?.getMessageHolder()?.message?.uuid ?: ""
        // The id list is in List.toString form, for example "[a, b]", and is combined with the
        // message uuid to build the query path.
        val cardIdList = cachedVideoIdList.map { it.first }.toString()
        val path = CardQueryFactory.build(uuid, cardIdList)
        // These three values repeat the ability lookups instead of reusing cardAbility and
        // globalAbility; each becomes an empty string when any step is null.
        val paramsString = (AbilityLocator.find(
            ti,
            TakoCardAbility::class.java,
            null
        )?.getMessage()?.getMixFeed()?.ext)?.takoOutSearchId ?: ""
        val paramsId =
            AbilityLocator.find(ti, ITakoContextAbility::class.java, null)?.getLoadFlow()?.currentValue()?.paramsId ?: ""
        val msgId2 = AbilityLocator.find(ti, TakoCardAbility::class.java, null)?.getMessage()?.msgId ?: ""

        val cardTypeKey =
            CardTypeMapper.toCardTypeKey(cardAbility?.getMessage()?.getMixFeed()?.cardType)
        // Built only while PrefetchSettings is on. It keeps list order, maps each id to its
        // keyframes with an empty second field and omits ids with no keyframes. It is null when
        // nothing was added or the list is null.
        val keyFrameMap = videoPageDataList?.let {
            when {
                PrefetchSettings.isEnabled() -> linkedMapOf<String, ArrayList<TakoKeyFramePoint>>().apply {
                    for (item in videoPageDataList) {
                        val list = item.keyframeList?.map { pair ->
                            TakoKeyFramePoint(
                                pair.url,
                                "",
                                pair.timestamp
                            )
                        }?.toCollection(ArrayList())
                        if (!list.isNullOrEmpty()) put(item.awemeId, list)
                    }
                }.takeIf { it.isNotEmpty() }

                else -> null
            }
        }
        val messageId = globalAbility?.getLoadFlow()?.currentValue()?.messageId
        val source = sourceVideoId ?: ""

        // The action is bound before the timing reset, so it is in place by the time the invoker
        // runs.
        tako2.bindCallback(
            TakoEnterDetailAction(
                cachedVideoIdList,
                cardContext,
                currentPlayId,
                path,
                paramsString,
                paramsId,
                msgId2,
                msgId,
                cardTypeKey,
                cardType,
                selectedAnswerIndex,
                keyFrameMap,
                messageId,
                enterFrom,
                isFromSuggest,
                isMultiRange,
                source
            )
        )

        // Reset the timing state and start a new measurement.
        TrackingState.startTime = 0L
        TrackingState.firstStageTime = 0L
        TrackingState.secondStageTime = 0L
        TrackingState.label = " "
        TrackingState.params = null
        // label ends up as the single space set above, and params is replaced with this tap's
        // event params.
        TrackingState.label = TrackingState.label
        TrackingState.params = eventParams
        // The start time uses uptimeMillis, so any stage times compared with it must come from the
        // same clock.
        TrackingState.startTime = SystemClock.uptimeMillis()

        // The lazy delay value is converted through Int to a millisecond count.
        val normalizedDelay = DelayFlag.delayLazy.value.toInt().toLong()

        val invoker = TrackInvoker(
            context,
            currentPlayId,
            eventParams,
            srcVideoId,
            msgId,
            cardIndex,
            actionIdMinus1,
            cacheType,
            enterFrom,
            matchedCacheValue,
            aweme,
            cache,
            interceptMask,
            rect
        )

        // A non-zero delay hands the invoker to HandlerHook.viewPostDelay with the view; zero runs
        // it directly inside this call.
        if (normalizedDelay != 0L) {
            HandlerHook.viewPostDelay(view, Runnable { invoker() }, normalizedDelay)
        } else {
            invoker()
        }
    }
}
