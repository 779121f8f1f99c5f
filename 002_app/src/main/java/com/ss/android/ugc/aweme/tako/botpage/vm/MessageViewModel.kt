package com.ss.android.ugc.aweme.tako.botpage.vm

import X._01jG
import X._03Sq
import X._0Voq
import X._0Vor
import X._0Vos
import X._0Vot
import X._0Vou
import X._0Vow
import X._0Vox
import X._0Voz
import X._0Vp0
import X._0Vp2
import X._0VpP
import X._0VpQ
import X._0VpR
import X._0Vpg
import X._0Vq1
import X._0W1Y
import X._0W1f
import X._0W9q
import X._1CUs
import X._1CUt
import X._1CUv
import X._1CUw
import X._1CUx
import X._1CVF
import X._1CYU
import X._1Cca
import X._1Ccb
import X._1CcY
import X._1Cd6
import X._1CdZ
import X._1Cdd
import Y.ARunnableS50S0300000_33_I1
import android.app.Activity
import android.os.Looper
import android.util.LruCache
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.powerlist.page.config.PowerPageSource
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveActionItem
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoGlobalInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMediaSendCard
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.vm.TakoChatBotSharedViewModel
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS129S1100000_33_I1
import kotlin.jvm.internal.AwS31S0010000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS57S1000000_33_I1
import kotlin.jvm.internal.AwS5S0320000_33_I1
import kotlin.jvm.internal.AwS82S0210000_13_I1
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.*
import unnamed.*

class MessageViewModel : AssemViewModel<MessageListState>(), IMessageViewModel {

    companion object {
        val globalInfoCache: LruCache<String, TakoGlobalInfo> = LruCache(32)

        @JvmStatic
        fun isNotDefaultBot(botType: Int?, botId: Long?): Boolean {
            return (botId == null || botId != 1L) && (botType == null || botType != 1)
        }

        @JvmStatic
        fun isImageReplyOp(update: MessageUpdate): Boolean {
            val op = update.info.op
            return op != null && op.getOp() == 1007 && update.message.msgType == 7
        }

        @JvmStatic
        fun isRegenerateOp(update: MessageUpdate): Boolean {
            val op = update.info.op
            return op != null && op.getOp() == 9 && update.message.msgType != 3
        }

        @JvmStatic
        fun isReplySugCard(sug: TakoSug): Boolean {
            val sugCardType = sug.sugCardType
            return sugCardType != null && sugCardType == 54 && SugTypes.isAnswerSug(sug)
        }

        @JvmStatic
        fun hasSubConversation(subConversationId: String?): Boolean {
            return !SubConversationConfig.isEnabled() || subConversationId != null && SubConversationUtil.isValid(subConversationId)
        }

        @JvmStatic
        fun statusName(status: Int?): String {
            if (status != null) {
                if (status == 1) {
                    return "sending"
                }
                if (status == 2) {
                    return "sendSuccess"
                }
                if (status == 3) {
                    return "sendError"
                }
                if (status == 4 || status == 5) {
                    return "receiving"
                }
                if (status == 6) {
                    return "receiveSuccess"
                }
                if (status == 7) {
                    return "receiveError"
                }
            }
            return "other"
        }

        @JvmStatic
        fun currentActivity(): Activity? {
            val context = PageStack.topPage()?.context() ?: return null
            return ContextUtil.findActivity(context)
        }

        @JvmStatic
        fun currentRootView(): View? {
            val fragmentView = PageStack.currentPage()?.fragment()?.view
            if (fragmentView != null && fragmentView.isAttachedToWindow) {
                return fragmentView
            }
            val activity = currentActivity()
            val contentView: View?
            if (activity != null) {
                contentView = activity.findViewById(android.R.id.content)
                if (contentView != null && contentView.isAttachedToWindow) {
                    return contentView
                }
            } else {
                contentView = null
            }
            val detachedView = PageStack.currentPage()?.fragment()?.view
            if (detachedView != null) {
                return detachedView
            }
            return contentView
        }

        @JvmStatic
        fun copyMessageIds(from: Message?, to: Message) {
            val msgId = from?.msgId ?: ""
            if (msgId.length > 0 && to.msgId.length == 0) {
                to.msgId = msgId
            }
            val replyMsgId = from?.replyMsgId ?: ""
            if (replyMsgId.length > 0 && replyMsgId != "0" && (to.replyMsgId.length == 0 || to.replyMsgId == "0")) {
                to.replyMsgId = replyMsgId
            }
        }

        @JvmStatic
        fun markCollapsedMessages(list: List<Message>) {
            val collapsed: Set<String> = if (CarryKeyManager.isCollapseEnabled()) {
                CarryKeyManager.state.collapsedUuids?.toSet() ?: emptySet()
            } else {
                emptySet()
            }
            if (collapsed.isEmpty()) {
                return
            }
            val marked = LinkedHashSet<String>()
            for (message in list) {
                if (collapsed.contains(message.uuid)) {
                    message.isCollapsed = true
                    marked.add(message.uuid)
                }
            }
            if (!marked.isEmpty()) {
                CarryKeyManager.state.collapsedUuids?.removeAll(marked.toSet())
            }
        }

        @JvmStatic
        fun applyHintText(message: Message) {
            if (!MessageRules.canShowHint(message) || MessageRules.isHint(message)) {
                return
            }
            val feed = message.mixFeed() ?: return
            if (feed.text.length == 0) {
                return
            }
            if (TextUtil.isNotEmpty(feed.hintInText)) {
                return
            }
            val hint = if (LanguageConfig.useFormatted()) {
                String.format(ResUtil.getString(2131822552), ResUtil.getString(2131822553))
            } else {
                ResUtil.getString(2131851476)
            }
            val updater = AwS57S1000000_33_I1(hint, 10)
            message.updateText(updater, updater)
            val uuid = message.uuid
            val uiState = MessageUiCache.get(uuid)
            if (uiState != null) {
                MessageUiCache.put(uuid, uiState.copy(needRefresh = true, textChanged = true))
            }
            MessageUiCache.invalidate(0, message.uuid)
            MessageUiCache.invalidate(1, message.uuid)
        }

        @JvmStatic
        fun shouldReplaceReply(item: ListItem, update: MessageUpdate): Boolean {
            val message = ItemUtil.getMessage(item)
            val selfFailed = if (message == null) {
                false
            } else if (ResendConfig.isEnabled()) {
                val status = if (!FeedStatusConfig.useFeedStatus()) message.status() else message.mixFeed()?.status
                if (status != null && status == 3) true else message.sender?.isSelf == true
            } else {
                message.sender?.isSelf == true
            }
            return message?.replyMsgId != update.message.msgId && selfFailed
        }

        @JvmStatic
        fun cacheGlobalInfo(session: ConversationSession?, info: TakoGlobalInfo?) {
            if (session != null && info != null) {
                val botId = session.botId
                val botType = session.botType
                val subConversationId = session.subConversationId
                if (botId != null && botType != null) {
                    val key = ConversationSession.cacheKey(botType, botId, subConversationId)
                    globalInfoCache.put(key, info)
                }
            }
        }
    }

    var cachedEnabled: Boolean? = null
    var currentSubState: SubState? = null
    var primaryTaskRunner: TimeoutTask? = null
    var secondaryTaskRunner: TimeoutTask? = null
    var enterParams: TakoEnterParams? = null
    @Volatile
    var historyActive: Boolean = false
    var historyJob: Job? = null
    var pollJob: Job? = null
    @Volatile
    var syncPending: Boolean = false
    @Volatile
    var syncFlag: Boolean = false
    @Volatile
    var syncActive: Boolean = false
    var retryJob: Job? = null
    @Volatile
    var retryScheduled: Boolean = false
    var scheduledJob: Deferred<*>? = null
    @Volatile
    var pausedFlag: Boolean = false
    var bridgeRegistered: Boolean = false
    var locator: ConversationSession? = null
    var eventSubscriptionJob: Job? = null
    var sendPending: Job? = null
    var sharedModelJob: Job? = null
    var sessionObserveJob: Job? = null
    var messageObserveJob: Job? = null
    var locateObserveJob: Job? = null
    var enterObserveJob: Job? = null
    var receivedNewMessage: Boolean = false
    var pendingSug: TakoSug? = null
    @Volatile
    var loadingMore: Boolean = false
    @Volatile
    var remoteHasMore: Boolean = false
    @Volatile
    var lazyMode: Boolean = false
    var lastLocateResult: LocateResult? = null

    val buildFlag: Int = LazyInitConfig.mode
    val feedStore: Locator = Locator()
    val locateParams: LocateContext = LocateContext()
    val viewModelState: ViewModelStateHolder = ViewModelStateHolder()
    val lazyPrimaryTaskRunner: Lazy<TimeoutTask>? = if (buildFlag < 0) lazy(AwS536S0100000_33_I1(this, 684)) else null
    val lazySecondaryTaskRunner: Lazy<TimeoutTask>? = if (buildFlag < 0) lazy(AwS536S0100000_33_I1(this, 682)) else null
    val syncFlagAtomic = AtomicBoolean(false)
    val pageSize: Int = 20
    val pollIntervalMs: Long = 100L
    @Volatile
    var cursorKey: String = "0"
    val maxRetries: Int = 10
    val retryDelayMs: Long = 3000L
    val lazyFlagCache: Lazy<Boolean>? = if (buildFlag < 0) lazy(AFwS158S0000000_33_I1.`get$arr$`(234)) else null
    val seenUuids: MutableSet<String> = LinkedHashSet()
    val listenerSet = CopyOnWriteArrayList<MessageEventListener>()
    val lazyPlaceholder: Lazy<SubState>? = if (buildFlag < 0) lazy(AFwS158S0000000_33_I1.`get$arr$`(233)) else null
    val lazyLockObj: Lazy<SubStateCache> = lazy(AwS532S0100000_29_I1(this, 875))
    val lazyPowerSource: Lazy<PowerPageSource> = lazy(AwS536S0100000_33_I1(this, 683))
    val pendingUuids = ArrayList<String>()
    val ackedUuidList = ArrayList<String>()
    val ackedUuids: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    val markedUuids: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    fun updateMessage(message: Message?, immediate: Boolean = false) {
        if (message == null) {
            return
        }
        val session = locator ?: return
        val priority = if (immediate) MessageOp.Priority.IMMEDIATE else MessageOp.Priority.QUEUE
        MessageTaskQueue.enqueue(priority, AFwS207S0000000_33_I1.`get$arr$`(31), _1Cdd(session, message, false, null))
    }

