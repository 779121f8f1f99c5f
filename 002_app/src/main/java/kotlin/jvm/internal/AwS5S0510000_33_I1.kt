package kotlin.jvm.internal

import tasks.TimeoutRunnable
import android.content.Context
import app.ui.AdChatTrackingEvent
import app.ui.AdChatTrackingParams
import app.ui.AdContext2
import app.ui.AgentFeature
import app.ui.ActionCaptureArg
import app.ui.BackgroundExecutor
import app.BooleanRef
import app.ui.CacheEntry6
import app.ui.ChatSession3
import app.CoroutineLauncher
import app.CoroutineScope
import app.ui.CreativeUtils
import app.ui.Dispatcher6
import app.ui.DraweeControllerFactory
import app.ui.HistoryCache
import app.ui.HistoryRecordList
import app.ui.HistoryRecordStatus
import app.ui.ImageCallback
import app.ui.ImageLoadListener10
import app.ui.ImagePrefetcher2
import app.ui.ImageRequest4
import app.ui.ImageRequestBuilder
import app.IntRef
import app.LambdaBase
import app.ui.MessageIdUtils
import app.ui.PrefetchResultHandler
import app.ui.RetryCallback
import app.ui.ResizeOptions
import app.ui.SaveCacheCoroutine
import app.ui.SessionFlow
import app.ui.UnknownStateException
import app.ui.UriUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.adchatagentlog.IAdChatAgentTrackingService
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.text.CommerceAgentAnswerTextV2Assem
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskBehaviorParams
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskCommonParams
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskContentParams
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskInteractParams
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskSessionPayload
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

open class AwS5S0510000_33_I1 : LambdaBase, Function1<Any?, Any?> {
    val caseIndex: Int
    var capturedState: Any? = null
    var capturedPayload: Any? = null
    var capturedContent: Any? = null
    var capturedBehavior: Any? = null
    var capturedInteract: Any? = null
    var append: Boolean = false

    constructor(
        commonParams: TakoTaskCommonParams,
        sessionPayload: TakoTaskSessionPayload,
        contentParams: TakoTaskContentParams,
        behaviorParams: TakoTaskBehaviorParams?,
        interactParams: TakoTaskInteractParams,
        append: Boolean,
        caseIndex: Int,
    ) : super(1) {
        this.caseIndex = caseIndex
        capturedState = commonParams
        capturedPayload = sessionPayload
        capturedContent = contentParams
        capturedBehavior = behaviorParams
        capturedInteract = interactParams
        this.append = append
    }

    constructor(
        onReady: Function0<Unit>,
        append: Boolean,
        request: ImageRequest4,
        context: Context,
        onCancel: Function0<Unit>,
        callback: Function2<Any?, Any?, Any?>,
        caseIndex: Int,
    ) : super(1) {
        this.caseIndex = caseIndex
        capturedState = onReady
        this.append = append
        capturedPayload = request
        capturedContent = context
        capturedBehavior = onCancel
        capturedInteract = callback
    }

    constructor(
        append: Boolean,
        selectedIndex: IntRef,
        message: Message,
        answerAssem: CommerceAgentAnswerTextV2Assem,
        firstIcon: TuxIconView,
        secondIcon: TuxIconView,
        caseIndex: Int,
    ) : super(1) {
        this.caseIndex = caseIndex
        this.append = append
        capturedState = selectedIndex
        capturedPayload = message
        capturedContent = answerAssem
        capturedBehavior = firstIcon
        capturedInteract = secondIcon
    }

    constructor(
        append: Boolean,
        actionCapture: ActionCaptureArg,
        onResult: Function2<Any?, Any?, Any?>?,
        viewModel: HistoryRecordPageVM,
        context: Context,
        holder: AwS429S0200000_33_I1,
        caseIndex: Int,
    ) : super(1) {
        this.caseIndex = caseIndex
        this.append = append
        capturedState = actionCapture
        capturedPayload = onResult
        capturedContent = viewModel
        capturedBehavior = context
        capturedInteract = holder
    }

