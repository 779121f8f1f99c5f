/*
 * Receives live-room gift messages, checks them through interceptor chains, throttles them under
 * high traffic, and hands them on to effect pre-download or sticker rendering. onGiftMessage is
 * the entry point: it opens a trace, runs the validation, cache and post chains, and builds a
 * FlowRequest model. It then either buffers the model in the traffic controller, trimming buffer
 * and tray queues once they pass a configured length, or passes it to dispatchGift. dispatchGift
 * sends downloadable non-game gifts to the pre-downloaders and all others through
 * expandRepeatGift, which splits interactive repeat gifts into several messages and dispatches
 * them one by one. The volatile released and clearScreenMode flags, together with the app
 * background state, decide at each step whether dispatch may go on.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageAnchorSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficDropMessageViewerSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftHighTrafficOutputMessageDelaySetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftReceiveEventChainSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftReceivingRefactorSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Acts as both tray observer and message observer for the queue holder. Every collaborator below
 * is reached through host, so a null host leaves the dispatcher, pre-downloader and trace listener
 * null and turns those steps into no-ops.
 */
class GiftMessageHandler3(val host: GiftQueueHolder?) : GiftTrayObserver, GiftMessageObserver{

    /**
     * Null when host is null; expandRepeatGift then dispatches expanded messages synchronously
     * instead of one per posted task.
     */
    val taskDispatcher = host?.taskDispatcher
    /**
     * Created on first use under a lock. It is passed to GiftResultFactory.createFromMessage, and
     * its user and gift cache sizes are logged in onGiftMessage.
     */
    val cacheHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GiftCacheHolder() }
    /**
     * Read by isDispatchable and onGiftMessage, possibly from another thread than
     * setClearScreenMode writes it on, hence volatile; true blocks every further dispatch.
     */
    @Volatile var clearScreenMode: Boolean = false

    /**
     * When true, isDispatchable returns false and onGiftMessage reports RELEASED as the failure
     * reason; checked before clearScreenMode when picking that reason.
     */
    @Volatile var released: Boolean = false

    @Volatile
    @JvmField
    var ready: Boolean = false

    override fun setReady(value: Boolean) {
        ready = value
    }

    /**
     * Observer callback; goes straight into the same routing as a model built by onGiftMessage.
     */
    override fun onGiftReceived(message: FlowRequest) {
        dispatchGift(message)
    }

    /**
     * Initialised in declaration order after taskDispatcher; it receives this handler together
     * with host and owns the message buffer, block reason and drop bookkeeping used in
     * onGiftMessage.
     */
    val trafficController = GiftQueueTrafficController(host, this)

    /**
     * Taken from the queue section's context; null when any link in the host chain is null, which
     * makes dispatchGift return early for downloadable gifts.
     */
    val effectPreDownloader: GiftEffectPreDownloadManager2? =
        host?.widgetManager?.queueSection?.context

    /**
     * Supplies the handler context and the cached or lazily built interceptor chains used in
     * onGiftMessage, with this handler wrapped as the tray owner.
     */
    val interceptors = GiftTrayContext(GiftTrayOwnerAdapter(this))

    companion object {
        // Renders a gift as a sticker effect only when its type is non-null, is a sticker render,
        // and is not INTERACTIVE_GAME_GIFT; each rejected case logs and returns. The factory may
        // also decline by returning null. Otherwise the renderer receives the message with params
        // built from EffectConfigHolder's config for it.
        @JvmStatic
        fun handleStickerGift(g: FlowRequest, i: GiftType3?) {
            if (i == null) {
                AppLogger3.warn(
                    "GiftMessageHandler",
                    "skip handle gift here, giftType = $i"
                )
                return

            }
            if (!i.isStickerRender()) {
                AppLogger3.warn(
                    "GiftMessageHandler",
                    "skip handle gift here, giftType = $i"
                )
                return
            }
            // Game gifts pass the sticker-render check but are left alone here; the log text
            // places their handling at tray dequeue.
            if (i == GiftType3.INTERACTIVE_GAME_GIFT) {
                AppLogger3.info(
                    "GiftMessageHandler",
                    "skip handle GAME_GIFT here, should handle on TrayQueue dequeue"
                )
                return
            }
            val opo = GameGiftRendererFactory.create(g, i)
            if (opo == null) {
                AppLogger3.debug(
                    "GiftMessageHandler",
                    "handleStickerGiftMessage, no need to render",
                    null
                )
                return
            }
            AppLogger3.info(
                "GiftMessageHandler",
                "handleStickerGiftMessage, check message if user is anchor passed toID: ${GiftIdHelper.getReceiverId(g)} currentID : ${UserService.getInstance().user().currentUserId}"
            )
            // The config is looked up per message, so two gifts can render with different effect
            // settings.
            val ou = EffectConfigHolder.getConfig(g)
            opo.handle(g, EffectRequestParams(ou), null)
        }
    }

    /**
     * Logs the removal under CLEAR_MODE for id v, then, only while the pre-downloader still has a
     * data channel, posts a task that clears v from every pending info. The lambda parameter ov
     * shadows the outer controller and stands for each pending info.
     */
    override fun clearMessages(v: Long) {
        val ov = trafficController
        ov.logRemoval("clearForClearMode", GiftRemovalReason.CLEAR_MODE, v)

        val t = effectPreDownloader
        if (t?.dataChannel != null) {
            Logger13.debug("GiftEffectPreDownloadManager", "clearMsg")
            t.runOnDispatcher { t.pendingInfos.forEach { ov -> ov.clearMsg(v) } }
        }
    }

    /**
     * Writes the flag first so any later isDispatchable call already sees it. The pre-downloader
     * is updated only while it has a data channel; its clearScreenFlag makes dispatchGift drop
     * downloadable gifts with CLEAR_SCREEN.
     */
    override fun setClearScreenMode(id: Long, clearScreenEnable: Boolean) {
        this.clearScreenMode = clearScreenEnable
        val t = effectPreDownloader
        if (t?.dataChannel != null) {
            Logger13.debug(
                "GiftEffectPreDownloadManager",
                "setClearScreenMode to $clearScreenEnable"
            )
            t.clearScreenFlag = clearScreenEnable
            t.runOnDispatcher(ClearScreenModeTask(t, clearScreenEnable, id))
        }

        val ov = trafficController
        AppLogger3.info(
            "GiftQueueTrafficController",
            "setClearScreenMode to $clearScreenEnable"
        )
        // The controller's anchorFlag follows the clear-screen state; a removal is logged only
        // when the mode is switched on, never when it is switched off.
        ov.anchorFlag = clearScreenEnable
        val large = clearScreenEnable
        if (large) {
            ov.logRemoval("setClearScreenMode", GiftRemovalReason.CLEAR_MODE, id)
        }
    }

    /**
     * Marks every message from index start to the end as failed at DATA_READY with
     * NODE_CREATE_FAILED. For example start 2 with 5 messages reports indexes 2, 3 and 4; a start
     * at or past the size reports nothing. Does nothing if no trace listener is present.
     */
    fun notifyFrom(start: Int, list: List<FlowRequest>) {
        val size = list.size
        var i = start
        while (i < size) {
            getEventListener()?.recordDataReadyFailure(
                ListProtector.get(list, i).getProcessState().queueItem,
                ListProtector.get(list, i),
                DataReadyState.DATA_READY,
                DownloadFailReason.NODE_CREATE_FAILED
            )
            i++
        }
    }

    /**
     * Single gate for dispatch: false in clear-screen mode, after release, or while the host app
     * is in the background, checked in that order.
     */
    fun isDispatchable(): Boolean {
        if (clearScreenMode) {
            return false
        } else if (released) {
            return false
        } else
            return !ServiceLocator.getService(IHostAppContext::class.java).isAppBackground()
    }

    /**
     * Routes one gift. Interactive gifts first record a cross-screen entry; downloadable non-game
     * gifts then go to the pre-downloaders and always return there; all other gifts go through
     * expandRepeatGift, and only gifts it declines (non-interactive ones) reach handleGiftMessage
     * directly.
     */
    fun dispatchGift(g: FlowRequest) {
        if (GiftIdHelper.isInteractiveGift(g)) {
            AppLogger3.info(
                "GiftMessageHandler",
                "needMultiGenerateMsg, receiveGiftMessage id = ${g.getMessageId()}, gift_type=${
                    GiftIdHelper.getGiftType(
                        g
                    )
                }, gift_id=${g.giftId}, repeat_count=${g.getRepeatCount()}"
            )
            val i = g.getInteractiveGiftInfo()
                if (i != null) {
                    // The repeat count is stored under the gift's unique id only when the gift is
                    // for the current user and its cross-screen role equals 1; otherwise nothing
                    // is recorded.
                    if (GiftRecipientChecker.isGiftToCurrentUser(g)) {
                        if (i.crossScreenRole == 1L) {
                            CrossScreenGiftHelper.map.put(
                                i.uniqId,
                                CrossScreenGiftRecord(g.getRepeatCount())
                            )
                        }
                    }
                }
        }
            if (!GiftIdHelper.isGameGift(GiftIdHelper.getGiftType(g))) {
                if (GiftIdHelper.isDownloadable(g)) {
                    // No pre-downloader means the gift is neither dropped nor handled; it simply
                    // stops here.
                    val t = effectPreDownloader ?: return
                    // A missing data channel means the widget is gone, so the gift is dropped with
                    // WIDGET_UNLOAD instead of being queued for download.
                    if (t.dataChannel == null) {
                        t.dropGift(g, GiftDropReason.WIDGET_UNLOAD)
                        return
                    }
                    if (t.clearScreenFlag) {
                        t.dropGift(g, GiftDropReason.CLEAR_SCREEN)
                        return
                    } else if (!GiftIdHelper.isDownloadable(g)) {

                        GiftTraceReporter.report(
                            t.traceSession(),
                            g,
                            DownloadStatus2.SKIP_EFFECT,
                            false,
                            null
                        )
                        t.markNext(g)
                        return
                    } else if (ServiceLocator.getService(IHostAppContext::class.java).isAppBackground()) {
                        GiftTraceReporter.report(
                            t.traceSession(),
                            g,
                            DownloadStatus2.DOWNLOAD_SKIPPED,
                            false,
                            null
                        )
                        t.markNext(g)
                        return
                    } else {
                        // Every pre-downloader whose shouldDownload accepts the gift gets a start
                        // time stamped in pendingTimes and a download request; if two accept, the
                        // later timestamp replaces the earlier one. The completion callback goes
                        // to adderB for interactive gifts and to adderA for the rest.
                        var downloadedFlag = false
                        for (otj in t.preDownloaders) {
                            if (otj.shouldDownload(g)) {
                                t.pendingTimes[g] = Clock2.now()
                                otj.downloadOrWait { effectMsg ->
                                    if (GiftIdHelper.isInteractiveGift(g)) {
                                        otj.adderB.onEffectDownloadFinished(
                                            effectMsg,
                                            g.getExtUserId()
                                        )
                                    } else {
                                        otj.adderA.onEffectDownloadFinished(
                                            effectMsg,
                                            g.getExtUserId()
                                        )
                                    }
                                }
                                downloadedFlag = true
                            }
                        }
                        // No pre-downloader accepted the gift, so it is reported as skipped and
                        // passed over in the same way as in the background case.
                        if (!downloadedFlag) {
                            GiftTraceReporter.report(
                                t.traceSession(),
                                g,
                                DownloadStatus2.DOWNLOAD_SKIPPED,
                                false,
                                null
                            )
                            t.markNext(g)
                        }
                    }
                    // The gift leaves dispatchGift here; any further handling happens through the
                    // download completion callbacks.
                    return
                }
            }
        // expandRepeatGift returns false only for non-interactive gifts, so interactive gifts are
        // never handled twice.
        if (!expandRepeatGift(g)) {
            handleGiftMessage(
                g,
                GiftManager.inst().getGiftType(
                    GiftIdHelper.getGiftType(g)
                )
            )
        }
    }

    /**
     * A null message is ignored. Otherwise the effect trace is attached first, then the queue
     * section callback is told about the gift, then sticker rendering is tried. The trace
     * listener, if non-null, must be a GiftReceiveTraceCoordinator or the cast throws
     * ClassCastException.
     */
    fun handleGiftMessage(g: FlowRequest?, i: GiftType3?) {
        if (g == null) {
            return
        }
        (getEventListener() as GiftReceiveTraceCoordinator?)?.attachEffectTrace(g)
        host?.widgetManager?.queueSection?.callback?.onGiftReceived(g, null, null)
        handleStickerGift(g, i)
    }

    /**
     * Returns false for non-interactive gifts without side effects and true for every interactive
     * gift. An interactive gift becomes a list of messages, each given its own copy of the
     * original trace item, and the list is dispatched in order. A repeat count of 1 or less keeps
     * just the original message.
     */
    fun expandRepeatGift(g: FlowRequest): Boolean {
        if (!GiftIdHelper.isInteractiveGift(g)) {
            return false
        }
        val giftType = GiftManager.inst().getGiftType(
            GiftIdHelper.getGiftType(g)
        )
        val repeatCount = g.getRepeatCount()
        val list: List<FlowRequest>
        if (repeatCount <= 1) {
            list = listOf(g)
        } else {
            val expanded = ArrayList<FlowRequest>()
            list = expanded
            // Small path, used when neither repeat flag is set: at most two entries. With repeat
            // count 5 the list holds a factory copy with repeat index 1 first, then the original
            // itself with total 5 and index 4.
            if (!GiftIdHelper.isSmallRepeat(g) && !GiftIdHelper.isBigRepeatFlag(g)) {
                CrossScreenLogger.log(
                    "GiftQueueModelConverter",
                    "generateMockMultiMessages small gift ${g.getRepeatCount()}"
                )
                if (g.getRepeatCount() > 1) {
                    var giftResult = GiftResultFactory.create(g)
                    giftResult.setRepeatIndex(1)
                    val processState = giftResult.getProcessState()
                    if (processState != null) {
                        processState.init(
                            giftResult.getRepeatCount(),
                            giftResult.getGiftId()
                        )
                    }
                    expanded.add(giftResult)
                }
                // The original message is modified in place so that it becomes the final step of
                // the repeat sequence.
                g.getRepeatInfo().total = repeatCount
                g.getRepeatInfo().index = repeatCount - 1
                expanded.add(g)
            } else {
                // Big path: one factory copy per repeat. With repeat count 3 the copies get
                // indexes 0, 1 and 2, all with total 3, and only the first keeps its first-message
                // flag.
                CrossScreenLogger.log(
                    "GiftQueueModelConverter",
                    "generateMockMultiMessages big gift ${g.getRepeatCount()}"
                )
                // The loop bound is read after normalizeRepeat, while total still uses the count
                // captured before it, so the two can differ if normalizeRepeat changes the count.
                g.normalizeRepeat()
                CrossScreenLogger.log(
                    "GiftQueueModelConverter",
                    "generateMockMultiMessages time start: ${Clock2.now()}"
                )
                val iL = g.getRepeatCount()
                for (i in 0 until iL) {
                    var giftResult = GiftResultFactory.create(g)
                    // Each copy is stamped with wall-clock time as it is built, so copies get
                    // increasing or equal creation times.
                    giftResult.setCreateTime(System.currentTimeMillis())
                    if (i != 0) {
                        giftResult.setFirst(false)
                    }
                    giftResult.setRepeatIndex(1)
                    val processState = giftResult.getProcessState()
                    if (processState != null) {
                        processState.init(
                            giftResult.getRepeatCount(),
                            giftResult.getGiftId()
                        )
                    }
                    giftResult.getRepeatInfo().total = repeatCount
                    giftResult.getRepeatInfo().index = i
                    expanded.add(giftResult)
                }
                CrossScreenLogger.log(
                    "GiftQueueModelConverter",
                    "generateMockMultiMessages time end: ${Clock2.now()}"
                )
            }
            CrossScreenLogger.log(
                "GiftQueueModelConverter",
                "generateMockMultiMessages msgList = ${list.map { it.getMessageId().toString() }}"
            )
        }
        // An empty list records a node-creation failure and still returns true, so dispatchGift
        // does not handle the original on its own.
        if (list.isEmpty()) {
            (getEventListener() as GiftReceiveTraceCoordinator?)?.recordDataReadyFailure(
                g.getProcessState().queueItem,
                g,
                DataReadyState.DATA_READY,
                DownloadFailReason.NODE_CREATE_FAILED
            )
            return true
        } else {
            // With no original trace item the expanded messages keep whatever state the factory
            // gave them. Otherwise, after the loop, the coordinator is told once that the original
            // was absorbed.
            val originalQueueItem = g.getProcessState().queueItem
            if (originalQueueItem != null) {
                // Each expanded message gets its own copy of the original trace item.
                for ((i, gift) in list.withIndex()) {
                    // Checked again for each message: only while the original item is current is a
                    // copy made. The copy takes the message's position i, and the boolean
                    // maxVersion is passed on as 1 or 0.
                    if (originalQueueItem.isCurrent()) {
                        originalQueueItem.traceFlag = true
                        val queueItem = GiftQueueItem(
                            originalQueueItem.id, originalQueueItem.trace,
                            originalQueueItem.claimValue, originalQueueItem.queueType,
                            originalQueueItem.createTime, originalQueueItem.clock,
                            originalQueueItem.startTime, originalQueueItem.endTime,
                            if (originalQueueItem.maxVersion) 1L else 0L,
                            originalQueueItem.absorbFlag, i
                        )
                        // Timing and descriptive fields are copied one by one after construction,
                        // so each expanded message reports the same timings as the original.
                        queueItem.startTime = originalQueueItem.startTime
                        queueItem.endTime = originalQueueItem.endTime
                        queueItem.downloadStartTime = originalQueueItem.downloadStartTime
                        queueItem.downloadEndTime = originalQueueItem.downloadEndTime
                        queueItem.downloadReceiveTime = originalQueueItem.downloadReceiveTime
                        queueItem.effectWaitTime = originalQueueItem.effectWaitTime
                        queueItem.processTime = originalQueueItem.processTime
                        queueItem.effectDuration = originalQueueItem.effectDuration
                        queueItem.trayWaitTime = originalQueueItem.trayWaitTime
                        queueItem.defaultTrayDuration = originalQueueItem.defaultTrayDuration
                        queueItem.trayDuration = originalQueueItem.trayDuration
                        queueItem.totalDuration = originalQueueItem.totalDuration
                        queueItem.giftType = originalQueueItem.giftType
                        queueItem.giftState = originalQueueItem.giftState
                        queueItem.sender = originalQueueItem.sender
                        queueItem.giftName = originalQueueItem.giftName
                        queueItem.roomId = originalQueueItem.roomId
                        // A new set is built so that later changes to one message's excluded ids
                        // do not show in the others or in the original.
                        val hashSet = originalQueueItem.excludedIds
                        if (hashSet != null) {
                            queueItem.excludedIds = HashSet(hashSet)
                        }
                        // The item is attached to the message before the coordinator calls, which
                        // run in order: release the original if superseded, mark data ready, mark
                        // queued.
                        gift.getProcessState().queueItem = queueItem
                        (getEventListener() as GiftReceiveTraceCoordinator?)?.releaseIfSuperseded(originalQueueItem, queueItem)
                        (getEventListener() as GiftReceiveTraceCoordinator?)?.onDataReady(gift, queueItem)
                        (getEventListener() as GiftReceiveTraceCoordinator?)?.onMessageQueued(gift)
                    }
                }
                (getEventListener() as GiftReceiveTraceCoordinator?)?.onAbsorbed(originalQueueItem)
            }
        }
        // With a task dispatcher and more than one message, dispatch is spread over posted tasks.
        // Otherwise messages are handled in a loop that checks isDispatchable before each one. If
        // the check fails at index 1 of 3, messages 1 and 2 are reported as failed and the loop
        // stops.
        var giftTaskDispatcher = taskDispatcher
        if (giftTaskDispatcher != null && list.size > 1) {
            dispatchMultiMsg(list, 0, giftType, giftTaskDispatcher)
        } else {
            var i = 0
            for (gift in list) {
                var j = i
                if (!isDispatchable()) {
                    notifyFrom(i, list)
                    return true
                }
                handleGiftMessage(gift, giftType)
                i = j + 1
            }
        }
        return true
    }

    /**
     * Handles the message at index giftMessage and posts a task for the next index, so each
     * message runs in its own dispatcher task. Dispatchability is checked again before every
     * message; once it fails, that message and all later ones are reported through notifyFrom.
     * Stops when the index reaches the list size.
     */
    fun dispatchMultiMsg(
        list: List<FlowRequest>,
        giftMessage: Int,
        giftType: GiftType3?,
        giftTaskDispatcher: GiftTaskDispatcher
    ) {
        if (giftMessage < list.size) {
            if (!isDispatchable()) {
                notifyFrom(giftMessage, list)
                return
            } else {
                handleGiftMessage(ListProtector.get(list, giftMessage), giftType)
                giftTaskDispatcher.postTask("GiftMessageHandler.dispatchMultiMsg") {
                    dispatchMultiMsg(list, giftMessage + 1, giftType, giftTaskDispatcher)
                }
            }
        }
    }

    /**
     * Null when host is null or when the host has no trace listener; every trace call below is
     * skipped in that case.
     */
    fun getEventListener(): GiftTraceListener? {
        val x = host
        return x?.getTraceListener()
    }

    /**
     * Main entry for a raw gift message. A trace is created only when repeatEnd is 0, so
     * continuation messages run untraced. The message passes validation, cache and post
     * interceptor chains, is turned into a model, and is then buffered by the traffic controller
     * or passed to dispatchGift.
     */
    fun onGiftMessage(message: GiftMessage, z: Boolean) {
        val d = if (message.repeatEnd == 0)
            (getEventListener() as GiftReceiveTraceCoordinator?)?.createTrace(message)
        else null
        // A failed check here is only recorded on the trace; the method does not return and the
        // chains below still run.
        val validResult = isDispatchable()
        if (!validResult) {
            AppLogger3.debug(
                "GiftMessageHandler",
                "interceptorDataValid, checkValid = $validResult, isClearScreenMode=$clearScreenMode, released=$released",
                null
            )
            getEventListener()?.let { eventListener ->
                val failState = DataReadyState.MSG_VALID
                // Released takes priority over clear-screen mode, which takes priority over app
                // background when choosing the recorded reason.
                val reason = when {
                    released -> DownloadFailReason.RELEASED
                    clearScreenMode -> DownloadFailReason.CLEAR_MODE
                    ServiceLocator.getService(IHostAppContext::class.java).isAppBackground() -> DownloadFailReason.APP_BACKGROUND
                    else -> DownloadFailReason.UNKNOWN
                }
                (eventListener as GiftReceiveTraceCoordinator).abandonTrace(d, message, failState, reason)
            }
        }

        // Validation chain: continue markers pass on, the first other result decides.
        interceptors.handlerContext()
        // Only this first request carries the caller's flag z; the cache and post requests always
        // pass false.
        val requestA = GiftInterceptRequest(message, z)
        val contextA = InterceptorContext(requestA)
        // A negative chainMode takes the context's lazily built chain. Otherwise the
        // six-interceptor chain is built once and stored in validChain, so later messages reuse
        // the same interceptor instances.
        val chainA = if (interceptors.chainMode < 0) {
            interceptors.validChainLazy.value
        } else {
            interceptors.validChain ?: listOf<GiftMessageInterceptor>(
                GiftExistInterceptor(interceptors.handlerContext()),
                ViewValidInterceptor(interceptors.handlerContext()),
                IgnoreAllInterceptor(interceptors.handlerContext()),
                DisableNoneSelfInterceptor(interceptors.handlerContext()),
                RoomValidInterceptor(interceptors.handlerContext()),
                MessageValidInterceptor(interceptors.handlerContext())
            ).also { interceptors.validChain = it }
        }
        // A throwing interceptor is logged and skipped. A null result ends the chain without
        // calling proceed. A rejecting result abandons the trace and ends the whole method. Any
        // other result has proceed called once, and then the chain ends.
        for (interceptor in chainA) {
            val result = try {
                interceptor.intercept(contextA)
            } catch (th: Throwable) {
                // If any interceptor throws, we log and continue with the rest of the chain.
                ErrorLogger.logError(th)
                continue
            }
            if (result is GiftHandleResultContinue) continue
            if (result != null) {
                if (result.isReject()) {
                    AppLogger3.debug(
                        "GiftMessageHandler",
                        "interceptorDataValid reject, result=$result",
                        null
                    )
                    getEventListener()?.let { eventListener ->
                        val failState = DataReadyState.MSG_VALID
                        // Only these four result objects have dedicated reasons; every other
                        // rejecting result is recorded as UNKNOWN.
                        val reason = when (result) {
                            GiftNotFoundResult -> DownloadFailReason.GIFT_NOT_FOUND
                            ViewInvalidResult -> DownloadFailReason.VIEW_NOT_VALID
                            IgnoreAllResult -> DownloadFailReason.IGNORE_ALL
                            DisableNoneResult -> DownloadFailReason.DISABLE_NONE_SELF
                            else -> DownloadFailReason.UNKNOWN
                        }
                        (eventListener as GiftReceiveTraceCoordinator).abandonTrace(d, message, failState, reason)
                    }
                    // A rejected message gets no cache handling, no model and no dispatch.
                    return
                }
                result.proceed()
            }
            break
        }

        // Mark validation complete for trace.

        getEventListener()?.let { eventListener ->
            (eventListener as GiftReceiveTraceCoordinator).onMessageValidated(d, message, ValidationStage.DATA_VALID)
        }

        // The widget manager's summary is prepared before the cache chain runs; this is skipped if
        // host or its widget manager is null.
        val widgetManager = host?.widgetManager
        widgetManager?.ensureSummary()
        interceptors.handlerContext()
        val requestB = GiftInterceptRequest(message, false)
        val contextB = InterceptorContext(requestB)
        val chainB = if (interceptors.chainMode < 0) {
            interceptors.cacheChainLazy.value
        } else {
            // Built once and cached in cacheChain in the same way as the validation chain. A
            // rejection here returns without abandoning the trace, unlike in the validation chain.
            interceptors.cacheChain ?: listOf<GiftMessageInterceptor>(
                UserCacheInterceptor(interceptors.handlerContext()),
                GiftCacheInterceptor(interceptors.handlerContext()),
                MessageCacheInterceptor(interceptors.handlerContext())
            ).also { interceptors.cacheChain = it }
        }
        for (interceptor in chainB) {
            val result = try {
                interceptor.intercept(contextB)
            } catch (th: Throwable) {
                // If any interceptor throws, we log and continue with the rest of the chain.
                ErrorLogger.logError(th)
                continue
            }
            if (result is GiftHandleResultContinue) continue
            if (result != null) {
                if (result.isReject()) { // Chain aborts on a rejecting result.
                    AppLogger3.debug(
                        "GiftMessageHandler", "interceptorDataCache reject, result=$result", null)
                    return
                }
                result.proceed()
            }
            break
        }

        interceptors.handlerContext()
        val requestC = GiftInterceptRequest(message, false)
        val contextC = InterceptorContext(requestC)
        val chainC = if (interceptors.chainMode < 0) {
            interceptors.postChainLazy.value
        } else {
            // Holds only the receive-notify interceptor unless chainMode selects the lazily built
            // chain.
            interceptors.postChain ?: listOf(
                GiftReceiveNotifyInterceptor(interceptors.handlerContext())
            ).also { interceptors.postChain = it }
        }

        // Every interceptor of this chain runs; results are ignored.
        for (interceptor in chainC) { try { interceptor.intercept(contextC) }
        // If any interceptor throws, we log and continue with the rest of the chain.
        catch (th: Throwable) { ErrorLogger.logError(th) } }

        if (CrossScreenLogger.isEnabled()) {
            AppLogger3.warn(
                "GiftMessageHandler",
                "onGiftMessage: user_cache_size=${cacheHolder.userCacheSize}, gift_cache_size=${cacheHolder.giftCacheSize}"
            )
        }
        // The model is built from the message with help from the shared user and gift caches that
        // the cache chain has just run against.
        val model = GiftResultFactory.createFromMessage(
            message,
            cacheHolder
        )

        // Only traced messages get the item attached. Interactive gifts are not marked queued here
        // because expandRepeatGift marks each expanded message queued itself.
        if (d != null) {
            model.getProcessState().queueItem = d
            (getEventListener() as GiftReceiveTraceCoordinator?)?.onDataReady(model, d)
            if (!GiftIdHelper.isInteractiveGift(model)) {
                (getEventListener() as GiftReceiveTraceCoordinator?)?.onMessageQueued(model)
            }
        }

        if (CrossScreenLogger.isEnabled()) {
            AppLogger3.warn(
                "GiftMessageHandler",
                "onGiftMessage: showEffect: ${MessageRecipient.isEffectShown(message)}, showOnTray: ${
                    MessageRecipient.showOnTray(
                        message
                    )
                }, queueModel = $model"
            )
        }

        // A model whose effect or tray is already done, or any model while high-traffic dropping
        // is disabled, skips the traffic controller and goes to dispatchGift at the end. Every
        // other model ends inside the else branch.
        if (model.isEffectDone() || model.isTrayDone() || !GiftHighTrafficDropMessageSetting.getEnabled()) {

        } else {
            val ov = trafficController
            // A non-null block reason means the controller refuses new messages; the model is
            // recorded as failed at DATA_READY and is not buffered.
            val reason = ov.getBlockReason()
            if (reason != null) {
                val listener = ov.getTraceListener()
                if (listener != null) {
                    val queueItem = model.getProcessState().queueItem
                    (listener as GiftReceiveTraceCoordinator).recordDataReadyFailure(
                        queueItem,
                        model,
                        DataReadyState.DATA_READY,
                        reason
                    )
                }
            } else {
                // The model waits in the controller's buffer; dispatch happens later through
                // pollBuffer, not directly from here.
                ov.bufferQueue.offer(model)
                if (CrossScreenLogger.isEnabled()) {
                    AppLogger3.warn(
                        "GiftQueueTrafficController_IN",
                        "on receive gift msg: Gift -> ${model.getSender()?.getName()} / ${model.getGiftInfo()?.id} / ${model.getRepeatCount()}, TrayQueueSize = ${ov.host?.widgetManager?.queueSection?.trayQueue?.getQueueSize() ?: 0}, buffer = ${ov.getBufferSize()}, TraySelfSize=${ov.host?.widgetManager?.queueSection?.trayQueue?.getSelfQueue()?.size ?: 0}/TrayOtherSmallSize=${ov.getOtherSmallSize()}/TrayOtherBigSize${ov.getOtherBigSize()}"
                    )
                }
                // Once buffer and tray together exceed the configured length, drop part of the queued messages.
                val enableExtraCheck = LiveGiftReceiveEventChainSetting.getConfig()
                    .enabled && (ov.getTraceListener() as GiftReceiveTraceCoordinator?)?.traceState.released == true
                if (enableExtraCheck) {
                    // Anchors and viewers have separate limits; the choice follows the
                    // controller's anchor mode.
                    val config = if (ov.isAnchorMode()) {
                        GiftHighTrafficDropMessageAnchorSetting.getConfig()
                    } else {
                        GiftHighTrafficDropMessageViewerSetting.getConfig()
                    }
                    // The setting is a percentage capped at 100: 30 becomes 0.3, and 150 becomes
                    // 1.0.
                    val clearPercentage = (config.clearPercentage / 100f)
                        .coerceAtMost(1.0f)
                    // With the downgrade switch on, the limit is cut to 80 percent, so a
                    // configured 100 becomes 80.
                    val maxQueueLength = (config.maxQueueLength.toFloat() *
                            if (!LiveSettingStore.getBoolean("live_gift_overload_downgrade_lower_message_buffer_enable")) 1.0f else 0.8f).toInt()
                    var smallConsumable =  emptyList<FlowRequest>()
                    var bigConsumable = emptyList<FlowRequest>()
                    var bufferConsumable: List<FlowRequest> = emptyList()
                    val giftBufferSize = ov.getBufferSize()
                    val trayLength = ov.getTrayLength()
                    val total = trayLength + giftBufferSize
                    if (CrossScreenLogger.isEnabled()) {
                        AppLogger3.warn(
                            "GiftQueueTrafficController",
                            "trayTotalLength = $trayLength, giftBufferSize = $giftBufferSize, combined = $total"
                        )
                    }
                    // Trims only when the limit is positive and the combined length is above it.
                    // For example limit 80 and total 100 with percentage 0.3 give clearCount 30.
                    // With 20 buffered that takes all 20 from the buffer, then up to 10 from the
                    // small queue (say all 4 it holds), then the remaining 6 from the big queue.
                    if (maxQueueLength in 1..(total - 1)) {
                        val trace = ov.getTraceListener() as GiftReceiveTraceCoordinator?
                        val finalTrace = trace?.takeIf {
                            it.traceState.released
                        }?.also {
                            it.ensureSummary()
                        }
                        // At least one message is targeted even when the percentage rounds the
                        // count down to 0.
                        val clearCount = (total.toFloat() * clearPercentage).toInt()
                            .coerceAtLeast(1)
                        bufferConsumable = ov.bufferQueue.pollUpTo(
                            clearCount.coerceIn(0, giftBufferSize.coerceAtLeast(0))
                        )
                        val remaining = clearCount - bufferConsumable.size
                        val smallBudget = remaining.coerceIn(
                            0, ov.getOtherSmallSize().coerceAtLeast(0)
                        )
                        // The budget for the next queue is based on the messages actually
                        // returned, so a queue that removes fewer, or returns null, leaves more
                        // for the big queue.
                        smallConsumable = (if (smallBudget > 0) {
                            ov.host?.widgetManager?.queueSection?.trayQueue?.removeOverflowMessages(
                                smallBudget,
                                false
                            )
                        } else null) ?: emptyList()
                        val budgetLeft = remaining - smallConsumable.size
                        val toRemove = budgetLeft.coerceIn(0, ov.getOtherBigSize().coerceAtLeast(0))
                        bigConsumable = ov.host?.widgetManager?.queueSection?.trayQueue?.removeOverflowMessages(
                            toRemove, true
                        ) ?: emptyList()
                        // All three groups share one timestamp: buffer drops are recorded under
                        // the BUFFER phase and tray drops under NORMAL, after which the
                        // coordinator publishes a single drop report.
                        if (finalTrace != null) {
                            val now = Clock5.now()
                            ov.recordDropped(now, GiftReceivePhase.BUFFER, GiftRemovalReason.QUEUE_OVERFLOW_DROP, bufferConsumable)
                            ov.recordDropped(now, GiftReceivePhase.NORMAL, GiftRemovalReason.QUEUE_OVERFLOW_DROP, smallConsumable)
                            ov.recordDropped(now, GiftReceivePhase.NORMAL, GiftRemovalReason.QUEUE_OVERFLOW_DROP, bigConsumable)
                            val coordinator = finalTrace
                            coordinator.recordDropTime(now)
                            coordinator.publishDropReport(
                                GiftRemovalReason.QUEUE_OVERFLOW_DROP
                            )
                        }
                    }
                    val removedBufferGiftCount = bufferConsumable.size
                    val removedSmallGiftCount = smallConsumable.size
                    val removedBigGiftCount = bigConsumable.size
                    val spec = LiveGiftReceivingRefactorSetting
                    // A threshold of 0 or less turns sticker trimming off. With threshold 50,
                    // length 60 and percentage 0.3, 18 sticker renders are trimmed; a product
                    // below 1 truncates to 0 and nothing is trimmed.
                    val stickerThreshold = spec.maxStickerRenderLength()
                    var removedStickerRenderGiftCount = 0
                    if (stickerThreshold > 0) {
                        val stickerRenderTotalLength = ov.getStickerRenderLength()
                        if (CrossScreenLogger.isEnabled()) {
                            AppLogger3.warn(
                                "GiftQueueTrafficController",
                                "stickerRenderTotalLength = $stickerRenderTotalLength"
                            )
                        }
                        if (stickerRenderTotalLength > stickerThreshold) {
                            removedStickerRenderGiftCount =
                                (stickerRenderTotalLength.toFloat() * clearPercentage).toInt()
                            if (removedStickerRenderGiftCount > 0) {
                                ov.trimStickerRender(removedStickerRenderGiftCount)
                            }
                        }
                    }
                    // Same rule as for stickers, applied to music renders with their own
                    // threshold.
                    val musicThreshold = spec.maxMusicRenderLength()
                    var removedMusicRenderGiftCount = 0
                    if (musicThreshold > 0) {
                        val musicRenderTotalLength = ov.getMusicRenderLength()
                        if (CrossScreenLogger.isEnabled()) {
                            AppLogger3.warn(
                                "GiftQueueTrafficController",
                                "musicRenderTotalLength = $musicRenderTotalLength"
                            )
                        }
                        if (musicRenderTotalLength > musicThreshold) {
                            removedMusicRenderGiftCount =
                                (clearPercentage * musicRenderTotalLength.toFloat()).toInt()
                            if (removedMusicRenderGiftCount > 0) {
                                ov.trimMusicRender(removedMusicRenderGiftCount)
                            }
                        }
                    }
                    // Counters are updated only when at least one kind of drop happened, passing
                    // the anchor mode so both modes are counted separately.
                    if (removedBufferGiftCount > 0 || removedSmallGiftCount > 0 || removedBigGiftCount > 0 || removedStickerRenderGiftCount > 0 || removedMusicRenderGiftCount > 0) {
                        AppLogger3.info(
                            "GiftQueueTrafficController",
                            "drop msg: removedBufferGiftCount=$removedBufferGiftCount, removedSmallGiftCount=$removedSmallGiftCount, removedBigGiftCount=$removedBigGiftCount, removedStickerRenderGiftCount=$removedStickerRenderGiftCount, removedMusicRenderGiftCount=$removedMusicRenderGiftCount"
                        )
                        ov.applyDropCounts(
                            removedBufferGiftCount,
                            removedSmallGiftCount,
                            removedBigGiftCount,
                            removedStickerRenderGiftCount,
                            removedMusicRenderGiftCount,
                            ov.isAnchorMode()
                        )
                    }
                } else {

                    // Second trimming variant: it uses the same limit and clearCount arithmetic,
                    // but discards directly from the small and big queues and does not record drop
                    // traces.
                    val config = if (ov.isAnchorMode()) {
                        GiftHighTrafficDropMessageAnchorSetting.getConfig()
                    } else {
                        GiftHighTrafficDropMessageViewerSetting.getConfig()
                    }
                    val clearPercentage = (config.clearPercentage / 100f).coerceAtMost(1.0f)

                    val maxQueueLength = (config.maxQueueLength.toFloat() *
                            if (!LiveSettingStore.getBoolean("live_gift_overload_downgrade_lower_message_buffer_enable")) 1.0f else 0.8f).toInt()
                    val giftBufferSize = ov.getBufferSize()
                    val trayLength = ov.getTrayLength()
                    val total = trayLength + giftBufferSize
                    if (CrossScreenLogger.isEnabled()) {
                        AppLogger3.warn(
                            "GiftQueueTrafficController",
                            "trayTotalLength = $trayLength, giftBufferSize = $giftBufferSize, combined = $total"
                        )
                    }
                    var removedBufferGiftCount = 0;
                    var removedSmallGiftCount = 0;
                    var removedBigGiftCount = 0
                    if (maxQueueLength in 1..(total - 1)) {
                        val clearCount = (total.toFloat() * clearPercentage).toInt()
                            .coerceAtLeast(1)
                        // The buffer gives up the smaller of clearCount and its size. The poll
                        // runs while holding the buffer's lock, and the returned messages are not
                        // used.
                        removedBufferGiftCount = clearCount.coerceIn(0, giftBufferSize.coerceAtLeast(0))
                        if (removedBufferGiftCount > 0) {
                            synchronized(ov.bufferQueue) {
                                ov.bufferQueue.pollUpTo(removedBufferGiftCount)
                            }
                        }
                        // The counts here are the budgets passed to discard rather than the number
                        // of messages actually removed.
                        removedSmallGiftCount = (clearCount - removedBufferGiftCount).coerceIn(
                            0, ov.getOtherSmallSize().coerceAtLeast(0)
                        ).also { smallBudget ->
                            if (smallBudget > 0) {
                                ov.host?.widgetManager?.queueSection?.trayQueue?.otherQueue?.smallQueue?.discard(
                                    smallBudget
                                )
                            }
                        }
                        // The big queue takes whatever clearCount still leaves after the buffer
                        // and small queue, capped at its size.
                        removedBigGiftCount = (clearCount - removedBufferGiftCount - removedSmallGiftCount)
                            .coerceIn(0, ov.getOtherBigSize().coerceAtLeast(0))
                            .also { big ->
                                if (big > 0) {
                                    ov.host?.widgetManager?.queueSection?.trayQueue?.otherQueue?.bigQueue?.discard(
                                        big
                                    )

                                }
                            }
                    }
                    val spec = LiveGiftReceivingRefactorSetting
                    val stickerThreshold = spec.maxStickerRenderLength()
                    var removedStickerRenderGiftCount = 0
                    if (stickerThreshold > 0) {
                        val stickerRenderTotalLength = ov.getStickerRenderLength()
                        if (CrossScreenLogger.isEnabled()) {
                            AppLogger3.warn(
                                "GiftQueueTrafficController",
                                "stickerRenderTotalLength = $stickerRenderTotalLength"
                            )
                        }
                        if (stickerRenderTotalLength > stickerThreshold) {
                            removedStickerRenderGiftCount =
                                (stickerRenderTotalLength.toFloat() * clearPercentage).toInt()
                            if (removedStickerRenderGiftCount > 0) {
                                ov.trimStickerRender(removedStickerRenderGiftCount)
                            }
                        }
                    }
                    val musicThreshold = spec.maxMusicRenderLength()
                    var removedMusicRenderGiftCount = 0
                    if (musicThreshold > 0) {
                        val musicRenderTotalLength = ov.getMusicRenderLength()
                        if (CrossScreenLogger.isEnabled()) {
                            AppLogger3.warn(
                                "GiftQueueTrafficController",
                                "musicRenderTotalLength = $musicRenderTotalLength"
                            )
                        }
                        if (musicRenderTotalLength > musicThreshold) {
                            removedMusicRenderGiftCount =
                                (musicRenderTotalLength.toFloat() * clearPercentage).toInt()
                            if (removedMusicRenderGiftCount > 0) {
                                ov.trimMusicRender(removedMusicRenderGiftCount)
                            }
                        }
                    }
                    if (removedBufferGiftCount > 0 || removedSmallGiftCount > 0 || removedBigGiftCount > 0 || removedStickerRenderGiftCount > 0 || removedMusicRenderGiftCount > 0) {
                        AppLogger3.info(
                            "GiftQueueTrafficController",
                            "drop msg: removedBufferGiftCount=$removedBufferGiftCount, removedSmallGiftCount=$removedSmallGiftCount, removedBigGiftCount=$removedBigGiftCount, removedStickerRenderGiftCount=$removedStickerRenderGiftCount, removedMusicRenderGiftCount=$removedMusicRenderGiftCount"
                        )
                        ov.applyDropCounts(
                            removedBufferGiftCount,
                            removedSmallGiftCount,
                            removedBigGiftCount,
                            removedStickerRenderGiftCount,
                            removedMusicRenderGiftCount,
                            ov.isAnchorMode()
                        )
                    }
                }
                // While polling is held back after entering the room, other users' gifts stay
                // buffered and the method returns. Gifts sent by the current user still go on to
                // the poll step; a missing sender counts as id 0.
                if (!ov.canPollMsgNow) {
                    val sender = model.getSender()
                    val senderId = sender?.getId() ?: 0L
                    val myId = UserService.getInstance().user().currentUserId
                    if (senderId != myId) {
                        if (CrossScreenLogger.isEnabled()) {
                            AppLogger3.warn("GiftQueueTrafficController", "isDelayingPollMsgWhenEnterRoom, interval ${GiftHighTrafficOutputMessageDelaySetting.getDelayInterval()}")
                        }
                        return
                    }
                }
                // An unblocked buffer is drained now through pollBuffer; a blocked one keeps the
                // model until a later poll.
                if (!ov.bufferBlocked) {
                    if (CrossScreenLogger.isEnabled()) {
                        AppLogger3.warn(
                            "GiftQueueTrafficController", "should poll buffer now = true, canPollMsgNow = ${ov.canPollMsgNow}"
                        ) }
                    ov.pollBuffer()
                } else if (CrossScreenLogger.isEnabled()) {
                    AppLogger3.warn(
                        "GiftQueueTrafficController", "should poll buffer now = false, canPollMsgNow = ${ov.canPollMsgNow}"
                    )
                }
            }
            // Models routed to the traffic controller never reach dispatchGift from this method.
            return
        }

        // Reached only by models that skipped the traffic controller.
        dispatchGift(model)
    }

}