    fun sendMediaCard(card: TakoMediaSendCard, source: String) {
        val params = LinkedHashMap<String, String>()
        val uuid = UUID.randomUUID().toString()
        viewModelScope.launch(_03Sq.LIZJ, block = _0W9q(this, card, uuid, params, source, null))
    }

    fun sendImages(images: List<*>, source: String) {
        val uuid = UUID.randomUUID().toString()
        val params = LinkedHashMap<String, String>()
        viewModelScope.launch(_03Sq.LIZJ, block = _0Vos(this, null, images, source, uuid, false, params, "", null))
    }

    fun reportMessagesNow(batch: MessageBatch, params: Map<String, String>?, skipSelfReport: Boolean) {
        val carried = batch.messages.filter { it.msgType == 3 }
        for (message in carried) {
            var carryLogId = message.mixFeed()?.clientExt?.carryLogId
            if (carryLogId == null || carryLogId.length == 0) {
                carryLogId = message.mixFeed()?.clientExt?.msgMobParams?.get("log_id") ?: ""
            }
            if (message.sender.isSelf) {
                if (message.mixFeed()?.clientExt?.isTop1FirstScreenQuery == true) {
                    continue
                }
                if (!skipSelfReport) {
                    for (listener in listenerSet) {
                        listener.onSent(message, 0, carryLogId, message.mixFeed()?.clientExt?.msgMobParams)
                    }
                }
                continue
            }
            trackMessageShow(message)
            for (listener in listenerSet) {
                val index = getAnswerIndex(message)
                val switchFlag: Int? = 0
                val resultType = params?.get("list_result_type")
                listener.onAnswerShow(message, 0, false, "", index, "", null, null, null, 0, switchFlag, null,
                    resultType, null, message.mixFeed()?.clientExt?.msgMobParams)
            }
        }
    }

    fun onRemoteHistoryLoaded(batch: MessageBatch?) {
        EnterContext.updateMessages(batch?.messages ?: emptyList())
        "phase2-remote(messages=${batch?.messages?.size}, hasMore=${batch?.hasMore})"
        finishHistoryLoading()
        receivedNewMessage = false
        setState(AwS398S0200000_33_I1(batch, this, 118))
        if (batch != null && batch.hasMore) {
            remoteHasMore = true
            lazyPowerSource.value.operator.refresh()
        }
    }

    fun trackMessageShow(message: Message) {
        ShowTracker.track(message, AwS567S0100000_33_I1(this, 261))
    }

    fun reportMessageSend(message: Message, commonParams: Map<String, String>?, params: MutableMap<String, String>, images: List<BaseImage>?) {
        if (message.msgType == 7 && images != null) {
            params["message_type"] = "text_image"
            params["image_info"] = MediaUtil.toImageInfo(images)
            params["image_count"] = images.size.toString()
        }
        val isMemory = MemoryUtil.memoryFlag(locator?.botType, locator?.botId)
        if (isMemory != null) {
            params["is_memory"] = isMemory
        }
        val askMoreId = message.referenceInfo?.msgId
        if (askMoreId != null && askMoreId.length > 0) {
            params["ask_more_message_id"] = askMoreId
        }
        val editQueryId = message.editInfo?.queryMsgId
        if (editQueryId != null && editQueryId.length > 0) {
            params["editing_query_message_id"] = editQueryId
        }
        val mergedParams = if (commonParams != null) {
            commonParams + mapOf("mode" to currentMode())
        } else {
            emptyMap()
        }
        val enterLogParams = enterParams?.let { EnterParamsUtil.toLogParams(it, false) }
        EventReporter.reportSend(mergedParams, params, enterLogParams)
    }

    fun findReplyTargetUuid(sug: TakoSug): String? {
        val messages = getState_2().items.list.mapNotNull { ItemUtil.getMessage(it) }
        val replyUuid = sug.replyUuid
        if (!replyUuid.isNullOrEmpty()) {
            val byUuid = messages.firstOrNull { it.uuid == replyUuid && it.sender?.isSelf == false }
            val byUuidId = byUuid?.uuid
            if (byUuidId != null && byUuidId.length > 0) {
                return byUuidId
            }
            val byReply = messages.lastOrNull { it.replyUuid == replyUuid && it.sender?.isSelf == false }
            val byReplyId = byReply?.uuid
            if (byReplyId != null && byReplyId.length > 0) {
                return byReplyId
            }
        }
        val answerMsgId = sug.answerMsgId
        if (answerMsgId != null && answerMsgId.length > 0 && answerMsgId != "0") {
            val byMsgId = messages.firstOrNull { it.msgId == answerMsgId && it.sender?.isSelf == false }
            val byMsgIdUuid = byMsgId?.uuid
            if (byMsgIdUuid != null && byMsgIdUuid.length > 0) {
                return byMsgIdUuid
            }
        }
        val lastAnswer = messages.lastOrNull { it.sender?.isSelf == false }
        val lastAnswerUuid = lastAnswer?.uuid
        if (lastAnswerUuid != null && lastAnswerUuid.length > 0) {
            return lastAnswerUuid
        }
        return null
    }

    fun reportSendEvents(result: SendResult) {
        if (result.report.needReport && !result.sugInfo.isSug) {
            for (message in result.messages) {
                if (message.sender.isSelf) {
                    val params = _01jG<String, String?>()
                    params["is_resend"] = "0"
                    params["interaction_type"] = result.reportParams.interactionType ?: "manual_input"
                    params["message_content"] = message.mixFeed()?.text
                    params["message_id"] = message.uuid
                    val extraParams = result.reportParams.extraParams
                    if (extraParams != null && !extraParams.isEmpty()) {
                        params.putAll(extraParams)
                    }
                    var commonParams = result.reportParams.commonParams
                    if (commonParams.isEmpty()) {
                        val enter = enterParams
                        if (enter != null) {
                            commonParams = enter.commonParams
                        }
                    }
                    val isMemory = MemoryUtil.memoryFlag(locator?.botType, locator?.botId)
                    if (isMemory != null) {
                        params["is_memory"] = isMemory
                    }
                    val mergedParams = commonParams + mapOf("mode" to ModeUtil.modeOf(message))
                    val enterLogParams = enterParams?.let { EnterParamsUtil.toLogParams(it, false) }
                    EventReporter.reportSend(mergedParams, params, enterLogParams)
                }
            }
        }
    }

    fun getAnswerIndex(message: Message): Int {
        if (message.replyUuid.length == 0) {
            return 0
        }
        val replies = getReplyMessages(message.replyUuid) ?: return 0
        var index = 0
        for (reply in replies) {
            if (reply.msgId == message.msgId) {
                return if (index > 0) index else 0
            }
            index++
        }
        return 0
    }

    fun tryAttachSug(sug: TakoSug, message: Message?): Boolean {
        var currentSug = sug
        if (!AnswerSugConfig.isEnabled()) {
            return false
        }
        if (!SugTypes.isFollowSug(sug) && !SugTypes.isAnswerSug(sug)) {
            return false
        }
        var uuid: String? = message?.uuid
        if (uuid == null || uuid.length <= 0) {
            uuid = sug.answerMessage?.uuid
            if (uuid == null || uuid.length <= 0) {
                uuid = findReplyTargetUuid(sug) ?: return false
            }
        }
        val messageReplyUuid = message?.replyUuid
        val replyUuid: String? = if (messageReplyUuid != null) {
            messageReplyUuid
        } else {
            val answer = sug.answerMessage
            if (answer != null) answer.replyUuid else findMessageByUuid(uuid)?.replyUuid
        }
        if (SugRequestManager.hasFollowed(replyUuid)) {
            return true
        }
        if (sug.answerMessage == null && message != null) {
            currentSug = sug.copy(answerMessage = message)
        }
        if (SugRequestManager.cacheSug(currentSug, uuid)) {
            setSugStateByUuid(uuid)
        }
        if (SugMessageRules.canAttachSug(message) && !currentSug.sugList.isEmpty()) {
            dispatchSugUpdate(currentSug.copy(extra = currentSug.extra + ("answer_message_uuid" to uuid)))
        }
        return true
    }

    fun isHistoryIdle(): Boolean {
        val loading = ConversationSession.loadingState(locator?.botType, locator?.botId, locator?.subConversationId)
        return !(loading != null && loading.value)
    }

    fun getSubState(): SubState {
        if (buildFlag < 0) {
            return lazyPlaceholder!!.value
        }
        var subState = currentSubState
        if (subState == null) {
            subState = SubState()
            currentSubState = subState
        }
        return subState
    }

    fun resetHistoryLoad() {
        val loading = ConversationSession.loadingState(locator?.botType, locator?.botId, locator?.subConversationId)
        if (loading != null) {
            loading.value = false
        }
        setState(AFwS207S0000000_33_I1.`get$arr$`(259))
    }

    fun getCollapsedUuids(): List<String> {
        val result = ArrayList<String>()
        for (item in messageItems()) {
            val message = item.message
            if (message.isCollapsed == true) {
                val uuid = message.uuid
                if (uuid != null) {
                    result.add(uuid)
                }
            }
        }
        return result
    }