    companion object {
        @JvmStatic
        fun loadHistory(action: AwS5S0510000_33_I1, o: Any?): Any? {
            var result = o as HistoryRecordList
            if (action.append) {
                val l0 = action.capturedState as ActionCaptureArg
                l0.historyList = l0.historyList.plus(result)
            } else (action.capturedState as ActionCaptureArg).historyList = result
            if (result.totalCount == 0) {
                Dispatcher6.dispatch(AwS567S0100000_33_I1(action.capturedState as ActionCaptureArg, 114))
                (action.capturedState as ActionCaptureArg).historyState.loadTime = System.currentTimeMillis()
                var dr = HistoryRecordStatus.NO_RECORD
                (action.capturedState as ActionCaptureArg).statusDispatcher.setStatus(dr)
                val l1 = action.capturedPayload as Function2<Any?, Any?, Any?>?
                if (l1 != null) {
                    l1.invoke(dr, result)
                    return Unit
                }
                return Unit
            }
            val l2 = action.capturedContent as HistoryRecordPageVM
            val l3 = action.capturedBehavior as Context
            val holderF = AwS255S0300000_33_I1(action.capturedState as ActionCaptureArg, action.capturedPayload as Function2<Any?, Any?, Any?>?, result, 1)
            val l4 = action.capturedInteract as Function0<Unit>?
            val o1 = Any()
            var loadedCount = IntRef()
            val allDone = BooleanRef()
            val totalImages = IntRef()
            for (dailyModel in result.dailyModels) {
                totalImages.element += dailyModel.historyRecords.size
            }
            val currentTimeMillis = System.currentTimeMillis()
            for (model in result.dailyModels) {
                val records = model.historyRecords
                val iterator = records.iterator()
                while (iterator.hasNext()) {
                    val imageUrl = iterator.next().imageUrl
                    val r2j = ImageCallback(o1, loadedCount, totalImages, l2, currentTimeMillis, holderF)
                    val i2 = AwS120S0400000_11_I1(allDone, o1, l2, l4, 0)
                    var i3 = (ScreenUtils.getScreenWidth(l3) / 4.0f).toInt()
                    var rw = ImageRequestBuilder.fromUri(UriProtector.parse(UriUtils.safeUri(imageUrl)))
                    rw.listener = ImageLoadListener10(r2j, i2)
                    rw.resizeOptions = ResizeOptions(i3, i3)
                    val vx = rw.build()
                    DraweeControllerFactory.getInstance().prefetchToCache(vx, null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun setUpSession(action: AwS5S0510000_33_I1, o: Any?): Any? {
            var cln = o as ChatSession3
            var processId = (action.capturedState as TakoTaskCommonParams).processId
            if (processId != null && processId.length > 0) cln.processId = processId
            val l1 = action.capturedPayload as TakoTaskSessionPayload
            cln.bindScreen(l1.container.screenType, AwS567S0100000_33_I1(l1, 565))
            if ((action.capturedState as TakoTaskCommonParams).forceNewSession) {
                cln.resetSession(null, false, AFwS287S0000000_33_I1.`get$arr$`(3))
            }
            var flow = (action.capturedContent as TakoTaskContentParams).flow
            when (flow) {
                SessionFlow.AUTO_SEND -> {
                    var l2 = action.capturedContent as TakoTaskContentParams
                    var query = l2.query
                    val creative = (action.capturedPayload as TakoTaskSessionPayload).creative
                    var interactionType = l2.interactionType
                    if (interactionType == null) {
                        interactionType = if (creative != null && CreativeUtils.isSkillCreative(creative)) "skill_input" else null
                    }
                    cln.sendMessage(query, interactionType, AwS112S0400000_33_I1(action.capturedContent as TakoTaskContentParams, action.capturedBehavior as TakoTaskBehaviorParams?, action.capturedState as TakoTaskCommonParams, action.capturedPayload as TakoTaskSessionPayload, 11))
                    cln.startFlow(AwS12S0410000_33_I1(action.capturedPayload as TakoTaskSessionPayload, action.capturedContent as TakoTaskContentParams, action.capturedInteract as TakoTaskInteractParams, action.capturedBehavior as TakoTaskBehaviorParams?, action.append, 3))
                }
                SessionFlow.EDIT_PROMPT -> cln.startFlow(AwS112S0400000_33_I1(action.capturedContent as TakoTaskContentParams, action.capturedPayload as TakoTaskSessionPayload, action.capturedInteract as TakoTaskInteractParams, action.capturedBehavior as TakoTaskBehaviorParams?, 12))
                else -> throw UnknownStateException()
            }
            var carriedUp = (action.capturedPayload as TakoTaskSessionPayload).carriedUp
            if (carriedUp != null) {
                var answerMsgContent = carriedUp.answerMsgContent
                if (answerMsgContent != null && answerMsgContent.length > 0) cln.postAnswer(AwS129S1100000_33_I1(answerMsgContent, carriedUp, 19))
            }
            val l0 = action.capturedState as TakoTaskCommonParams
            val chatMobParams = l0.chatMobParams
            val record = if (chatMobParams != null) LinkedHashMap<Any?, Any?>(chatMobParams) else LinkedHashMap<Any?, Any?>()
            val modeSource = l0.modeSource
            if (modeSource != null && modeSource.length > 0 && !record.containsKey("mode_source")) {
                record.put("mode_source", modeSource)
            }
            val trackParams = if (record.isEmpty()) null else record
            if (action.capturedBehavior != null || (trackParams != null && !trackParams.isEmpty())) {
                cln.sendTracking(AwS398S0200000_33_I1(action.capturedBehavior as TakoTaskBehaviorParams?, trackParams, 155))
            }
            return Unit
        }

        @JvmStatic
        fun updateThumbs(action: AwS5S0510000_33_I1, o: Any?): Any? {
            var intValue = (o as Number).toInt()
            if (action.append) {
                val l0 = action.capturedState as IntRef
                val element = l0.element
                // Selecting the current choice again clears it
                if (element == intValue) intValue = 0
                l0.element = intValue
                val cache = HistoryCache
                val msgId = (action.capturedPayload as Message).msgId
                val currentTimeMillis = System.currentTimeMillis()
                synchronized(cache) {
                    if (!msgId.isEmpty()) {
                        cache.records().remove(msgId)
                        cache.records().put(msgId, CacheEntry6(intValue, currentTimeMillis))
                        cache.save()
                        val map = cache.records()
                        val map1 = LinkedHashMap(map)
                        val incrementAndGet = cache.versionCounter.incrementAndGet()
                        val l2 = SaveCacheCoroutine(incrementAndGet, map1, null)
                        CoroutineLauncher.launch(cache.scope.value as CoroutineScope, null, null, l2, 3)
                    }
                }
                val l3 = action.capturedBehavior as TuxIconView
                val l4 = action.capturedInteract as TuxIconView
                val element1 = (action.capturedState as IntRef).element
                CommerceAgentAnswerTextV2Assem.setThumbIcons(l3, l4, element1)
                var adContext = AdContext2.currentAweme
                val awemeRawAd = if (adContext != null) adContext.awemeRawAd else null
                var iAdChatAgentTrackingService = pluggableSpi(IAdChatAgentTrackingService::class.java)
                if (iAdChatAgentTrackingService != null) {
                    val element2 = (action.capturedState as IntRef).element
                    val i2 = if (element2 != 1) if (element2 != 2) 3 else 2 else 1
                    val config = AgentFeature.botConfig
                    val integer = config?.agentFormatType
                    var creativeIdStr = awemeRawAd?.creativeIdStr
                    var logExtra = awemeRawAd?.logExtra
                    val s1 = AdContext2.adSource
                    val s2 = AdContext2.adSourceId
                    val l1 = action.capturedPayload as Message
                    val conversationId = l1.conversationId
                    val deo = AdChatTrackingEvent(integer, creativeIdStr, logExtra, s1, s2, conversationId)
                    val msgId1 = l1.msgId
                    val s3 = MessageIdUtils.getId(l1)
                    val integer1 = i2
                    iAdChatAgentTrackingService.track(deo, AdChatTrackingParams(conversationId, msgId1, s3, integer1))
                }
                return Unit
            }
            return Unit
        }

        @JvmStatic
        fun prefetchIfReady(action: AwS5S0510000_33_I1, o: Any?): Any? {
            if (o as Boolean) {
                (action.capturedState as Function0<Unit>).invoke()
                if (action.append) {
                    val executor = ImagePrefetcher2.executor
                    ImagePrefetcher2.prefetch(action.capturedPayload as ImageRequest4, action.capturedContent as Context, action.capturedBehavior as Function0<Unit>, AwS577S0100000_12_I1(action.capturedInteract as Function2<Any?, Any?, Any?>, 30))
                } else (action.capturedInteract as Function2<Any?, Any?, Any?>).invoke(true, null)
            } else {
                var executor: Executor = ImagePrefetcher2.executor
                var l1 = action.capturedPayload as ImageRequest4
                val l2 = action.capturedContent as Context
                val dmr = PrefetchResultHandler(action.capturedState as Function0<Unit>, action.append, l1, l2, action.capturedBehavior as Function0<Unit>, action.capturedInteract as Function2<Any?, Any?, Any?>)
                val ax = DraweeControllerFactory.getInstance().fetchDataSource(l1, l2)
                var i1 = TimeoutRunnable(dmr, ax, 93)
                val future: ScheduledFuture<*> = BackgroundExecutor.scheduler().schedule(i1, 5000L, TimeUnit.MILLISECONDS)
                ax.subscribe(RetryCallback(future, dmr), executor)
                return Unit
            }
            return Unit
        }
    }

    // The body run depends on which constructor site created this instance, selected by caseIndex
    final override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> loadHistory(this, p1)
            1 -> setUpSession(this, p1)
            2 -> updateThumbs(this, p1)
            3 -> prefetchIfReady(this, p1)
            else -> null
        }
    }
}