    fun computeLocate(list: List<ListItem>, phase: LocatePhase, request: LocateRequest) {
        val previous = lastLocateResult
        val result: LocateResult? = run {
            when (phase) {
                LocatePhase.FIRST_SCREEN -> {
                    val enterMethod = EnterContext.info.enterMethod
                    val lastMessageItem = list.lastOrNull {
                        it is MessageItem && !MessageRules.isPlaceholder(it.message)
                    } as? MessageItem
                    val lastItem = list.lastOrNull()
                    val enterFrom = EnterContext.info.enterFrom
                    val replyTarget = list.lastOrNull {
                        it is MessageItem && it.message.uuid == lastMessageItem?.message?.replyUuid
                    } as? MessageItem
                    if (lastMessageItem == null) {
                        return@run DefaultLocator.locate(list)
                    }
                    val message = lastMessageItem.message
                    if (CardTypes.isFullScreenCard(message.mixFeed()?.cardType)) {
                        return@run LocateResult(lastMessageItem, FullCardLocator.locate(message, false))
                    }
                    val style: LocatorStyle
                    if (MessageRules.isTopCompleteStyle(message)) {
                        style = LocatorStyle.LOCATE_TOP_COMPLETE_MESSAGE
                    } else if (ShareMessageRules.isShared(message) && enterMethod != "click_share_toast"
                        && enterMethod != "click_message_button") {
                        style = LocatorStyle.LOCATE_TOP_COMPLETE_MESSAGE
                    } else {
                        if (NotificationLocateConfig.isEnabled() && enterMethod == "notification_page_tikbot"
                            && MessageRules.isAnswerFinished(message) && !message.isRead) {
                            return@run LocateResult(replyTarget, LocateStyle(
                                locatorStyle = LocatorStyle.LOCATE_TOP_COMPLETE_MESSAGE_X_DP, xDp = 16.0,
                                needDelayScroll = false))
                        }
                        if (WelcomeRules.isBotIntro(message)) {
                            val introStyle = if (IconLocateConfig.isEnabled() && enterFrom == "click_icon") {
                                LocatorStyle.LOCATE_TOP_NOT_VISIBLE_MESSAGE
                            } else {
                                LocatorStyle.LOCATE_TOP_COMPLETE_MESSAGE
                            }
                            return@run LocateResult(lastMessageItem,
                                LocateStyle(locatorStyle = introStyle, needDelayScroll = false))
                        }
                        val botType = EnterContext.info.botType
                        if (botType != null && botType == 2) {
                            val botId = EnterContext.info.botId
                            if (botId != null && botId == 88872960259L && list.none { it is MiddlePageItem }) {
                                val latestTime = list.maxOfOrNull { MessageTime.of(ItemUtil.getMessage(it)) } ?: 0L
                                if (RecentLocateConfig.isEnabled() && TimeUtil.isRecent(latestTime)) {
                                    val target = list.lastOrNull { it is MessageItem || it is MiddlePageItem }
                                    return@run LocateResult(target, LocateStyle(
                                        locatorStyle = LocatorStyle.LOCATE_BOTTOM_X_DP, xDp = 20.0,
                                        needDelayScroll = false))
                                }
                            }
                        }
                        if (WelcomeLocateConfig.isEnabled()) {
                            return@run LocateResult(lastItem,
                                LocateStyle(locatorStyle = LocatorStyle.LOCATE_FIRST_SCREEN_WELCOME_MESSAGE))
                        }
                        style = LocatorStyle.LOCATE_TOP_PARTIAL_MESSAGE
                    }
                    LocateResult(lastMessageItem, LocateStyle(locatorStyle = style))
                }
                LocatePhase.RE_ENTER -> {
                    val target = list.lastOrNull { it is MessageItem || it is MiddlePageItem }
                    val fallback = LocateResult(target,
                        LocateStyle(locatorStyle = LocatorStyle.LOCATE_BOTTOM_X_DP, needDelayScroll = false))
                    if (request.readStrategy != "message_bottom") {
                        val readPosition = request.readPosition
                        val itemId = readPosition?.itemId
                        if (readPosition != null && itemId != null) {
                            val item = list.firstOrNull { it.retrieveIncrementalId() == itemId }
                            if (item != null) {
                                if (request.readStrategy != "read_last") {
                                    if (request.readStrategy == "keep") {
                                        val xDp = PxUtil.toDp(readPosition.offset).toDouble()
                                        val extraOffset = if (item is MiddlePageItem) 8 else 0
                                        val anchor = readPosition.anchor
                                        val usedAnchor = if (anchor == null || KeepScrollConfig.mode.value != 1
                                            || anchor.offset <= 0) null else anchor
                                        return@run LocateResult(item, LocateStyle(
                                            locatorStyle = LocatorStyle.LOCATE_TOP_COMPLETE_MESSAGE_KEEP_X_DP,
                                            xDp = xDp, extraOffset = extraOffset, needDelayScroll = false,
                                            componentAnchor = usedAnchor))
                                    }
                                    return@run null
                                }
                                val located = feedStore.locate(item as? MessageItem, list)
                                if (located != null) {
                                    located.style.needDelayScroll = false
                                    return@run located
                                }
                            }
                        }
                    }
                    fallback
                }
                LocatePhase.NEW -> {
                    val uuid = request.messages?.firstOrNull()?.uuid
                    if (previous != null && previous.style.locatorStyle != LocatorStyle.NORMAL
                        && previous.target?.retrieveIncrementalId() == uuid) {
                        return@run previous
                    }
                    val item = list.firstOrNull { it.retrieveIncrementalId() == uuid }
                    if (item is MessageItem) {
                        if (ScrollConfig.newMessageMode.value == 0 && item.message.sender.isSelf
                            && list.any { it is BotIntroItem || it is DefaultIntroItem }) {
                            val firstMessageItem = list.firstOrNull {
                                it is MessageItem && !MessageRules.isPlaceholder(it.message)
                            } as? MessageItem
                            if (firstMessageItem?.message?.uuid == item.message.uuid) {
                                return@run null
                            }
                        }
                        val feed = item.message.mixFeed()
                        if (feed != null && CardTypes.isFullScreenCard(feed.cardType)) {
                            return@run LocateResult(item, FullCardLocator.locate(item.message, true))
                        }
                        locateParams.listController?.pendingItems?.clear()
                        return@run feedStore.locate(item, list)
                    }
                    null
                }
                LocatePhase.CARRY -> Locator.locateCarry(list, locateParams, request)
                LocatePhase.ENTER_TOP1_LIKE_TAKO -> Locator.locateTop1(list, request)
                LocatePhase.BIND -> {
                    val item = list.firstOrNull {
                        it is MessageItem && it.message.channel == 1 && IconLocateConfig.isEnabled()
                            && locateParams.enterFrom == "click_icon"
                    }
                    if (item is MessageItem) {
                        val uuid = item.message.uuid
                        val lastMessageItem = list.lastOrNull { it is MessageItem }
                        if (uuid == ItemUtil.getMessage(lastMessageItem)?.uuid) {
                            return@run LocateResult(item, Locator.bindStyle(item.message))
                        }
                    }
                    null
                }
                LocatePhase.ASK_QUESTION_BEFORE -> {
                    val last = list.lastOrNull()
                    if (last != null && last.retrieveIncrementalId() == request.lastItemId) {
                        null
                    } else {
                        DefaultLocator.locate(list)
                    }
                }
                LocatePhase.SWITCH_CONVERSATION -> {
                    val last = list.lastOrNull() ?: return@run DefaultLocator.locate(list)
                    val style = if (request.isMiddlePage) {
                        if (last is MiddlePageItem) {
                            if (!last.info.showMiddle) {
                                LocateStyle(locatorStyle = LocatorStyle.LOCATE_BOTTOM_X_DP)
                            } else {
                                LocateStyle(locatorStyle = LocatorStyle.MIDDLE_PAGE_TOP_ALIGN_X_DP, xDp = 20.0)
                            }
                        } else {
                            LocateStyle(locatorStyle = LocatorStyle.LOCATE_BOTTOM_X_DP)
                        }
                    } else if (locateParams.enterMethod == "click_see_conversation") {
                        LocateStyle(locatorStyle = LocatorStyle.LOCATE_BOTTOM_MESSAGE)
                    } else {
                        LocateStyle(locatorStyle = LocatorStyle.LOCATE_TOP_PARTIAL_MESSAGE)
                    }
                    LocateResult(last, style)
                }
                LocatePhase.DELETE_NO_HISTORY_ACTION -> {
                    val last = list.lastOrNull()
                    if (last != null) {
                        LocateResult(last, LocateStyle(locatorStyle = LocatorStyle.LOCATE_BOTTOM_MESSAGE))
                    } else {
                        DefaultLocator.locate(list)
                    }
                }
                LocatePhase.UPDATE -> {
                    val lastTarget = previous?.target
                    if (previous != null && lastTarget != null) {
                        val item = list.firstOrNull { it.retrieveIncrementalId() == request.targetId }
                        if (item != null) {
                            val prev = list.getOrNull(list.indexOf(item) - 1)
                            val position = locateParams.positionOf(prev?.retrieveIncrementalId() ?: "")
                            val bottom = RecyclerViewUtil.itemBottom(locateParams.listController?.recyclerView(), position)
                            if (!LocateFixConfig.isEnabled() && FooterConfig.value() <= 0 && item is MessageItem) {
                                val message = item.message
                                if (message != null && MessageRules.isTopCompleteStyle(message)) {
                                    val footerHeight = locateParams.listController?.footerInfo?.height ?: 0
                                    var fitsInList = false
                                    if (footerHeight >= DpUtil.dp(390).roundToInt()) {
                                        val needed = bottom + DpUtil.dp(44).roundToInt() + DpUtil.dp(390).roundToInt()
                                        val listHeight = locateParams.listController?.recyclerView()?.height ?: 10000
                                        if (needed <= listHeight) {
                                            fitsInList = true
                                        }
                                    }
                                    if (!fitsInList) {
                                        return@run LocateResult(item, LocateStyle(
                                            locatorStyle = LocatorStyle.LOCATE_BOTTOM_X_DP, xDp = 44.0))
                                    }
                                }
                            }
                            if (request.targetId == lastTarget.retrieveIncrementalId()) {
                                if (item is MessageItem) {
                                    val message = item.message
                                    if (message != null) {
                                        val status = message.localStatus
                                        if (status == 6 || status == 7) {
                                            val feed = message.mixFeed()
                                            if (feed != null && feed.cardType == 301) {
                                                val style = previous.style
                                                return@run LocateResult(item, LocateStyle(style.locatorStyle,
                                                    style.startAnchor, style.endAnchor, 0.0,
                                                    style.componentTargetTopPx, style.extraOffset,
                                                    style.needDelayScroll, style.isRegenerate, style.keepFooter,
                                                    style.componentAnchor))
                                            }
                                        }
                                    }
                                }
                                return@run LocateResult(item, previous.style)
                            }
                        }
                    }
                    null
                }
                LocatePhase.HISTORY -> null
                LocatePhase.DELETE -> {
                    val item = list.lastOrNull {
                        it is MessageItem && !MessageRules.isPlaceholder(it.message)
                    } as? MessageItem
                    LocateResult(item, LocateStyle(locatorStyle = LocatorStyle.LOCATE_CHANGE_FOOTER_HEIGHT_0))
                }
                LocatePhase.CARRY_AND_ASK -> DefaultLocator.locate(list)
                LocatePhase.UPDATE_MESSAGE_CONTENT -> {
                    val updateType = request.updateType
                    if (updateType != null && updateType == 6) {
                        val last = previous ?: return@run DefaultLocator.locate(list)
                        val targetId = last.target?.retrieveIncrementalId()
                        val item = list.firstOrNull { it.retrieveIncrementalId() == targetId }
                            ?: return@run DefaultLocator.locate(list)
                        LocateResult(item, last.style)
                    } else {
                        DefaultLocator.locate(list)
                    }
                }
                LocatePhase.SWITCH_RESPONSE -> {
                    val first = request.messages?.firstOrNull()
                    if (first != null) {
                        val item = list.firstOrNull { ItemUtil.getMessage(it)?.uuid == first.uuid }
                        if (item != null) {
                            return@run LocateResult(item,
                                LocateStyle(locatorStyle = LocatorStyle.LOCATE_MULTI_RESPONSE_SWITCH))
                        }
                    }
                    null
                }
                LocatePhase.SELECT_RESPONSE -> {
                    val item = list.firstOrNull { it.retrieveIncrementalId() == request.selectedId }
                        ?: return@run null
                    val index = list.indexOf(item)
                    if (index == list.size - 1) {
                        val prev = list.getOrNull(index - 1)
                        val position = locateParams.positionOf(prev?.retrieveIncrementalId() ?: "")
                        val bottom = RecyclerViewUtil.itemBottom(locateParams.listController?.recyclerView(), position)
                        val offset: Number = if (bottom > 0) PxUtil.toDp(bottom) else 0
                        return@run LocateResult(prev, LocateStyle(
                            locatorStyle = LocatorStyle.LOCATE_MULTI_RESPONSE_SELECT, xDp = offset.toDouble()))
                    }
                    null
                }
                LocatePhase.UPDATE_SWITCH_MESSAGE -> {
                    val visible = request.messages?.firstOrNull { !it.isHidden }
                    if (visible != null) {
                        val item = list.firstOrNull { ItemUtil.getMessage(it)?.uuid == visible.uuid }
                        if (item != null) {
                            return@run LocateResult(item,
                                LocateStyle(locatorStyle = LocatorStyle.MESSAGE_UPDATE_AND_CHANGE_FOOTER))
                        }
                    }
                    null
                }
                LocatePhase.MESSAGE_COLLAPSE_EXPAND -> {
                    val targetId = request.targetId ?: return@run DefaultLocator.locate(list)
                    val item = list.firstOrNull { it.retrieveIncrementalId() == targetId }
                    if (item is MessageItem) {
                        if (item.message.isCollapsed == true) {
                            return@run DefaultLocator.locate(list)
                        }
                        val position = locateParams.positionOf(targetId)
                        val holder = locateParams.listController?.recyclerView()?.findViewHolderForAdapterPosition(position)
                        val itemView = holder?.itemView
                        // The item top is still visible, so no scrolling is needed.
                        if (itemView != null && itemView.top >= 0) {
                            return@run DefaultLocator.locate(list)
                        }
                        return@run LocateResult(item, LocateStyle(locatorStyle = LocatorStyle.LOCATE_TOP_MESSAGE))
                    }
                    DefaultLocator.locate(list)
                }
                LocatePhase.HIDE -> Locator.locateHide(list, locateParams, request)
                LocatePhase.REGENERATE -> {
                    val item = list.firstOrNull { it.retrieveIncrementalId() == request.selectedId }
                    if (item != null) {
                        val query = list.firstOrNull { other ->
                            val message = ItemUtil.getMessage(item)
                            message != null && message.replyUuid != null
                                && ItemUtil.getMessage(item)?.replyUuid == ItemUtil.getMessage(other)?.uuid
                        }
                        if (query is MessageItem) {
                            val located = feedStore.locate(query, list)
                            if (located != null) {
                                located.style.isRegenerate = true
                                return@run located
                            }
                        }
                    }
                    null
                }
                LocatePhase.CSI_ENTRY_GUIDE -> Locator.locateGuide(list)
                else -> DefaultLocator.locate(list)
            }
        }
        if (result == null) {
            Pair("phase", phase.name)
        } else {
            Pair("phase", phase.name)
            Pair("locatorStyle", result.style.locatorStyle.name)
            Pair("targetId", result.target?.retrieveIncrementalId())
            Pair("xDp", result.style.xDp)
            Pair("componentTargetTopPx", result.style.componentTargetTopPx)
            Pair("needDelayScroll", result.style.needDelayScroll)
        }
        if (result != null) {
            lastLocateResult = result
        }
    }

    fun onSendResult(result: SendResult) {
        if (result.isAsync) {
            viewModelScope.launch(_03Sq.LIZJ, block = _1CUt(this, result, null))
        } else {
            reportSendEvents(result)
        }
        val sugInfo = result.sugInfo
        if (!sugInfo.isSug) {
            if (result.report.appendToList) {
                var delaySug = false
                val messages = result.messages
                val batch = MessageBatch(type = BatchType.NEW, messages = messages)
                val sug = buildSugFromParams(result)
                val extraParams = result.reportParams.extraParams
                val onUpdated = AwS398S0200000_33_I1(this, result, 65)
                val isAsync = result.isAsync
                val skipSelfReport = AbFlags.isEnabled(128) && SendReportConfig.isEnabled() && result.report.needReport
                markFirstSelfMessage(messages)
                ImageMessageFixer.fixSize(messages)
                ImageMessageFixer.fixType(messages)
                reportMessages(batch, extraParams, isAsync, skipSelfReport)
                val immediate = EnterUtil.isImmediateEnter(enterParams)
                val attachTarget = messages.firstOrNull { SugMessageRules.canAttachSug(it) }
                var attachedSug: TakoSug? = null
                var attached = false
                if (sug != null && EnterUtil.isDelayedSugEnter(enterParams?.enterMethod)) {
                    delaySug = true
                } else {
                    val candidate: TakoSug? = if (sug == null) {
                        val pending = pendingSug
                        if (pending == null || attachTarget == null) null else pending
                    } else {
                        sug
                    }
                    if (candidate != null && SugRules.canShow(candidate, receivedNewMessage)) {
                        attachedSug = candidate
                        val target = if (isReplySugCard(candidate)) {
                            candidate.answerMessage ?: attachTarget
                        } else {
                            candidate.answerMessage
                        }
                        if (tryAttachSug(candidate, target)) {
                            attached = true
                            if (isReplySugCard(candidate)) {
                                pendingSug = null
                            }
                        }
                    }
                }
                val reducer = _1CUx(this, batch, immediate, attachedSug, attached, attachTarget, onUpdated)
                if (immediate) {
                    setStateImmediate(reducer)
                } else {
                    setState(reducer)
                }
                if (delaySug) {
                    val handler = BPEAHandler(Looper.getMainLooper())
                    handler.post(ARunnableS50S0300000_33_I1(handler, sug, this, 10))
                }
            }
        } else if (sugInfo.hasSug) {
            if (sugInfo.sugCardType == 54) {
                var message = messageItems().map { it.message }.lastOrNull { SugMessageRules.canAttachSug(it) }
                if (message == null) {
                    message = messageItems().map { it.message }.lastOrNull { !it.sender.isSelf }
                }
                var sug = buildSugFromParams(result)
                if (sug != null) {
                    if (message != null) {
                        sug = sug.copy(answerMessage = message)
                    }
                    if (!tryAttachSug(sug, message ?: sug.answerMessage)) {
                        setSugState(sug)
                    }
                } else if (message != null) {
                    val cacheSug = message.mixFeed()?.cacheSug
                    if (cacheSug != null) {
                        handleCachedSug(cacheSug)
                    } else {
                        val feedSug = message.mixFeed()?.sug
                        if (feedSug != null) {
                            handleCachedSug(feedSug)
                        }
                    }
                }
            } else {
                val sug = buildSugFromParams(result)
                if (sug != null) {
                    setSugState(sug)
                }
            }
        }
        viewModelScope.launch(_03Sq.LIZJ, block = _1Cca(this, result, null))
    }

    fun findMessageByUuid(uuid: String): Message? {
        return locator?.store?.findByUuid(uuid)
    }

    fun getPrimaryTaskRunner(): TimeoutTask {
        if (buildFlag < 0) {
            return lazyPrimaryTaskRunner!!.value
        }
        var runner = primaryTaskRunner
        if (runner == null) {
            runner = TimeoutTask(viewModelScope)
            primaryTaskRunner = runner
        }
        return runner
    }

    fun currentMode(): String {
        val session = locator
        if (session != null) {
            val modeType = session.modeType
            if (modeType != null) {
                return ModeUtil.modeName(modeType)
            }
            if (session.deepThinking) {
                return "deep_thinking"
            }
        }
        return "default"
    }

    fun getSecondaryTaskRunner(): TimeoutTask {
        if (buildFlag < 0) {
            return lazySecondaryTaskRunner!!.value
        }
        var runner = secondaryTaskRunner
        if (runner == null) {
            runner = TimeoutTask(viewModelScope)
            secondaryTaskRunner = runner
        }
        return runner
    }

    fun onMessageUpdated(update: MessageUpdate) {
        if (MessageRules.isAnswer(update.message)) {
            val op = update.info.op?.getOp()
            if (op == 1 || op == 16 || isRegenerateOp(update) || isImageReplyOp(update)) {
                for (listener in listenerSet) {
                    listener.onSent(update.message, update.position, update.info.logId, null)
                }
            }
        }
        if (update.info.op?.getOp() == 4) {
            val message = update.message
            if (message.sender.isSelf) {
                val isTop1Query = message.mixFeed()?.clientExt?.isTop1FirstScreenQuery == true
                if (isTop1Query || AbFlags.isEnabled(128) && SendReportConfig.isEnabled()) {
                    val status = update.message.localStatus
                    if (status == 6 || status == 7 || status == 2 || status == 3) {
                        val uuid = update.message.uuid
                        if (!ackedUuidList.contains(uuid)) {
                            ackedUuidList.add(uuid)
                            for (listener in listenerSet) {
                                val sent = update.message
                                listener.onSent(sent, update.position, update.info.logId,
                                    sent.mixFeed()?.clientExt?.msgMobParams)
                            }
                        }
                    }
                }
            }
        }
        val status: Int? = if (!FeedStatusConfig.useFeedStatus()) {
            update.message.status()
        } else {
            update.message.mixFeed()?.status
        }
        if (MessageRules.isAnswerFinished(update.message) || status != null && status == 2) {
            val op = update.info.op?.getOp()
            if (op == 1 || isRegenerateOp(update) || isImageReplyOp(update) || op == 12 || op == 15 || op == 16) {
                if (!pendingUuids.contains(update.message.uuid)) {
                    pendingUuids.add(update.message.uuid)
                    if (AnswerSugConfig.isEnabled() && !MessageRules.isNoSug(update.message)) {
                        val currentOp = update.info.op?.getOp()
                        if (currentOp == 1 || currentOp == 16 || isRegenerateOp(update) || isImageReplyOp(update)) {
                            SugRequestManager.requestSug(update.message.uuid, AnswerSugConfig.delayMs(),
                                AwS567S0100000_33_I1(this, 447))
                        }
                    }
                    val query = ItemUtil.getMessage(getState_2().items.list.firstOrNull {
                        ItemUtil.getMessage(it)?.uuid == update.message.replyUuid
                    })
                    val imageInfo = query?.mixFeed()?.images?.let { MediaUtil.toImageInfo(it) }
                    trackMessageShow(update.message)
                    for (listener in listenerSet) {
                        val answer = update.message
                        val autoSendMessageType = answer.mixFeed()?.ext?.autoSendMessageType ?: ""
                        val index = getAnswerIndex(update.message)
                        val imageInfoText = imageInfo ?: ""
                        val extra = update.extra
                        val isSwitch = update.info.op?.getOp() == 16
                        val originUuid = if (isSwitch) update.info.originMessage?.uuid else null
                        val originText = if (update.info.op?.getOp() == 16) {
                            update.info.originMessage?.mixFeed()?.let { MediaUtil.feedText(it) } ?: ""
                        } else {
                            null
                        }
                        val replyCount = (getReplyMessages(update.message.replyUuid)?.size ?: 0) - 1
                        val answerCount: Int? = if (replyCount <= 0) null else replyCount
                        val switchFlag: Int? = if (update.info.op?.getOp() == 16) 1 else 0
                        val genStyle = if (update.info.op?.getOp() == 16) {
                            when (update.message.genStyle) {
                                1 -> "concise"
                                2 -> "detailed"
                                else -> "default"
                            }
                        } else {
                            null
                        }
                        listener.onAnswerShow(answer, update.position, false, autoSendMessageType, index,
                            imageInfoText, extra, originUuid, originText, answerCount, switchFlag, genStyle,
                            null, null, null)
                    }
                }
            }
        }
        if (update.info.op?.getOp() == 6) {
            val feed = update.message.mixFeed()
            if (feed != null && feed.cardType == 1008 && status != null && status == 2) {
                if (update.message.replyUuid.length == 0) {
                    val ext = update.info.op?.getExt()
                    if (ext != null && ext.containsKey("reply_UUID")) {
                        val replyId = update.info.op?.getExt()?.get("reply_UUID")
                        if (TextUtil.isNotEmpty(replyId)) {
                            update.message.replyUuid = update.info.op?.getExt()?.get("reply_UUID") ?: "none"
                        }
                    }
                }
                val query = ItemUtil.getMessage(getState_2().items.list.firstOrNull {
                    ItemUtil.getMessage(it)?.uuid == update.message.replyUuid
                })
                val imageInfo = query?.mixFeed()?.images?.let { MediaUtil.toImageInfo(it) }
                trackMessageShow(update.message)
                for (listener in listenerSet) {
                    val answer = update.message
                    val autoSendMessageType = answer.mixFeed()?.ext?.autoSendMessageType ?: ""
                    val index = getAnswerIndex(update.message)
                    val imageInfoText = imageInfo ?: ""
                    val switchFlag: Int? = 0
                    listener.onAnswerShow(answer, update.position, true, autoSendMessageType, index, imageInfoText,
                        null, null, null, 0, switchFlag, null, null, null, null)
                }
                return
            }
        }
    }

    fun reportMessages(batch: MessageBatch, params: Map<String, String>?, isAsync: Boolean, skipSelfReport: Boolean) {
        if (isAsync) {
            viewModelScope.launch(_03Sq.LIZJ, block = _0Vp2(this, batch, params, skipSelfReport, null))
            return
        }
        reportMessagesNow(batch, params, skipSelfReport)
    }

    fun removeMessages(batch: MessageBatch, keepCarryKey: Boolean) {
        val uuids = batch.messages.map { it.uuid }.toSet()
        val msgIds = batch.messages.map { it.msgId }.toSet()
        val hasSwitchCard = batch.messages.any { it.mixFeed()?.cardType == 302 }
        setState(AwS5S0320000_33_I1(uuids, msgIds, keepCarryKey, hasSwitchCard, this, 0))
        if (!keepCarryKey) {
            updateCarryKey(batch.messages)
        }
    }

    fun onHistoryLoaded(batch: MessageBatch, continuation: Continuation<LoadResult<Boolean>>?) {
        when (batch.type) {
            BatchType.HISTORY -> {
                if (batch.hasMore) {
                    continuation?.resume(LoadResult.success(true))
                } else {
                    continuation?.resume(LoadResult.noMore())
                }
                if (SubConversationConfig.isEnabled() && batch.messages.isEmpty()) {
                    if (batch.hasMore) {
                        return
                    }
                    if (!hasSubConversation(locator?.subConversationId)) {
                        return
                    }
                }
                markCollapsedMessages(batch.messages)
                setState(AwS398S0200000_33_I1(batch, this, 66))
            }
            else -> {
            }
        }
    }

    fun reportChannelMessages(batch: MessageBatch) {
        for (message in SafeIterable(batch.messages)) {
            if (message.channel == 1 && !message.isRead) {
                for (listener in listenerSet) {
                    viewModelScope.launch(_03Sq.LIZJ, block = _1CYU(this, message, listener, null))
                }
            }
        }
    }

    fun onMessagesLoaded(batch: MessageBatch) {
        val isOuter = batch.info.op?.getExt()?.get("msg_source") == "outter"
        for (message in batch.messages) {
            if (MessageOp.isAppendOp(batch.info.op?.getOp())) {
                if (message.sender.isSelf) {
                    if (!isOuter) {
                        SendState.sent = true
                        val trace = SendState.trace
                        if (trace != null) {
                            trace.fromInner = true
                        }
                    }
                    for (listener in listenerSet) {
                        listener.onSelfSend(message)
                    }
                    continue
                }
                for (listener in listenerSet) {
                    listener.onReceive(message)
                }
            }
        }
        val pushItems = getState_2().items.list
            .filterIsInstance<MessageItem>()
            .filter { it.message.mixFeed()?.nimbleConfig?.nimbleKey == "multi_modal_push" }
            .filter { it.message.hidePushMessageImageButton == 0 }
        for (item in pushItems) {
            updateMessage(item.message.copy(hidePushMessageImageButton = 1))
        }
        val messages = batch.messages
        if (AnswerSugConfig.isEnabled()) {
            for (message in messages) {
                val feed = message.mixFeed()
                if (feed != null && feed.cardType == -8002) {
                    val followId = message.questionnaire?.followReplyMessageId?.takeIf { it.length > 0 }
                    if (followId != null && followId.length != 0) {
                        synchronized(SugRequestManager.lock) {
                            SugRequestManager.followedIds.add(followId)
                        }
                    }
                }
            }
        }
        var hasCreateTime = false
        if (batch.messages.any { it.createTime > 0L }) {
            hasCreateTime = true
            if (isFeatureEnabled()) {
                pausedFlag = true
                stopPolling()
            }
        }
        var latestTime = 0L
        if (HintConfig.useSequenceMax()) {
            val maxTime = batch.messages.asSequence()
                .filter(AFwS207S0000000_33_I1.`get$arr$`(260))
                .maxOfOrNull { it.createTime }
            if (maxTime != null) {
                latestTime = maxTime
            }
        } else {
            val last = batch.messages.lastOrNull()
            if (last != null) {
                latestTime = last.createTime
            }
        }
        if (EnterContext.carryWindow.enabled) {
            for (message in batch.messages) {
                val window = EnterContext.carryWindow
                if (message.createTime <= window.maxCreateTime && message.serverSeq <= window.maxServerSeq) {
                    continue
                }
                receivedNewMessage = true
                break
            }
        }
        val lastItem = getState_2().items.list.lastOrNull()
        var lastSugAttached = false
        if (lastItem is MessageItem) {
            val feedSug = lastItem.message.mixFeed()?.sug
            val autoSug = lastItem.message.mixFeed()?.sug
            if (feedSug != null && !feedSug.isClick && autoSug != null && SugTypes.isAutoShow(autoSug)
                && SugRules.canShowOn(lastItem.message, receivedNewMessage)) {
                lastSugAttached = tryAttachSug(lastItem.message.mixFeed()?.sug ?: TakoSug(), lastItem.message)
            }
        }
        val lastVisible = getState_2().items.list.filter {
            val message = ItemUtil.getMessage(it)
            message != null && !MessageRules.isHint(message)
        }.lastOrNull()
        val candidates = batch.messages.filter { message ->
            val feed = message.mixFeed()
            if (feed != null && feed.cardType == -8002) {
                val followMessageId = message.questionnaire?.followMessageId
                val lastUuid = ItemUtil.getMessage(lastVisible)?.uuid
                val lastStatus: Int? = ItemUtil.getMessage(lastVisible)?.localStatus
                // A questionnaire only shows under the finished last answer it follows.
                if (followMessageId != lastUuid || followMessageId == lastUuid && (lastStatus == null || lastStatus != 6)) {
                    return@filter false
                }
            }
            true
        }
        val lastNew = candidates.lastOrNull()
        var newSugAttached = false
        if (lastNew != null) {
            val lastItemUuid = lastItem?.let { ItemUtil.getMessage(it) }?.uuid
            val feedSug = lastNew.mixFeed()?.sug
            val autoSug = lastNew.mixFeed()?.sug
            if (lastNew.uuid != lastItemUuid && feedSug != null && !feedSug.isClick && autoSug != null
                && SugTypes.isAutoShow(autoSug) && SugRules.canShowOn(lastNew, receivedNewMessage)) {
                newSugAttached = tryAttachSug(lastNew.mixFeed()?.sug ?: TakoSug(), lastNew)
            }
        }
        val attachInfo = SugAttachInfo(lastItem, lastSugAttached, lastNew, newSugAttached)
        val attachTarget = batch.messages.lastOrNull { SugMessageRules.canAttachSug(it) }
        var sug = pendingSug
        val attached: Boolean
        if (sug != null && attachTarget != null && isReplySugCard(sug)) {
            pendingSug = null
            attached = tryAttachSug(sug, attachTarget)
        } else {
            sug = null
            attached = false
        }
        setState(_1CVF(this, batch, attachInfo, sug, attached, attachTarget, hasCreateTime, latestTime))
    }

    fun buildSugFromParams(result: SendResult): TakoSug? {
        val sugInfo = result.sugInfo
        if (sugInfo.hasSug) {
            val sugList = sugInfo.sugList
            if (!sugList.isEmpty()) {
                val botId = locator?.botId ?: 1L
                val info = result.sugInfo
                val replyUuid = if (!result.messages.isEmpty()) result.messages.firstOrNull()?.uuid else null
                val isCached = result.sugInfo.isCached
                val answer = result.messages.firstOrNull { !it.sender.isSelf }
                val sug = TakoSug(isShow = info.isShow, sugList = sugList, sugCardType = info.sugCardType,
                    replyUuid = replyUuid, sugStyle = info.sugStyle, botId = botId, answerMessage = answer,
                    isCached = isCached)
                sug.source = result.sugInfo.source
                return sug
            }
        }
        return null
    }

    fun isSpecialEnter(): Boolean {
        val params = enterParams
        return params != null && BotUtil.isSpecial(params) && RecentLocateConfig.isEnabled()
    }

    override fun getGlobalInfo(): TakoGlobalInfo? {
        var info = locator?.globalInfo
        if (info == null) {
            info = getState_2().globalInfo
            if (info == null) {
                val session = locator
                if (session != null) {
                    val key = ConversationSession.cacheKey(session.botType, session.botId, session.subConversationId)
                    if (key != null) {
                        return globalInfoCache.get(key)
                    }
                }
                return null
            }
        }
        cacheGlobalInfo(locator, info)
        return info
    }

    fun isFeatureEnabled(): Boolean {
        if (buildFlag < 0) {
            return lazyFlagCache!!.value
        }
        var enabled = cachedEnabled
        if (enabled == null) {
            enabled = TakoSettings.isEnabled()
            cachedEnabled = enabled
        }
        return enabled
    }

    fun markFirstSelfMessage(list: List<Message>?) {
        if (list != null && !list.isEmpty()) {
            if (!EnterUtil.isFirstQueryEnter(enterParams) && ((EnterUtil.flags() and 0x4000) == 0
                    || EnterContext.info.enterFrom != "click_info" || EnterContext.info.top1Type == null)) {
                return
            }
            val message = list.firstOrNull { it.sender.isSelf } ?: return
            message.isFirstQuery = true
        }
    }

    fun messageItems(): List<MessageItem> {
        return getState_2().items.list.filterIsInstance<MessageItem>()
    }

    fun sendEnterRequest(enterFrom: String, enterMethod: String, extra: String) {
        if (!ActionBarConfig.isDisabled()) {
            val params = enterParams
            if (params != null && !BotUtil.isOfficial(params.botInfo)) {
                val item = ActiveActionStore.current()
                if (item.id > 0L) {
                    ActiveActionStore.update(TakoActiveActionItem("", 0L, "", "", "", "", "", "", ""))
                    onSendResult(SendResults.build(AwS567S0100000_33_I1(item, 720)))
                }
            }
        }
        PendingImageCache.items.clear()
        GlobalScope.launch(_03Sq.LIZJ, block = _0Vpg(this, enterFrom, enterMethod, extra, null))
    }

    fun findReplyMessage(message: Message, predicate: ((Message) -> Boolean)?): Message? {
        val session = locator ?: return null
        val replies = session.store.database.messageDao().queryByReplyUuid(message.uuid)
            .map { MessageMapper.toMessage(it) }
        return replies.firstOrNull { predicate == null || predicate(it) }
    }

    override fun defaultState(): MessageListState {
        val info = EnterContext.info
        val botId = info.botId
        val botType = info.botType
        val subConversationId = info.subConversationId
        val showIntro = info.showIntro
        val followIds = CarryKeyManager.state.pendingFollowIds
        if (followIds != null && !followIds.isEmpty()) {
            synchronized(SugRequestManager.lock) {
                for (id in followIds) {
                    if (id.length > 0) {
                        SugRequestManager.followedIds.add(id)
                    }
                }
            }
        }
        val batch = ConversationSession.cachedBatch(botType, botId, subConversationId)
        var welcomeItem: WelcomeFooterItem? = null
        val messages = batch?.messages
        if (messages != null) {
            markCollapsedMessages(messages)
        }
        markFirstSelfMessage(messages)
        if (batch != null) {
            val globalInfo = batch.info.globalInfo
            if (globalInfo != null && botId != null && botType != null) {
                globalInfoCache.put(ConversationSession.cacheKey(botType, botId, subConversationId), globalInfo)
            }
            if (subConversationId == null || subConversationId.length == 0) {
                reportChannelMessages(batch)
            }
            val items = ArrayList<ListItem>()
            if (!isNotDefaultBot(botType, botId) && !batch.hasMore && hasSubConversation(subConversationId) && showIntro) {
                items.add(BotIntroItem(0))
            }
            if (!batch.hasMore && isNotDefaultBot(botType, botId)) {
                items.add(DefaultIntroItem(0))
            }
            if (PendingSendStore.get(botType, botId) == null) {
                for (message in batch.messages) {
                    // Messages still "sending" without a server status failed in a previous session.
                    if (message.localStatus == 1 && message.serverStatus == 0) {
                        message.localStatus = 3
                    }
                    if (message.isMultiAnswer && !message.isDegraded && message.localStatus == 5) {
                        message.isInterrupted = true
                    }
                    if (message.localStatus == 5) {
                        val feed = message.mixFeed()
                        if (feed != null && feed.status == 5) {
                            message.localStatus = 7
                            val currentFeed = message.mixFeed()
                            if (currentFeed != null) {
                                currentFeed.status = 4
                            }
                        }
                    }
                    if (HintConfig.applyHint()) {
                        applyHintText(message)
                    }
                }
            }
            val messageItemList = batch.messages.mapIndexed { index, original ->
                var message = original
                if (index == batch.messages.size - 1 && !MessageRules.isAnswerFinished(message)
                    && message.uuid == ConversationSession.streamingAnswer?.uuid) {
                    val streaming = ConversationSession.streamingAnswer
                    if (streaming != null) {
                        message = streaming
                    }
                } else if (message.uuid == ConversationSession.pendingQuery?.uuid && !MessageRules.isAnswer(message)) {
                    val pending = ConversationSession.pendingQuery
                    if (pending != null) {
                        message = pending
                    }
                }
                val feed = message.mixFeed()
                if (feed != null && feed.cardType == 302) {
                    message.mixFeed()?.interactionStatus
                        ?.filter { it.type == 3 || it.type == 4 }
                        ?.forEach { it.status = 0 }
                }
                if (EnterContext.carryWindow.enabled) {
                    val sug = message.mixFeed()?.sug
                    if (sug != null && SugTypes.isFollowSug(sug)) {
                        message = message.deepCopy()
                        message.updateMixFeed(AFwS207S0000000_33_I1.`get$arr$`(456))
                    }
                }
                MessageItem(message = message)
            }
            if (WelcomeLocateConfig.isEnabled()) {
                if (!SubConversationConfig.isEnabled()) {
                    messageItemList.lastOrNull { !MessageRules.isPlaceholder(it.message) }
                    welcomeItem = WelcomeFooterItem("")
                }
            }
            items.addAll(messageItemList)
            if (welcomeItem != null) {
                items.add(welcomeItem)
            }
            SessionTracker.onFirstScreen()
            val listState = ListState(items)
            val top1Type = EnterContext.info.top1Type
            if (top1Type == null) {
                computeLocate(items, LocatePhase.FIRST_SCREEN, LocateRequest())
            } else {
                computeLocate(items, LocatePhase.ENTER_TOP1_LIKE_TAKO, LocateRequest(top1Type = top1Type))
            }
            return withLastQuery(MessageListState(items = listState, initialized = true, hasMore = batch.hasMore,
                globalInfo = batch.info.globalInfo), false)
        }
        return MessageListState()
    }

    fun finishHistoryLoading() {
        if (!historyActive) {
            return
        }
        historyActive = false
        getSecondaryTaskRunner().cancel()
        historyJob?.cancel(null)
        historyJob = null
        syncFlagAtomic.set(false)
        setState(AwS31S0010000_33_I1(false, 17))
    }

    fun startHistoryLoading() {
        if (!TakoSettings.config().history.enable) {
            return
        }
        historyActive = true
        val showDirectly = HistoryUtil.shouldShowDirectly(TakoSettings.config().history.enable)
        setState(AwS31S0010000_33_I1(true, 17))
        if (TakoSettings.config().history.enable) {
            historyJob?.cancel(null)
            historyJob = null
            val gate = NetworkGateProvider.get()
            if (gate != null) {
                val gateState = Ref.ObjectRef<Any?>()
                gateState.element = gate.currentState()
                historyJob = viewModelScope.launch(_03Sq.LIZJ, block = _0Vp0(gate, gateState, this, null))
            }
        }
        if (showDirectly) {
            PushGuide.show(currentActivity(), currentRootView())
            return
        }
        getSecondaryTaskRunner().start(TakoSettings.config().history.timeoutMs, AwS536S0100000_33_I1(this, 685),
            AwS536S0100000_33_I1(this, 681), AFwS158S0000000_33_I1.`get$arr$`(695))
    }

    fun startPolling(manual: Boolean) {
        if (pausedFlag) {
            return
        }
        if (isFeatureEnabled()) {
            syncActive = true
            syncFlag = manual
            if (!retryScheduled && scheduledJob == null) {
                retryScheduled = true
                scheduledJob = viewModelScope.async(_03Sq.LIZJ, block = _1Ccb(this, null))
            }
        }
        setPollingCompletion(manual)
    }

    fun withLastQuery(state: MessageListState, forceLocal: Boolean): MessageListState {
        val messageItemList = state.items.list.filterIsInstance<MessageItem>()
        var queryItem: MessageItem? = messageItemList.lastOrNull {
            val message = ItemUtil.getMessage(it)
            message != null && message.sender?.isSelf == true
        }
        val queryStatus: Int? = queryItem?.message?.localStatus
        if (MessageStatusUtil.isSendFinished(queryStatus)) {
            if (queryItem != null && queryItem.message?.localStatus == 3) {
                queryItem = null
            }
        } else {
            queryItem = null
        }
        var answer: Message? = null
        if (queryItem != null) {
            answer = if (forceLocal) null else findReplyMessage(queryItem.message, null)
            if (forceLocal || answer == null) {
                val replyItem = messageItemList.lastOrNull {
                    ItemUtil.getMessage(it)?.replyUuid == queryItem.message.uuid
                }
                answer = replyItem?.message ?: Message(uuid = queryItem.extra?.answerUuid ?: "")
            }
        }
        val lastQueryInfo = state.lastQueryInfo
        val lastMessageUuid = messageItemList.lastOrNull()?.message?.uuid ?: ""
        val queryUuid = queryItem?.let { ItemUtil.getMessage(it) }?.uuid ?: ""
        val currentQueryStatus: Int? = queryItem?.let { ItemUtil.getMessage(it) }?.localStatus
        val botId = locator?.botId
        val subConversationId = answer?.subConversationId
        return state.copy(lastQueryInfo = LastQueryInfo(lastMessageUuid, queryUuid, currentQueryStatus, answer, botId,
            subConversationId, lastQueryInfo.showSug, lastQueryInfo.showFeedback))
    }

    fun setStateOnMain(text: String) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setState(AwS129S1100000_33_I1(this, text, 11))
            return
        }
        viewModelScope.launch(Dispatchers.Main, block = _0Vot(this, text, null))
    }

    fun getReplyMessages(replyUuid: String): List<Message>? {
        if (replyUuid.length == 0) {
            return emptyList()
        }
        return locator?.store?.findReplies(replyUuid)
    }

    suspend fun pollHistory() {
        if (!syncPending && !syncActive) {
            return
        }
        withContext(Dispatchers.Main, _0Voz(this, null))
        val attempts = Ref.IntRef()
        while (syncActive && attempts.element < maxRetries) {
            attempts.element = attempts.element + 1
            val synced = try {
                val session = locator
                if (session != null) {
                    session.sync(showLoading = false, fromPush = false) as Boolean
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
            AwS82S0210000_13_I1(attempts, this, synced, 0)
            if (synced && syncActive) {
                val session = locator
                if (session != null) {
                    session.loadNewer(cursorKey, true, false, null, syncFlag, null, null)
                }
            }
            if (!syncActive) {
                return
            }
            delay(retryDelayMs)
        }
    }

    fun setPollingCompletion(manual: Boolean) {
        applySug(TakoSug(isShow = true, isLoading = true, isManual = manual, showLoading = true))
    }

    fun stopPolling() {
        syncActive = false
        syncPending = false
        cancelScheduledJob()
        getPrimaryTaskRunner().cancel()
        retryJob?.cancel(null)
        retryJob = null
    }

    fun cancelScheduledJob() {
        retryScheduled = false
        scheduledJob?.cancel(null)
        scheduledJob = null
    }

    fun syncMessages(cursor: String, callback: Function1<*, *>?, sync: Boolean, manual: Boolean) {
        val job: Deferred<*>?
        if (isFeatureEnabled() && sync) {
            syncPending = true
            syncFlag = manual
            cursorKey = cursor
            startPolling(manual)
            job = scheduledJob
        } else {
            job = null
        }
        viewModelScope.launch(_03Sq.LIZJ, block = _1CdZ(job, this, cursor, sync, manual, callback, null))
    }

    fun setSugState(sug: TakoSug) {
        setState(AwS398S0200000_33_I1(sug, this, 63))
    }

    fun handleCachedSug(sug: TakoSug) {
        if (AnswerSugConfig.isEnabled() && (SugTypes.isAnswerSug(sug) || SugTypes.isFollowSug(sug))) {
            var uuid: String? = sug.extra["answer_message_uuid"]
            if (uuid == null || uuid.length <= 0) {
                uuid = sug.answerMessage?.uuid
                if (uuid == null || uuid.length <= 0) {
                    uuid = findReplyTargetUuid(sug)
                    if (uuid == null) {
                        setSugState(sug)
                        return
                    }
                }
            }
            if (uuid.length != 0) {
                val replyUuid = sug.answerMessage?.replyUuid ?: findMessageByUuid(uuid)?.replyUuid
                if (SugRequestManager.hasFollowed(replyUuid)) {
                    return
                }
                if (SugRequestManager.cacheSug(sug, uuid)) {
                    setSugStateByUuid(uuid)
                }
                return
            }
            setSugState(sug)
            return
        }
        setSugState(sug)
    }

    public override fun onCleared() {
        pollJob?.cancel(null)
        pollJob = null
        historyJob?.cancel(null)
        historyJob = null
        if (bridgeRegistered) {
            ChatBridge.pollTask = null
        }
        stopPolling()
        val session = locator
        if (session != null) {
            val messages = getState_2().items.list.mapNotNull { ItemUtil.getMessage(it) }
            val withPlaceholders = messages.filter { message ->
                val sources = message.mixFeed()?.placeholderSources?.values
                sources != null && !sources.isEmpty() && sources.any { source ->
                    val questions = MediaUtil.parseList(source.cspQuestionListRaw, MediaUtil.QUESTION_TYPE) ?: emptyList()
                    if (questions.isEmpty()) {
                        val buttons = MediaUtil.parseList(source.cspButtonListRaw, MediaUtil.BUTTON_TYPE)
                        !(buttons == null || buttons.isEmpty())
                    } else {
                        true
                    }
                }
            }
            val updates = withPlaceholders.map { ModeUtil.buildBatchUpdate(it, listOf(6)) }
            if (updates.isEmpty()) {
                GlobalScope.launch(_03Sq.LIZJ, block = _0W1Y(this, null))
            } else {
                MessageTaskQueue.enqueue(MessageOp.Priority.BACKGROUND, AFwS207S0000000_33_I1.`get$arr$`(31),
                    _0W1f(session, updates, null))
            }
        }
        SugRequestManager.reset()
        if (ListenerClearConfig.isEnabled()) {
            listenerSet.clear()
        }
        super.onCleared()
    }

    fun updateServerTime(time: Long, source: String) {
        if (time > 0L) {
            val now = System.currentTimeMillis()
            val lastActive = ActiveTimeRecorder.lastActiveTime
            if (now > lastActive.get()) {
                lastActive.set(now)
            }
            ActiveTimeRecorder.flush()
        }
        setState(_1CUw(time, source))
    }

    fun sendTextMessage(text: String?, clearInput: Boolean, inputText: String?, sendSource: SendSource,
                        logParams: Map<String, String>, actionItem: TakoActiveActionItem, botItem: TakoActiveBotItem,
                        actionType: String, sendType: Int, cardType: Int?, messageType: Int, scene: Int,
                        extraRequestInfo: ExtraRequestInfo, referenceAskInfo: TakoReferenceAskInfo,
                        editAskInfo: TakoEditAskInfo, requestId: String) {
        if (text == null) {
            return
        }
        val scope = viewModelScope
        val dispatcher: CoroutineDispatcher = if (MainImmediateConfig.enabled.value) {
            Dispatchers.Main.immediate
        } else {
            Dispatchers.Main
        }
        scope.launch(dispatcher, block = _1CcY(text, sendSource, this, logParams, clearInput, inputText, actionItem,
            botItem, actionType, sendType, cardType, messageType, scene, extraRequestInfo, referenceAskInfo,
            editAskInfo, requestId, null))
    }

    fun setSugStateByUuid(uuid: String?) {
        if (uuid != null && uuid.length != 0) {
            setState(AwS57S1000000_33_I1(uuid, 9))
            return
        }
    }

    fun sendImageMessage(text: String?, images: List<BaseImage>, styles: List<ConvertStyleItem>, clearInput: Boolean,
                         inputText: String?, sendSource: SendSource, sendType: Int, cardType: Int?, messageType: Int,
                         actionType: String, requestId: String, onUploaded: Function1<List<BaseImage>, Unit>,
                         retry: Boolean, extraRequestInfo: ExtraRequestInfo, params: Map<String, String>,
                         referenceAskInfo: TakoReferenceAskInfo, editAskInfo: TakoEditAskInfo) {
        if (text == null) {
            return
        }
        val editing = EditUtil.isEditing(editAskInfo)
        var toSend = images
        if (editing) {
            toSend = MediaUtil.filterNew(images)
        }
        if (toSend.isEmpty()) {
            return
        }
        if (HintConfig.useSequenceMax()) {
            resetSubState(true)
        }
        val commonParams = enterParams?.commonParams
        val monitorParams: HashMap<String, String?>?
        if (commonParams != null) {
            monitorParams = LinkedHashMap(commonParams)
            val doc = locator?.actionDocProvider?.invoke()
            val subSessionId = doc?.subSessionId
            monitorParams["sub_process_id"] = subSessionId
            monitorParams["action_item_id"] = doc?.actionId.toString()
            monitorParams["send_mode"] = "206"
        } else {
            monitorParams = null
        }
        val startTime = params["start_time"]?.toLongOrNull()
        val msgSource = params["msg_source"] ?: "inner"
        SendMonitor.onSendImage(text, sendSource, monitorParams, startTime, msgSource, images)
        if (clearInput) {
            setStateOnMain(inputText)
        }
        if (ImageSizeConfig.isEnabled()) {
            for (image in toSend) {
                image.setStdSize(ImageSizeUtil.stdSize(image.width.toFloat(), image.height.toFloat()))
            }
        }
        val onProgress = AFwS207S0000000_33_I1.`get$arr$`(257)
        val enterMethod = enterParams?.enterMethod
        val enterFrom = enterParams?.enterFrom
        var trace = EnterTraceHolder.pending.getAndSet(null)
        if (trace == null) {
            val defaultTrace = DefaultEnterTrace(EnterTraceHolder.source)
            trace = defaultTrace
            defaultTrace.enterMethod = enterMethod
            defaultTrace.enterFrom = enterFrom
        }
        viewModelScope.launch(_03Sq.LIZJ, block = _1Cd6(this, referenceAskInfo, editAskInfo, text, toSend, styles,
            inputText, clearInput, trace, sendType, cardType, messageType, actionType, requestId, onUploaded,
            onProgress, extraRequestInfo, params, null))
    }

    fun applySug(sug: TakoSug) {
        if (sug.isLoading) {
            setState(AwS398S0200000_33_I1(sug, this, 64))
            return
        }
        setSugState(sug)
    }

    fun sendMediaMessage(text: String?, video: BaseVideo?, image: BaseImage?, extraRequestInfo: ExtraRequestInfo,
                         sendType: Int, messageType: Int, cardType: Int?, actionType: String?, inputText: String?,
                         requestId: String?, editAskInfo: TakoEditAskInfo?, source: String?, scene: Int) {
        val extras = extraRequestInfo.extras
        var stdRatio: Int? = null
        if (extras != null) {
            val raw = extras["aigc_std_ratio"]
            if (raw != null) {
                val ratio: Int? = when (raw) {
                    is Number -> raw.toInt()
                    is String -> raw.toIntOrNull()
                    else -> null
                }
                stdRatio = if (ratio == null || ratio <= 0) null else ratio
            }
        }
        val scope = viewModelScope
        val dispatcher: CoroutineDispatcher = if (MainImmediateConfig.enabled.value) {
            Dispatchers.Main.immediate
        } else {
            Dispatchers.Main
        }
        scope.launch(dispatcher, block = _1CUs(scene, sendType, messageType, editAskInfo, this, image, video,
            extraRequestInfo, stdRatio, cardType, requestId, text, actionType, inputText, source, null))
    }

    fun scheduleRetry(attempt: Int) {
        if (attempt > 0 && !syncActive) {
            return
        }
        if (RootViewConfig.requireAttached) {
            val view = currentRootView()
            if (view != null && view.isAttachedToWindow) {
                PushGuide.show(currentActivity(), currentRootView())
                return
            }
        } else if (currentActivity() != null) {
            PushGuide.show(currentActivity(), currentRootView())
            return
        }
        if (attempt >= pageSize) {
            return
        }
        retryJob?.cancel(null)
        retryJob = viewModelScope.launch(Dispatchers.Main, block = _0Voq(this, attempt, null))
    }

    fun dispatchSugUpdate(sug: TakoSug) {
        val raw = sug.extra["answer_message_uuid"]
        val uuid = if (!TextUtil.isNotEmpty(raw)) null else raw
        if (uuid != null) {
            val item = getState_2().items.list.firstOrNull { ItemUtil.getMessage(it)?.uuid == uuid }
            var message = item?.let { ItemUtil.getMessage(it) }
            if (message == null) {
                val session = locator ?: return
                message = session.store.findByUuid(uuid) ?: return
            }
            if (message.mixFeed()?.cacheSug != null) {
                return
            }
            val session = locator
            if (session != null) {
                val copy = message.deepCopy()
                copy.updateMixFeed(AwS567S0100000_33_I1(sug, 260))
                MessageTaskQueue.enqueue(MessageOp.Priority.IMMEDIATE, AFwS207S0000000_33_I1.`get$arr$`(31),
                    _1Cdd(session, copy, false, null))
            }
            return
        }
    }

    fun startObserve(takoChatBotSharedViewModel: TakoChatBotSharedViewModel, z: Boolean) {
        val isSpecialEnter = EnterUtil.isSpecialEnter(enterParams)
        if (!((EnterUtil.flags() and 0x20) != 0 && isSpecialEnter) && isFeatureEnabled() && !bridgeRegistered) {
            bridgeRegistered = true
            ChatBridge.pollTask = _0Vor(this, null)
        }
        val scope = viewModelScope
        val dispatcher = _03Sq.LIZJ
        eventSubscriptionJob = scope.launch(dispatcher, block = _0Vou(this, null))
        sendPending = viewModelScope.launch(dispatcher, block = _0Vow(this, null))
        sharedModelJob = viewModelScope.launch(dispatcher, block = _0Vq1(this, takoChatBotSharedViewModel, null))
        sessionObserveJob = viewModelScope.launch(dispatcher, block = _0VpP(this, null))
        messageObserveJob = viewModelScope.launch(dispatcher, block = _0VpQ(this, null))
        locateObserveJob = viewModelScope.launch(dispatcher, block = _0VpR(this, null))
        enterObserveJob = viewModelScope.launch(dispatcher, block = _0Vox(this, null, z))
    }

    fun prefetchSugForAnswer(result: SendResult) {
        if (!AnswerSugConfig.isEnabled()) {
            return
        }
        if (result.sugInfo.isSug) {
            return
        }
        val answer = result.messages.firstOrNull { !it.sender.isSelf }
        if (answer != null) {
            val uuid = answer.uuid
            if (uuid != null && uuid.length > 0) {
                SugRequestManager.requestSug(uuid, AnswerSugConfig.delayMs(), AwS567S0100000_33_I1(this, 259))
            }
        }
    }

    fun stopSync() {
        syncPending = false
        getPrimaryTaskRunner().cancel()
    }

    fun cancelObserveJobs() {
        pollJob?.cancel(null)
        pollJob = null
        eventSubscriptionJob?.cancel(null)
        sendPending?.cancel(null)
        sharedModelJob?.cancel(null)
        sessionObserveJob?.cancel(null)
        messageObserveJob?.cancel(null)
        locateObserveJob?.cancel(null)
        enterObserveJob?.cancel(null)
        if (isFeatureEnabled()) {
            pausedFlag = false
            stopPolling()
        }
    }

    fun resetSubState(z: Boolean) {
        val subState = getSubState()
        subState.pendingText = null
        subState.pendingCount = 0
        val cache = lazyLockObj.value
        synchronized(cache) {
            cache.clear()
        }
        setState(AwS31S0010000_33_I1(z, 18))
    }

    fun loadMessagesAt(botType: Int, botId: Long) {
        val batch = ConversationSession.cachedBatch(botType, botId, null)
        EnterContext.updateMessages(batch?.messages ?: emptyList())
        receivedNewMessage = false
        SugRequestManager.reset()
        pendingSug = null
        val snapshot = ConversationSession.snapshot(botType, botId)
        setState(_1CUv(this, snapshot, batch, botId, botType))
    }

    fun updateCarryKey(messages: List<Message>) {
        for (message in messages) {
            if (message.msgType == 3) {
                val carryRepeatKey = message.mixFeed()?.clientExt?.carryRepeatKey
                if (carryRepeatKey != null && carryRepeatKey.length > 0) {
                    val dash = carryRepeatKey.indexOf('-')
                    val carryKey = if (dash > 0) carryRepeatKey.substring(0, dash) else carryRepeatKey
                    CarryKeyManager.setCarryKey(carryKey)
                    return
                }
            }
        }
        val stateKeys = getState_2().items.list.mapNotNull {
            ItemUtil.getMessage(it)?.mixFeed()?.clientExt?.carryRepeatKey
        }
        val firstKey = stateKeys.firstOrNull { it.length > 0 }
        if (firstKey != null) {
            val dash = firstKey.indexOf('-')
            val carryKey = if (dash > 0) firstKey.substring(0, dash) else firstKey
            CarryKeyManager.setCarryKey(carryKey)
            return
        }
        val enterSearchId = enterParams?.enterSearchId ?: ""
        val params = enterParams
        if (params != null && params.pinOriginSubConversation && enterSearchId.length > 0) {
            val subConversationId = CarryKeyManager.subConversationOf(enterSearchId)
            if (subConversationId == locator?.subConversationId) {
                CarryKeyManager.setCarryKey(enterSearchId)
            }
        }
    }

    fun onLocalHistoryLoaded(batch: MessageBatch?) {
        EnterContext.updateMessages(batch?.messages ?: emptyList())
        val messages = batch?.messages
        if (messages != null && !messages.isEmpty()) {
            "phase1-local(messages=${batch.messages?.size})"
            finishHistoryLoading()
        }
        receivedNewMessage = false
        SugRequestManager.reset()
        setState(AwS398S0200000_33_I1(batch, this, 117))
    }
}
