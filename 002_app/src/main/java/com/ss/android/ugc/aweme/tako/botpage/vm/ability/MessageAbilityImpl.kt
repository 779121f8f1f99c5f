package com.ss.android.ugc.aweme.tako.botpage.vm.ability

import X.AckProp
import X.ActionItemProp
import X.ActiveBotProp
import X.ActiveMessageState
import X.AppDispatchers
import X.AskInfoChecks
import X.BackgroundDispatcher
import X.BatchUpdateTask
import X.BotSwitchSettings
import X.ChatConfig
import X.ChatPageState
import X.ChatReporter
import X.ClientEvent
import X.ClientEventTask
import X.ConfirmDialogBuilder
import X.ConfirmDialogs
import X.ConversationFactory
import X.ConversationKeys
import X.ConversationSession
import X.ConversationStateProp
import X.ConversationSwitchProp
import X.CoroutineLauncher
import X.DeepLinkChecks
import X.DefaultSugSource
import X.DeleteMessagesTask
import X.DeleteSubConversationTask
import X.DialogWrapper
import X.DraftProp
import X.EditSugSettings
import X.EnterConversationTask
import X.EnterMethodGate
import X.EnterMethodWhitelist
import X.EnterParamsMapper
import X.EnterSubConversationTask
import X.EntranceChecks
import X.EntranceSettings
import X.EntryRules
import X.ErrorProp
import X.EventParamMap
import X.ExperimentBits
import X.FeedText
import X.FetchEntityIntroTask
import X.FlagCacheConfig
import X.LandingProp
import X.LoadBotConversationTask
import X.LoadConversationsTask
import X.LoadNewSubConversationTask
import X.LoadingProp
import X.MarkShownTask
import X.MemoryFlags
import X.MessageAction
import X.MessageActionReporter
import X.MessageChatItem
import X.MessageChecks
import X.MessageCollapse
import X.MessageConverters
import X.MessageItems
import X.MessageNormalizer
import X.MessageStateProp
import X.MessageStatusListener
import X.NewSessionListener
import X.NewSessionSettings
import X.NewSessionTask
import X.NotifyStatusTask
import X.NovelCallback
import X.NovelStatusTask
import X.OnboardingSettings
import X.PersistDispatcher
import X.PersistMessageTask
import X.PollingController
import X.PollingState
import X.PollingTask
import X.ProcessIdSettings
import X.QueryReporter
import X.ReadyProp
import X.ReceiveMessageTask
import X.RefreshSettings
import X.ReplyPayload
import X.ReplyPayloadProp
import X.ReplyStatus
import X.ReplyStatusProp
import X.ReplyTask
import X.ReportEventTask
import X.RequestAfterTask
import X.ResendTask
import X.SendCompletion
import X.SendInterceptors
import X.SendMediaCardTask
import X.SendMode
import X.SendRequest
import X.SendState
import X.SendTextCallback
import X.SessionEnableTask
import X.SessionRestoreSettings
import X.StateEvent
import X.StayParams
import X.StayTimer
import X.SubConfigProp
import X.SubConversationIds
import X.SubConversationStore
import X.SubModes
import X.SubProcessInfo
import X.SubscriberConfigs
import X.Subscription
import X.SugChatItem
import X.SugChecks
import X.SugPreloadSettings
import X.SugSourceRecorder
import X.SugSourceSettings
import X.TemplateSettings
import X.TextChecks
import X.TextUtil
import X.TimestampProp
import X.TitleProp
import X.ToastConfig
import X.ToastItem
import X.UnreadProp
import X.UpdateTitleTask
import X.ValueFlow
import android.content.Context
import android.os.Trace
import android.util.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveActionItem
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.ActionDoc
import com.ss.android.ugc.aweme.tako.ccl.model.NovelStatus
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.BatchUpdateMessage
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.EntityIntro
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageSender
import com.ss.android.ugc.aweme.tako.ccl.model.api.SearchLandingPageResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMediaSendCard
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.vm.TakoChatBotSharedViewModel
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import java.util.Collections
import java.util.UUID
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS174S0000000_13_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS107S0110000_33_I1
import kotlin.jvm.internal.AwS224S0300000_33_I1
import kotlin.jvm.internal.AwS31S0010000_33_I1
import kotlin.jvm.internal.AwS31S0310000_33_I1
import kotlin.jvm.internal.AwS32S0000100_33_I1
import kotlin.jvm.internal.AwS33S0001000_33_I1
import kotlin.jvm.internal.AwS35S2100000_33_I1
import kotlin.jvm.internal.AwS46S0310000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS547S0100000_13_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS57S1000000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import kotlin.jvm.internal.AwS73S0210000_33_I1
import kotlin.jvm.internal.AwS8S1500000_33_I1
import kotlin.jvm.internal.AwS98S1200000_33_I1
import kotlin.jvm.internal.AwS9S1001000_33_I1
import unnamed.BundleExtras
import unnamed.ConversationResponse
import unnamed.MessageBundle
import unnamed.MessageBundleCallback
import unnamed.PersistConfig

/**
 * Implementation of [IMessageAbility] backed by [MessageViewModel].
 */
class MessageAbilityImpl(
    val messageVm: MessageViewModel?,
    val panelVm: TakoFragmentViewModel?,
    val sharedViewModel: TakoChatBotSharedViewModel?,
    val enterParams: TakoEnterParams?,
    val sugCompoments: List<MessageStatusListener?>,
    val lifecycle: Lifecycle,
) : IMessageAbility {
    var cachedChatConfigFlag: Boolean? = null
    var cachedEnterMethodGate: Boolean? = null
    var cachedSessionFlag: Boolean? = null
    var cachedNewSessionFlag: Boolean? = null

    // A negative mode reads the flags through the lazies below instead of the cached fields.
    val flagMode: Int = FlagCacheConfig.mode
    val pendingCallbacks: MutableList<() -> Unit> = ArrayList()
    val lazyChatConfigFlag: Lazy<Boolean>? =
        if (flagMode < 0) lazy(AFwS158S0000000_33_I1.`get$arr$`(238)) else null
    val lazyNewSessionFlag: Lazy<Boolean>? =
        if (flagMode < 0) lazy(AFwS158S0000000_33_I1.`get$arr$`(235)) else null
    val lazySessionFlag: Lazy<Boolean>? =
        if (flagMode < 0) lazy(AFwS158S0000000_33_I1.`get$arr$`(237)) else null
    val lazyEnterMethodGate: Lazy<Boolean>? =
        if (flagMode < 0) lazy(AFwS158S0000000_33_I1.`get$arr$`(236)) else null

    companion object {
        @JvmStatic
        fun applyTemplateFlag(info: ExtraRequestInfo?) {
            if (!(TemplateSettings.enabled.value as Boolean)) return
            val map = info?.extraParams ?: return
            val templateId = map["image_template_id"] as? String ?: ""
            if (templateId.isEmpty()) return
            if (map["is_unchanged_tako_template"] != null) return
            map["is_unchanged_tako_template"] = true
        }

        @JvmStatic
        fun performDelete(impl: MessageAbilityImpl, message: Message?, messages: List<Message>?) {
            val model = impl.messageVm
            if (model != null && message != null) {
                CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
                    DeleteMessagesTask(model, message, messages, null), 2)
            }
            val processId = impl.enterParams?.processId ?: ""
            val uuid = message?.uuid ?: ""
            MessageActionReporter.report(processId, uuid, MessageAction.DELETE.type)
        }

        @JvmStatic
        fun putActionBarParams(activeActionBar: Int, map: MutableMap<String, String?>, aigcType: Int?) {
            if (!ExperimentBits.isEnabled(16)) return
            map["active_action_bar"] = activeActionBar.toString()
            if (aigcType != null) {
                map["aigc_type"] = aigcType.toString()
            }
        }

        @JvmStatic
        fun resolveAskType(
            interactionType: String?,
            referenceInfo: TakoReferenceAskInfo?,
            editInfo: TakoEditAskInfo?,
        ): String? {
            if (AskInfoChecks.isReferenceAsk(referenceInfo) && AskInfoChecks.isEditAsk(editInfo)) {
                return "select_ask_and_edit"
            }
            if (AskInfoChecks.isReferenceAsk(referenceInfo)) return "select_ask"
            if (AskInfoChecks.isEditAsk(editInfo)) return "select_edit"
            return interactionType
        }

        @JvmStatic
        fun filterEditAsk(info: TakoEditAskInfo?): TakoEditAskInfo? {
            if (!(EditSugSettings.enabled.value as Boolean) && info != null) {
                val feed = info.editMessage?.mixFeed()
                if (feed != null && feed.fromVideoSug) return null
            }
            return info
        }
    }

    override fun resetInputState() {
        messageVm?.setState(AFwS207S0000000_33_I1.`get$arr$`(450))
    }

    override fun sendTextMessage(
        text: String?,
        images: List<BaseImage>?,
        stickers: List<ConvertStyleItem>?,
        isCustomized: Boolean,
        mode: SendMode?,
        extraInfo: Int,
        businessType: Int?,
        suggestConversionList: Int,
        querySource: String?,
        itemIndex: String?,
        paramMap: Map<String, String>?,
        dto: Map<String, String>?,
        isRequest: Boolean,
        imageRef: ExtraRequestInfo?,
        groupId: Map<String, String>?,
        innerMap: Map<String, String>?,
        szrMode: String?,
        askMoreInfo: TakoReferenceAskInfo?,
        editingQueryInfo: TakoEditAskInfo?,
    ) {
        hideEditedMessages(editingQueryInfo)
        val resolvedEditInfo = filterEditAsk(editingQueryInfo)
        applyTemplateFlag(imageRef)
        messageVm?.sendText(
            text, images, stickers, isCustomized, szrMode, mode, extraInfo, businessType,
            suggestConversionList, querySource, itemIndex,
            SendTextCallback(dto, text, szrMode, this, extraInfo, businessType, askMoreInfo, resolvedEditInfo,
                suggestConversionList, itemIndex, paramMap, groupId),
            isRequest, imageRef, innerMap, askMoreInfo, resolvedEditInfo,
        )
        panelVm?.setLoadingMore(false)
    }

    override fun isSendable(messageId: String?): Boolean {
        val model = messageVm
        return model != null && !messageId.isNullOrEmpty() && model.sendableIds.contains(messageId)
    }

    override fun dismissGuide() {
        messageVm?.setState(AFwS207S0000000_33_I1.`get$arr$`(454))
    }

    override fun observeMessageState(action: (ActiveMessageState) -> Unit) {
        messageVm?.selectSubscribe(MessageStateProp.INSTANCE, subscriber = AwS567S0100000_33_I1(action, 452))
    }

    override fun isLoading(): Boolean {
        val model = messageVm
        return model != null && model.isLoading()
    }

    override fun updateTitle(title: String?, animate: Boolean) {
        val model = messageVm ?: return
        CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
            UpdateTitleTask(model, title, animate, null), 2)
    }

    override fun addStatus(status: MessageStatusListener) {
        messageVm?.statusListeners?.add(status)
    }

    override fun markMessageShown(message: Message) {
        val model = messageVm
        if (model != null && !message.isReported) {
            CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
                MarkShownTask(model, message, null), 2)
        }
    }

    override fun sendReply(
        message: Message?,
        targetMessage: Message?,
        position: Int,
        source: Int,
        params: Map<String, String>?,
        extraParams: Map<String, String>?,
    ) {
        val model = messageVm ?: return
        CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
            ReplyTask(model, message, targetMessage, position, source, params, extraParams, null), 2)
    }

    override fun dispatchMessage(msg: ActiveMessageState?) {
        val model = messageVm ?: return
        model.setStateImmediate(AwS567S0100000_33_I1(msg, 434))
        val session = model.session
        if (session != null) {
            session.isAwaiting = msg != null && msg.status == 1
            session.awaitState = msg?.status
        }
    }

    override fun applySendRequest(request: SendRequest) {
        messageVm?.applySendRequest(request)
    }

    override fun runPendingCallbacks() {
        for (callback in pendingCallbacks) {
            callback()
        }
    }

    override fun switchBot(context: Context?, item: TakoActiveBotItem, select: Boolean) {
        if (context == null) return
        val params = enterParams ?: return
        val model = messageVm ?: return
        val current = model.session
        if (current != null && current.botId == item.bot.botId) return
        val bot = item.bot
        val cached = model.registry.sessions[ConversationKeys.keyOf(bot.botSource, bot.botId, null)]
        if (cached != null) {
            model.session = cached
            if (select) {
                model.selectBot(item.bot.botSource, item.bot.botId)
            }
            return
        }
        val callback: Function0<*> = if (BotSwitchSettings.isEnabled()) {
            val paramsProvider = AwS536S0100000_33_I1(params, 690)
            AwS46S0310000_33_I1(null, params, paramsProvider, false, 1)
        } else {
            AwS536S0100000_33_I1(this, 687)
        }
        val pushMsgId = params.pushMsgId ?: ""
        val sugSource = params.sugSource ?: ""
        val selectedBot = item.bot
        val session = ConversationFactory.create(
            ConversationFactory.INSTANCE, context, callback, sugSource, pushMsgId, params.processId,
            params.takoChatId, lifecycle, selectedBot.botId, selectedBot.botSource, selectedBot.botType,
            selectedBot.botMode, selectedBot.useIndependentDomain, true, null, null,
            AFwS174S0000000_13_I1.`get$arr$`(88), false, null, 442372,
        )
        model.session = session
        model.registry.register(session)
        if (select) {
            model.selectBot(item.bot.botSource, item.bot.botId)
            model.bindSharedViewModel(sharedViewModel, false)
        }
        CoroutineLauncher.launch(model.lifecycleScope, AppDispatchers.main, null,
            LoadBotConversationTask(session, null), 2)
    }

    override fun setInitLoadingEnabled(enabled: Boolean) {
        val model = messageVm ?: return
        val update = AwS107S0110000_33_I1(enabled, model, 6)
        if (!EntranceSettings.isImmediate(model.enterParams)) {
            model.setState(update)
            return
        }
        model.setStateImmediate(update)
    }

    override fun applySuggestion(sug: TakoSug) {
        messageVm?.applySuggestion(sug)
    }

    override fun hasMessageWithId(id: String?): Boolean {
        val model = messageVm
        return model != null && id != null && model.knownMessageIds.contains(id)
    }

    override fun startPolling(streaming: Boolean) {
        val model = messageVm
        if (model != null && model.isStreaming()) {
            model.streamingEnabled = streaming
            val controller = model.pollingController.value as PollingController
            synchronized(controller) {
                if (controller.state == PollingState.IDLE) {
                    controller.state = PollingState.WAITING
                    controller.onStart.invoke()
                    controller.job?.cancel(null)
                    controller.job = CoroutineLauncher.launch(controller.scope, BackgroundDispatcher.instance, null,
                        PollingTask(controller, null), 2)
                }
            }
        }
    }

    override fun hasError(id: String?): Boolean {
        val model = messageVm
        return model != null && !id.isNullOrEmpty() && model.errorIds.contains(id)
    }

    override fun findMessage(uuid: String?): Message? {
        return messageVm?.session?.findMessage(uuid)
    }

    fun createSubConversation(
        context: Context,
        params: TakoEnterParams,
        subConversationId: String?,
        entranceInfo: SubConversationEntranceInfo?,
        sugSource: String?,
    ): ConversationSession {
        val paramsProvider = AwS536S0100000_33_I1(params, 690)
        val callback = AwS46S0310000_33_I1(null, params, paramsProvider, false, 1)
        val pushMsgId = params.pushMsgId ?: ""
        val source = if (sugSource == null || sugSource.length <= 0) params.sugSource else sugSource
        val botInfo = params.botInfo
        return ConversationFactory.create(
            ConversationFactory.INSTANCE, context, callback, source, pushMsgId, params.processId,
            params.takoChatId, lifecycle, botInfo.botId, botInfo.botSource, botInfo.botType, botInfo.botMode,
            botInfo.useIndependentDomain, true, subConversationId, entranceInfo,
            AFwS207S0000000_33_I1.`get$arr$`(261), false, null, 393220,
        )
    }

    fun isNewSessionEnabled(): Boolean {
        if (flagMode < 0) {
            return lazyNewSessionFlag!!.value
        }
        var flag = cachedNewSessionFlag
        if (flag == null) {
            flag = NewSessionSettings.isEnabled()
            cachedNewSessionFlag = flag
        }
        return flag
    }

    /** Hides the edited message together with its replies and follow-up cards. */
    fun hideEditedMessages(info: TakoEditAskInfo?) {
        val editMessage = info?.editMessage ?: return
        val latest = getLatestMessage() ?: return
        val isLatestPair = if (latest.sender.isSelf) {
            latest.msgId == editMessage.msgId
        } else {
            latest.replyMsgId == editMessage.msgId
        }
        if (!isLatestPair) return
        closeEditMode()
        val related: List<Message> = getRelatedMessages(editMessage.uuid) ?: emptyList()
        val relatedIds = related.map { it.uuid }.toSet()
        val itemMessages = getFooterItems().map { it.message }
        val followUps = ArrayList<Message>()
        for (message in itemMessages) {
            val cardTypes = listOf(10001, -8002)
            if (message.mixFeed()?.cardType in cardTypes) {
                if (message.questionnaire?.followReplyMessageId == editMessage.uuid ||
                    message.questionnaire?.followMessageId in relatedIds
                ) {
                    followUps.add(message)
                }
            }
        }
        val hiddenMessages = mutableListOf(editMessage) + related + followUps
        hiddenMessages.map { it.isHidden = true }
        val model = messageVm
        if (model != null) {
            val items = (model.state_2 as ChatPageState).messageList.items
            model.setState(AwS31S0310000_33_I1(items, hiddenMessages, model, 4))
        }
        val model1 = messageVm
        if (model1 != null && hiddenMessages.isNotEmpty()) {
            for (message in hiddenMessages) {
                if (message.msgType == 3) {
                    val feed = message.mixFeed() ?: continue
                    val clientExt = feed.clientExt
                    val carriesRepeat = clientExt != null &&
                        (!clientExt.carryRepeatKey.isNullOrEmpty() || clientExt.isTop1FirstScreenQuery)
                    if (carriesRepeat || feed.cardType == 54) {
                        model1.refreshTopCards(hiddenMessages)
                        break
                    }
                }
            }
        }
        val firstUpdate = MessageConverters.toBatchUpdate(hiddenMessages.first(), Collections.singletonList(2))
        val updates = ArrayList<BatchUpdateMessage>(hiddenMessages.size)
        for (message in hiddenMessages) {
            updates.add(MessageConverters.toBatchUpdate(message, Collections.singletonList(2)))
        }
        applyBatchUpdate(firstUpdate, updates)
    }

    suspend fun loadConversationOnEnter(session: ConversationSession, entranceInfo: SubConversationEntranceInfo?) {
        Trace.beginSection("Tako#loadTakoConversationOnEnter")
        try {
            ConversationSession.load(session, false, entranceInfo == null, true, 2, null, false, null, 225)
        } finally {
            Trace.endSection()
        }
    }

    fun startTimeLimitTracking() {
        val enterMethod = enterParams?.enterMethod ?: return
        if (EnterMethodWhitelist.get().contains(enterMethod)) {
            StayTimer.setStartTime(StayTimer.INSTANCE, System.currentTimeMillis())
            StayTimer.setEnterMethod(StayTimer.INSTANCE, enterMethod)
        }
    }

    fun shouldStartNewSession(params: TakoEnterParams): Boolean {
        val sessionFlag: Boolean
        if (flagMode < 0) {
            sessionFlag = lazySessionFlag!!.value
        } else {
            var cached = cachedSessionFlag
            if (cached == null) {
                cached = SessionRestoreSettings.isEnabled()
                cachedSessionFlag = cached
            }
            sessionFlag = cached
        }
        if (!sessionFlag) return false
        val gateFlag: Boolean
        if (flagMode < 0) {
            gateFlag = lazyEnterMethodGate!!.value
        } else {
            var cached = cachedEnterMethodGate
            if (cached == null) {
                cached = EnterMethodGate.enabled.value as Boolean
                cachedEnterMethodGate = cached
            }
            gateFlag = cached
        }
        if (gateFlag) {
            if (!EnterMethodWhitelist.get().contains(params.enterMethod)) return false
        } else if (EntranceChecks.isExternalEntrance(params)) {
            return false
        }
        if (DeepLinkChecks.isBlocked(params)) return false
        if (!StayTimer.isRunning(StayTimer.INSTANCE)) return true
        return EntryRules.forParams(params).isAllowed()
    }

    fun markOnboardingMessage(messageId: String?, onboarding: Boolean) {
        if (onboarding && OnboardingSettings.enabled.value as Boolean) {
            messageVm?.markOnboarding(messageId)
        }
    }

    override fun observeDraft(callback: (StateEvent<String>) -> Unit) {
        messageVm?.selectSubscribe(DraftProp.INSTANCE, subscriber = AwS567S0100000_33_I1(callback, 436))
    }

    override fun sendVideoMessage(
        content: String?,
        video: BaseVideo?,
        image: BaseImage?,
        extraInfo: ExtraRequestInfo?,
        commonParams: Map<String, String>?,
        eventParams: EventParamMap<String, String?>,
        source: Int,
        mode: Int,
        aigcType: Int?,
        querySource: String?,
        itemIndex: String?,
        messageId: String?,
        enterMap: Map<String, String>?,
        editInfo: TakoEditAskInfo?,
        sugId: String?,
        count: Int,
    ) {
        for (interceptor in SendInterceptors.all) {
            interceptor.onSend()
        }
        hideEditedMessages(editInfo)
        SendState.hasSent = true
        messageVm?.sendVideo(content, video, image, extraInfo, source, mode, aigcType, querySource, itemIndex,
            messageId, editInfo, sugId, count)
        panelVm?.setLoadingMore(false)
        eventParams["message_content"] = content
        eventParams["message_id"] = messageId
        eventParams["message_type"] = "text_video"
        eventParams["mode_source"] = "video_gen_sug"
        eventParams["word_page_source"] = "video_gen_sug"
        val botId = messageVm?.session?.botId
        val botSource = messageVm?.session?.botSource
        val memory = MemoryFlags.memoryFlag(botSource, botId)
        if (memory != null) {
            eventParams["is_memory"] = memory
        }
        if (editInfo != null) {
            val queryMsgId = editInfo.queryMsgId
            if (!queryMsgId.isNullOrEmpty()) {
                eventParams["editing_query_message_id"] = queryMsgId
            }
        }
        val reportParams = commonParams ?: emptyMap()
        val enterParamsMap = enterMap ?: enterParams?.let { EnterParamsMapper.toMap(it, false) }
        ChatReporter.reportSend(reportParams, eventParams, enterParamsMap)
    }

    override fun setPanelMode(mode: Int) {
        panelVm?.setPanelMode(mode)
    }

    override fun loadHistory() {
        panelVm?.setState(AwS31S0010000_33_I1(37))
    }

    override fun setSendable(id: String?, sendable: Boolean) {
        val model = messageVm
        if (model != null && !id.isNullOrEmpty()) {
            if (!sendable) {
                model.sendableIds.remove(id)
                return
            }
            model.sendableIds.add(id)
            if (RefreshSettings.isEnabled()) {
                val items = (model.state_2 as ChatPageState).messageList.items
                if (items.isNotEmpty()) {
                    model.setState(AwS567S0100000_33_I1(items, 454))
                }
            }
        }
    }

    override fun enterSubConversation(context: Context?, info: ConversationInfo) {
        if (context == null) return
        val params = enterParams ?: return
        val model = messageVm ?: return
        if (isCurrentConversation(info)) return
        val previous = model.session
        if (previous != null) {
            val loading = ConversationSession.keys.loadingFlow(previous.botSource, previous.botId,
                previous.subConversationId)
            if (loading != null && loading.value as Boolean) {
                model.updateUnreadCount(1L, previous.subConversationId ?: "")
            }
        }
        model.setState(AFwS207S0000000_33_I1.`get$arr$`(462))
        if (ChatConfig.current().history.enable) {
            val cached = ConversationSession.keys.cachedMessages(info.botSource, info.botId, info.subConversationId)
            if (cached != null && cached.messages.isNotEmpty()) {
                model.restoreMessages(cached)
            } else {
                model.clearMessages()
                model.restoreMessages(null)
            }
        } else {
            model.clearMessages()
            model.restoreMessages(null)
        }
        model.resetSession()
        val cachedSession = model.registry.sessions[
            ConversationKeys.keyOf(info.botSource, info.botId, info.subConversationId)]
        if (cachedSession != null) {
            if (ProcessIdSettings.isEnabled()) {
                val processId = params.processId
                if (processId.isNotEmpty()) {
                    cachedSession.processId = processId
                }
                val takoChatId = params.takoChatId
                if (takoChatId.isNotEmpty()) {
                    cachedSession.takoChatId = takoChatId
                }
            }
            model.session = cachedSession
            ConversationFactory.sessions[ConversationKeys.keyOf(cachedSession.botSource, cachedSession.botId, null)] =
                cachedSession
        } else {
            val created = createSubConversation(context, params, info.subConversationId,
                SubConversationEntranceInfo(null, null, null, 3), null)
            model.registry.register(created)
            model.session = created
        }
        if (model.session != null) {
            val unreadCount = info.unreadCount
            if (unreadCount > 0L) {
                model.updateUnreadCount(0L - unreadCount, info.subConversationId ?: "")
            }
        }
        val current = model.session
        if (current != null) {
            current.flags = previous?.flags ?: 0
            current.isAwaiting = previous?.isAwaiting ?: false
            current.awaitState = previous?.awaitState
        }
        model.bindSharedViewModel(sharedViewModel, true)
        val task = EnterSubConversationTask(model, this, info, null)
        model.enterJob?.cancel(null)
        model.enterJob = CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null, task, 2)
    }

    override fun resetInput() {
        panelVm?.setState(AwS31S0010000_33_I1(38))
    }

    override fun resetActionDoc() {
        val model = messageVm ?: return
        model.setState(AwS567S0100000_33_I1(448))
        model.session?.actionDocProvider = AwS536S0100000_33_I1(1168)
    }

    override fun observeConversationSwitch(listener: AwS598S0100000_33_I1) {
        messageVm?.selectSubscribe(ConversationSwitchProp.INSTANCE,
            subscriber = AwS547S0100000_13_I1(listener, 155))
    }

    override fun isCurrentConversation(info: ConversationInfo): Boolean {
        val session = messageVm?.session ?: return false
        return session.botId == info.botId && session.botSource == info.botSource &&
            session.subConversationId == info.subConversationId
    }

    override fun runOnReady(callback: () -> Unit) {
        panelVm?.selectSubscribe(ReadyProp.INSTANCE, subscriber = AwS567S0100000_33_I1(callback, 836))
    }

    override fun refreshState() {
        val model = messageVm ?: return
        model.withState(AwS567S0100000_33_I1(model, 442))
    }

    override fun removeStatus(status: MessageStatusListener?) {
        val model = messageVm
        if (model != null && status != null) {
            model.statusListeners.remove(status)
        }
    }

    override fun selectMessage(message: Message) {
        val model = messageVm ?: return
        val updated = Message.copyWith(message, null, 0, false, 0, false, message.isSelected != true, false, -1,
            4186111)
        val items = (model.state_2 as ChatPageState).messageList.items
        model.setState(AwS224S0300000_33_I1(items, updated, model, 14))
    }

    override fun observeConversationState(callback: (Boolean) -> Unit) {
        messageVm?.selectSubscribe(ConversationStateProp.INSTANCE, subscriber = AwS567S0100000_33_I1(callback, 441))
    }

    override fun receivePushMessage(message: Message) {
        val model = messageVm ?: return
        var autoSend = true
        if (model.isReplying()) {
            model.pendingReset = true
            model.stopReply()
        }
        val subConversationId = model.session?.subConversationId
        val withSub = Message.copyWith(message, subConversationId ?: "", 0, false, 0, false, null, false, -33,
            4194303)
        val normalized = if (MessageNormalizer.isNormalized(withSub, model.normalizeConfig)) {
            withSub
        } else {
            MessageNormalizer.normalize(withSub)
        }
        val currentSug = normalized.mixFeed()?.sug
        val checkedSug = normalized.mixFeed()?.sug
        val autoSug: TakoSug?
        if (currentSug != null && !currentSug.isClick && checkedSug != null && SugChecks.isAutoSend(checkedSug)) {
            val baseSug = normalized.mixFeed()?.sug ?: TakoSug()
            val preload = SugPreloadSettings.isEnabled() && NewSessionSettings.isEnabled()
            autoSug = TakoSug.copyWith(baseSug, false, null, null, null, null, null, 0L, null, false, false, null, 0,
                0L, null, false, preload, false, false, false, null, null, null, -1, 2046)
            if (autoSug == null || !model.shouldAutoSend(autoSug, normalized)) {
                autoSend = false
            }
        } else {
            autoSug = null
            autoSend = false
        }
        model.setState(AwS31S0310000_33_I1(model, normalized, autoSug, autoSend, 2))
        for (listener in model.statusListeners) {
            CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
                NotifyStatusTask(model, normalized, listener, withSub, message, null), 2)
        }
        val params = model.enterParams
        if (params != null) {
            val enterAwemeId = params.enterAwemeId
            val session = model.session
            val subId = session?.subConversationId ?: ""
            val chatId = session?.takoChatId ?: ""
            ChatReporter.reportSessionEvent(768, ChatReporter.INSTANCE, params.enterFrom, params.enterMethod,
                params.processId, subId, chatId, "push", enterAwemeId, "initiate_new_session", null)
        }
    }

    override fun deleteMessage(context: Context?, message: Message?, messages: List<Message>?, confirm: Boolean) {
        if (confirm && context != null) {
            val builder = ConfirmDialogBuilder(context)
            builder.setMessage(2131822539)
            ConfirmDialogs.setPositiveAction(builder, AwS224S0300000_33_I1(this, message, messages, 9))
            DialogWrapper(builder).show()
            return
        }
        performDelete(this, message, messages)
    }

    override fun findPairedMessage(message: Message): Message? {
        if (message.sender.isSelf) {
            val model = messageVm
            if (model != null) {
                val reply = model.findReplyMessage(message, null)
                if (reply != null && !MessageChecks.isInvalid(reply)) {
                    return reply
                }
            }
        } else {
            val replyMsgId = message.replyMsgId
            if (TextChecks.isNotEmpty(replyMsgId) && replyMsgId != null) {
                val query = messageVm?.session?.findMessage(replyMsgId)
                if (query != null && !MessageChecks.isInvalid(query)) {
                    return query
                }
            }
        }
        return null
    }

    override fun getSubConversationType(): Int? {
        return messageVm?.session?.entranceInfo?.subConversationType
    }

    override fun addPendingCallback(callback: () -> Unit) {
        pendingCallbacks.add(callback)
    }

    override fun markRefreshing() {
        messageVm?.setState(AwS31S0010000_33_I1(16))
    }

    override fun getEnterParams(): TakoEnterParams? {
        return enterParams
    }

    override fun setDraftText(action: String?, draft: String?) {
        val model = messageVm ?: return
        model.withState(AwS35S2100000_33_I1(action, model, draft, 2))
    }

    override fun isInSubConversation(): Boolean {
        val subConversationId = messageVm?.session?.subConversationId
        return subConversationId != null && SubConversationIds.isValid(subConversationId)
    }

    override fun getLatestMessage(): Message? {
        val botId = messageVm?.session?.botId
        val botSource = messageVm?.session?.botSource
        val subConversationId = messageVm?.session?.subConversationId
        val cached = ConversationSession.keys.cachedMessages(botSource, botId, subConversationId)
        return cached?.messages?.lastOrNull()
    }

    override fun reportEvent(event: Int, function: Int, id: String?, type: String?) {
        val model = messageVm ?: return
        CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
            ReportEventTask(model, event, function, id, type, null), 2)
    }

    override fun observeSearchResult(
        owner: LifecycleOwner,
        onError: (Throwable) -> Unit,
        onLoading: () -> Unit,
        onSuccess: (SearchLandingPageResponse) -> Unit,
    ) {
        messageVm?.asyncSubscribe(LandingProp.INSTANCE, owner, onFail = onError, onLoading = onLoading,
            onSuccess = onSuccess)
    }

    override fun setLoadingMore(loadingMore: Boolean) {
        panelVm?.setLoadingMore(loadingMore)
    }

    override fun observeSubConfig(callback: (SubConversationConfig) -> Unit) {
        messageVm?.selectSubscribe(SubConfigProp.INSTANCE, subscriber = AwS567S0100000_33_I1(callback, 446))
    }

    override fun clearSubConfig() {
        messageVm?.setState(AFwS207S0000000_33_I1.`get$arr$`(464))
    }

    override fun observeReplyPayload(callback: (StateEvent<ReplyPayload>) -> Unit) {
        messageVm?.selectSubscribe(ReplyPayloadProp.INSTANCE, subscriber = AwS567S0100000_33_I1(callback, 455))
    }

    override fun listenForAck(callback: (Boolean) -> Unit): Subscription? {
        val model = messageVm ?: return null
        return model.selectSubscribe(AckProp.INSTANCE, subscriber = AwS547S0100000_13_I1(callback, 154))
    }

    override fun observeReplyStatus(callback: (StateEvent<ReplyStatus>) -> Unit) {
        messageVm?.selectSubscribe(ReplyStatusProp.INSTANCE, subscriber = AwS567S0100000_33_I1(callback, 438))
    }

    override fun resetActiveBot() {
        messageVm?.setState(AFwS207S0000000_33_I1.`get$arr$`(452))
    }

    override fun addMessage(message: Message) {
        messageVm?.appendBundle(
            MessageBundle(MessageBundle.Type.NEW, Collections.singletonList(message), extras = BundleExtras())
        )
    }

    override fun getFooterItems(): List<MessageChatItem> = messageVm?.getFooterItems() ?: emptyList()

    override fun getMessagesFor(id: String): List<Message>? {
        val model = messageVm ?: return null
        if (id.isEmpty()) return emptyList()
        val session = model.session ?: return null
        val candidates = session.store.messagesAfter(id)
        val result = ArrayList<Message>()
        for (message in candidates) {
            val feed = message.mixFeed()
            if (feed != null && feed.cardType == 52) continue
            val feed1 = message.mixFeed()
            if (feed1 != null && feed1.cardType == 301 || FeedText.of(message.mixFeed()).isNotEmpty()) {
                result.add(message)
            }
        }
        return result
    }

    override fun removePendingCallback(callback: () -> Unit) {
        pendingCallbacks.remove(callback)
    }

    override fun deleteSubConversation(info: ConversationInfo) {
        val subConversationId = info.subConversationId
        if (!subConversationId.isNullOrEmpty()) {
            val botId = enterParams?.botInfo?.botId
            if (subConversationId.isNotEmpty()) {
                val removedKeys = ArrayList<String>()
                val iterator = SubConversationStore.draftEntries.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.value.subConversationId == subConversationId) {
                        removedKeys.add(entry.key)
                        iterator.remove()
                    }
                }
                if (removedKeys.isNotEmpty()) {
                    SubConversationStore.draftKeys.removeAll(removedKeys.toSet())
                }
                if (SubConversationStore.state.activeConfig?.subConversationId == subConversationId) {
                    SubConversationStore.state.activeConfig = null
                }
                for (key in removedKeys) {
                    // Keys are stored as "<prefix>|<draftKey>".
                    var draftKey = key
                    val index = key.indexOf('|')
                    if (index >= 0) {
                        draftKey = key.substring(index + 1)
                    }
                    SubConversationStore.clearDraft(botId, draftKey)
                }
            }
            val model = messageVm
            if (model != null) {
                CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
                    DeleteSubConversationTask(model, info.conversationId, subConversationId, true, null), 2)
            }
            val unreadCount = info.unreadCount
            if (unreadCount > 0L) {
                messageVm?.updateUnreadCount(0L - unreadCount, subConversationId)
            }
        }
    }

    override fun observeError(callback: (StateEvent<Unit>) -> Unit) {
        messageVm?.selectSubscribe(ErrorProp.INSTANCE, SubscriberConfigs.standard(),
            subscriber = AwS558S0100000_24_I1(callback, 552))
    }

    override fun applyBatchUpdate(
        message: BatchUpdateMessage,
        updates: List<BatchUpdateMessage>,
        syncBlocked: Boolean,
        bundleType: MessageBundle.Type?,
    ) {
        val model = messageVm ?: return
        CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
            BatchUpdateTask(model, message, updates, syncBlocked, bundleType, null), 2)
    }

    override fun findReplyMessage(message: Message, filter: ((Message) -> Boolean)?): Message? {
        return messageVm?.findReplyMessage(message, filter)
    }

    override fun setLastReadSeq(seq: Long) {
        messageVm?.setState(AwS32S0000100_33_I1(seq, 2))
    }

    override fun observeTimestamp(callback: (Long) -> Unit) {
        messageVm?.selectSubscribe(TimestampProp.INSTANCE, subscriber = AwS549S0100000_15_I1(callback, 593))
    }

    override fun addLoadingPlaceholder(replyMsgId: String?) {
        val model = messageVm ?: return
        val type = MessageBundle.Type.NEW
        val message = Message()
        message.uuid = UUID.randomUUID().toString()
        message.replyMsgId = replyMsgId
        message.msgType = -6000
        message.sendStatus = 4
        val feed = TakoMixFeed()
        feed.status = 3
        message.setMixFeed(feed)
        message.sender = MessageSender(2, 0L, 0L, false, "")
        val messages = Collections.singletonList(message)
        model.appendBundle(MessageBundle(type, messages, extras = BundleExtras()))
    }

    override fun getSubConversationConfig(): SubConversationConfig? {
        val model = messageVm ?: return null
        return (model.state_2 as ChatPageState).subConversationConfig
    }

    override fun requestAfter(seq: Long, callback: ((Any?) -> Unit)?) {
        val model = messageVm ?: return
        CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
            RequestAfterTask(model, seq, 20, callback, null), 2)
    }

    override fun closeEditMode() {
        messageVm?.setEditMode(false)
    }

    override fun getSuggestion(): TakoSug? {
        val model = messageVm ?: return null
        val items = (model.state_2 as ChatPageState).messageList.items
        val last = items.lastOrNull { it is SugChatItem } as? SugChatItem
        return last?.sug
    }

    override fun setShowBubble(show: Boolean) {
        messageVm?.setShowBubble(show)
    }

    override fun observeActionItem(callback: (TakoActiveActionItem) -> Unit) {
        val model = messageVm ?: return
        val mapped = AwS567S0100000_33_I1(callback, 263)
        model.selectSubscribe(ActionItemProp.INSTANCE, subscriber = AwS567S0100000_33_I1(mapped, 443))
    }

    override fun getScreenTitle(): String? {
        val model = messageVm ?: return null
        return (model.state_2 as ChatPageState).activeMessageState?.title
    }

    override fun observeActiveBot(callback: (TakoActiveBotItem) -> Unit) {
        messageVm?.selectSubscribe(ActiveBotProp.INSTANCE, subscriber = AwS567S0100000_33_I1(callback, 449))
    }

    override fun observeUnread(callback: (Long) -> Unit) {
        messageVm?.selectSubscribe(UnreadProp.INSTANCE, subscriber = AwS547S0100000_13_I1(callback, 151))
    }

    override fun replaceMessage(message: Message) {
        val model = messageVm ?: return
        val items = (model.state_2 as ChatPageState).messageList.items
        model.setState(AwS224S0300000_33_I1(items, message, model, 15))
    }

    override fun setSessionFlags(flags: Int) {
        messageVm?.session?.flags = flags
    }

    override fun setStatusCode(code: Int) {
        panelVm?.setState(AwS33S0001000_33_I1(code, 30))
    }

    override fun resetBotPanel() {
        messageVm?.setState(AFwS207S0000000_33_I1.`get$arr$`(453))
    }

    override fun getCachedMessages(): List<Message> {
        val botId = messageVm?.session?.botId
        val botSource = messageVm?.session?.botSource
        val subConversationId = messageVm?.session?.subConversationId
        val cached = ConversationSession.keys.cachedMessages(botSource, botId, subConversationId)
        return cached?.messages ?: emptyList()
    }

    override fun sendRequest(
        text: String?,
        clearInput: Boolean,
        mode: SendMode?,
        extra: Map<String, String>?,
        eventParams: EventParamMap<String, String?>,
        pvData: Long?,
        contextFactory: AwS98S1200000_33_I1,
    ) {
        val request = SendRequest()
        contextFactory.invoke(request)
        val messageId = UUID.randomUUID().toString()
        eventParams["message_content"] = text
        eventParams["message_id"] = messageId
        val botId = messageVm?.session?.botId
        val botSource = messageVm?.session?.botSource
        val memory = MemoryFlags.memoryFlag(botSource, botId)
        if (memory != null) {
            eventParams["is_memory"] = memory
        }
        val commonParams = if (extra != null) {
            extra + mapOf("mode" to messageVm?.currentMode())
        } else {
            emptyMap()
        }
        val enterMap = enterParams?.let { EnterParamsMapper.toMap(it, false) }
        ChatReporter.reportSend(commonParams, eventParams, enterMap)
        val model = messageVm ?: return
        val sessionParams = model.enterParams?.commonParams
        val queryParams: HashMap<String, String?>?
        if (sessionParams != null) {
            queryParams = LinkedHashMap(sessionParams)
            val actionDocProvider = model.session?.actionDocProvider
            val doc: ActionDoc?
            val subSessionId: String?
            if (actionDocProvider != null) {
                doc = actionDocProvider.invoke()
                subSessionId = doc?.subSessionId
            } else {
                doc = null
                subSessionId = null
            }
            queryParams["sub_process_id"] = subSessionId
            queryParams["action_item_id"] = (doc?.actionId).toString()
            queryParams["send_mode"] = "-1"
        } else {
            queryParams = null
        }
        QueryReporter.report(QueryReporter.INSTANCE, text, mode, queryParams, pvData, "outter", 32)
        if (request.reportConfig.enabled) {
            for (message in request.messages) {
                if (message.sender.isSelf) {
                    val resendParams = EventParamMap<String, String?>()
                    resendParams["is_resend"] = "0"
                    resendParams["interaction_type"] = request.eventConfig.interactionType ?: "manual_input"
                    resendParams["message_content"] = message.mixFeed()?.text
                    resendParams["message_id"] = message.uuid
                    var baseParams: Map<String, String>? = request.eventConfig.params
                    if (baseParams!!.isEmpty()) {
                        val params2 = model.enterParams
                        if (params2 != null) {
                            baseParams = params2.commonParams
                        }
                    }
                    val botId2 = model.session?.botId
                    val botSource2 = model.session?.botSource
                    val memory2 = MemoryFlags.memoryFlag(botSource2, botId2)
                    if (memory2 != null) {
                        resendParams["is_memory"] = memory2
                    }
                    val modeParams = baseParams!! + mapOf("mode" to MessageConverters.modeOf(message))
                    val enterMap2 = model.enterParams?.let { EnterParamsMapper.toMap(it, false) }
                    ChatReporter.reportSend(modeParams, resendParams, enterMap2)
                }
            }
        }
        val messages = request.messages
        val bundle = MessageBundle(MessageBundle.Type.NEW, messages)
        val completion = SendCompletion(model, request, text, clearInput, messageId)
        model.prepareMessages(messages)
        MessageCollapse.markCollapsed(messages)
        MessageCollapse.markExpanded(messages)
        model.applyBundle(bundle, null, false, false)
        model.setState(AwS73S0210000_33_I1(model, clearInput, bundle, 4))
        completion.invoke()
    }

    override fun clearState() {}

    override fun setStatusText(code: Int, text: String?) {
        messageVm?.setState(AwS9S1001000_33_I1(text, code, 0))
    }

    override fun observeLoading(callback: (Boolean) -> Unit) {
        messageVm?.selectSubscribe(LoadingProp.INSTANCE, subscriber = AwS549S0100000_15_I1(callback, 592))
    }

    override fun getRelatedMessages(uuid: String?): List<Message>? {
        return messageVm?.getRelatedMessages(uuid)
    }

    override fun addErrorPlaceholder(replyMsgId: String?, callback: MessageBundleCallback?) {
        val model = messageVm ?: return
        val type = MessageBundle.Type.NEW
        val message = Message()
        message.uuid = UUID.randomUUID().toString()
        message.replyMsgId = replyMsgId
        message.msgType = -7000
        message.sendStatus = 4
        message.sender = MessageSender(2, 0L, 0L, false, "")
        val messages = Collections.singletonList(message)
        model.appendBundle(MessageBundle(type, messages, callback = callback, extras = BundleExtras()))
    }

    override fun fetchEntityIntro(
        botId: Long?,
        entityName: String?,
        entityType: String?,
        onSug: (TakoSug) -> Unit,
        onIntro: (EntityIntro) -> Unit,
        source: Int?,
    ) {
        val model = messageVm
        if (model != null && botId != null) {
            if (!entityName.isNullOrEmpty()) {
                CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
                    FetchEntityIntroTask(model, botId, entityName, entityType, onSug, onIntro, source, null), 2)
            }
        }
    }

    override fun observeTitle(callback: (StateEvent<String>) -> Unit) {
        messageVm?.selectSubscribe(TitleProp.INSTANCE, subscriber = AwS558S0100000_24_I1(callback, 550))
    }

    override fun persistMessage(message: Message?, sync: Boolean, immediate: Boolean) {
        val model = messageVm
        if (model != null && message != null) {
            val session = model.session ?: return
            val mode = if (immediate) PersistConfig.Mode.IMMEDIATE else PersistConfig.Mode.QUEUE
            PersistDispatcher.dispatch(mode, AFwS207S0000000_33_I1.`get$arr$`(31),
                PersistMessageTask(session, message, sync, null))
        }
    }

    override fun updateNovelStatus(status: NovelStatus, callback: NovelCallback?) {
        val model = messageVm ?: return
        model.markOnboarding("")
        CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
            NovelStatusTask(model, status, callback, null), 2)
    }

    override fun onMessageReceived(message: Message?) {
        val model = messageVm
        if (model != null && message != null) {
            CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
                ReceiveMessageTask(model, message, null), 2)
        }
    }

    override fun fetchPage(limit: String?, onSuccess: ((Any?) -> Unit)?, onFailures: Boolean, onError: Boolean) {
        messageVm?.fetchPage(limit, onSuccess, onFailures, onError)
    }

    override fun getLoadingFlow(): ValueFlow<Boolean>? {
        val botId = messageVm?.session?.botId
        val botSource = messageVm?.session?.botSource
        val subConversationId = messageVm?.session?.subConversationId
        return ConversationSession.keys.loadingFlow(botSource, botId, subConversationId)
    }

    override fun updateMessageRead(message: Message, isRead: Boolean) {
        val model = messageVm ?: return
        val items = (model.state_2 as ChatPageState).messageList.items
        model.setState(AwS31S0310000_33_I1(items, message, model, isRead, 3))
    }

    override fun startNewSession(listener: NewSessionListener) {
        val model = messageVm ?: return
        val session = model.session ?: return
        val sessionId = UUID.randomUUID().toString()
        val eventParams = mutableMapOf(
            "enter_from" to (enterParams?.enterFrom ?: ""),
            "enter_method" to (enterParams?.enterMethod ?: ""),
            "mode" to "default",
            "screen_type" to (enterParams?.screenType ?: "full_screen"),
        )
        for (interceptor in SendInterceptors.all) {
            interceptor.onSend()
        }
        markOnboardingMessage(sessionId, true)
        val model1 = messageVm
        if (model1 != null) {
            CoroutineLauncher.launch(model1.viewModelScope, AppDispatchers.main, null,
                NewSessionTask(session, eventParams, this, listener, sessionId, null), 2)
        }
    }

    override fun setSessionEnabled(enabled: Boolean?) {
        val model = messageVm ?: return
        CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
            SessionEnableTask(model, enabled, null), 2)
    }

    override suspend fun awaitConversation(): ConversationResponse? {
        val session = messageVm?.session ?: return null
        return session.awaitReady()
    }

    override fun reportStayEvent(
        content: String?,
        source: String?,
        from: String?,
        stayKey: String?,
        stayExtra: String?,
        tag: String?,
    ) {
        val model = messageVm ?: return
        val items = (model.state_2 as ChatPageState).messageList.items
        val lastItem = items.lastOrNull { it is MessageChatItem }
        val message = if (lastItem != null) MessageItems.toMessage(lastItem) else null
        val response = ConversationSession.keys.cachedResponse(model.session?.botSource, model.session?.botId)
        val hasMessages: Boolean? = if (response != null) !MessageCollapse.isEmptyResponse(response) else null
        val botIdText = (model.session?.botId).toString()
        val uuid = message?.uuid ?: ""
        val statusName = MessageViewModel.statusName(message?.sendStatus)
        val currentTimeMillis = System.currentTimeMillis()
        val enterFrom = model.session?.entryDocProvider?.invoke()?.enterFrom ?: ""
        val enterMethod = model.session?.entryDocProvider?.invoke()?.enterMethod ?: ""
        val msgType = (message?.msgType ?: 0).toString()
        val isSelf = (message?.sender?.isSelf).toString()
        val contentText = content ?: ""
        val count = StayParams.countOf(stayKey)
        val stayDuration = StayParams.durationOf(StayParams.merge(stayKey, stayExtra), true)
        val params = model.enterParams
        val subProcessInfo = if (params != null) {
            SubProcessInfo(params.subProcessId, params.subEnterMethod ?: "", params.botInfo.botId.toString())
        } else {
            null
        }
        val suggestionWordInfo = model.enterParams?.suggestionWordInfo
        val hasHistory = hasMessages == true
        val memory = MemoryFlags.memoryFlag(model.session?.botSource, model.session?.botId)
        val chatMobParams = model.enterParams?.behaviorCollectData?.chatMobParams
        ChatReporter.reportStay(ChatReporter.INSTANCE, botIdText, stayKey, uuid, statusName, currentTimeMillis,
            enterFrom, enterMethod, msgType, isSelf, contentText, count, stayDuration, subProcessInfo,
            suggestionWordInfo, hasHistory, memory, chatMobParams, source, stayExtra, tag, from)
    }

    override fun sendMediaCard(
        card: TakoMediaSendCard,
        params: Map<String, String>?,
        commonParams: Map<String, String>?,
        eventParams: MutableMap<String, String?>,
        messageId: String?,
        extra: String?,
    ) {
        val model = messageVm
        if (model != null) {
            CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
                SendMediaCardTask(model, card, messageId, params, extra, null), 2)
        }
        eventParams["message_id"] = messageId
        val reportParams = commonParams ?: emptyMap()
        val enterMap = enterParams?.let { EnterParamsMapper.toMap(it, false) }
        ChatReporter.reportSend(reportParams, eventParams, enterMap)
        startTimeLimitTracking()
    }

    override fun closeAndReset() {
        for (callback in pendingCallbacks) {
            callback()
        }
        messageVm?.setState(AFwS207S0000000_33_I1.`get$arr$`(462))
    }

    override fun setErrorState(errorText: String?) {
        val model = messageVm ?: return
        if (!errorText.isNullOrEmpty()) {
            model.errorIds.add(errorText)
        }
        model.setState(AwS57S1000000_33_I1(errorText, 18))
    }

    override fun selectActiveBot(item: TakoActiveBotItem?) {
        messageVm?.setState(AwS567S0100000_33_I1(item, 451))
    }

    override fun applyClientEvent(event: ClientEvent?, payload: String?) {
        val model = messageVm ?: return
        CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
            ClientEventTask(payload, model, event, null), 2)
    }

    override fun setLoadingWithOverlay(loading: Boolean) {
        panelVm?.setLoadingMore(loading)
        if (loading) {
            panelVm?.setState(AwS31S0010000_33_I1(true, 36))
        }
    }

    override fun enterConversation(context: Context?, info: SubConversationEntranceInfo?) {
        if (context == null) return
        val params = enterParams ?: return
        SugSourceRecorder.lastSource = ""
        val supported = EntranceSettings.isSupported(params)
        val preloadHistory = (EntranceSettings.flags() and 8) != 0 && supported
        val cached = ConversationSession.keys.cachedMessages(params.botInfo.botSource, params.botInfo.botId,
            info?.subConversationId)
        val lastMessage = cached?.messages?.lastOrNull()
        val callback = if (BotSwitchSettings.isEnabled()) {
            val paramsProvider = AwS536S0100000_33_I1(params, 690)
            AwS46S0310000_33_I1(lastMessage, params, paramsProvider, preloadHistory, 1)
        } else {
            val paramsProvider = AwS536S0100000_33_I1(this, 686)
            AwS46S0310000_33_I1(this, preloadHistory, paramsProvider, lastMessage, 0)
        }
        val pushMsgId = params.pushMsgId ?: ""
        val sugSource: String
        if (TextChecks.isNotEmpty(info?.subConversationId)) {
            val source = params.sugSource
            sugSource = if (source.isEmpty()) "chat_middle_page" else source
        } else {
            sugSource = params.sugSource ?: ""
        }
        val botInfo = params.botInfo
        val subConversationId = info?.subConversationId
        val inspirationSessionId = params.csiBotData?.inspirationSessionId
        val session = ConversationFactory.create(
            ConversationFactory.INSTANCE, context, callback, sugSource, pushMsgId, params.processId,
            params.takoChatId, lifecycle, botInfo.botId, botInfo.botSource, botInfo.botType, botInfo.botMode,
            botInfo.useIndependentDomain, true, subConversationId, info, AFwS174S0000000_13_I1.`get$arr$`(87),
            false, inspirationSessionId, 131076,
        )
        val model = messageVm
        if (model != null) {
            model.enterParams = params
            model.session = session
            model.registry.register(session)
            if (SubConversationStore.isPreloadEnabled()) {
                val carried = !params.carriedPlaceholders.isNullOrEmpty() ||
                    (params.carriedSendAnswerContent != null &&
                        TextChecks.isNotEmpty(params.carriedSendAnswerContent)) ||
                    !params.carriedSendAnswerVideo.isNullOrEmpty() ||
                    !params.carriedBingList.isNullOrEmpty() ||
                    !params.carriedImageList.isNullOrEmpty() ||
                    !params.carriedSendImageList.isNullOrEmpty() ||
                    !params.carriedSugList.isNullOrEmpty() ||
                    !params.carriedReferenceList.isNullOrEmpty() ||
                    params.nimbleParams != null ||
                    EntranceChecks.hasCarriedContent(params)
                if (carried) {
                    model.hasCarriedContent = true
                }
            }
            for (listener in sugCompoments) {
                if (listener != null) {
                    model.statusListeners.add(listener)
                }
            }
            model.bindSharedViewModel(sharedViewModel, false)
            AwS567S0100000_33_I1(this, 262).invoke(model.pageContext)
            val supportedAgain = EntranceSettings.isSupported(params)
            if ((EntranceSettings.flags() and 0x20) == 0 || !supportedAgain) {
                run historyCheck@{
                    val chatConfigFlag: Boolean
                    if (flagMode < 0) {
                        chatConfigFlag = lazyChatConfigFlag!!.value
                    } else {
                        var cachedFlag = cachedChatConfigFlag
                        if (cachedFlag == null) {
                            cachedFlag = ChatConfig.isPreloadEnabled()
                            cachedChatConfigFlag = cachedFlag
                        }
                        chatConfigFlag = cachedFlag
                    }
                    if (chatConfigFlag && isNewSessionEnabled()) {
                        val hasCachedSession = SubConversationStore.hasCachedSession(params)
                        val infoSubId = info?.subConversationId
                        val inSubConversation = infoSubId != null && SubConversationIds.isValid(infoSubId)
                        val carried = !params.carriedPlaceholders.isNullOrEmpty() ||
                            (params.carriedSendAnswerContent != null &&
                                TextChecks.isNotEmpty(params.carriedSendAnswerContent)) ||
                            !params.carriedSendAnswerVideo.isNullOrEmpty() ||
                            !params.carriedBingList.isNullOrEmpty() ||
                            !params.carriedImageList.isNullOrEmpty() ||
                            !params.carriedSendImageList.isNullOrEmpty() ||
                            !params.carriedSugList.isNullOrEmpty() ||
                            !params.carriedReferenceList.isNullOrEmpty() ||
                            params.nimbleParams != null ||
                            EntranceChecks.hasCarriedContent(params)
                        if (hasCachedSession && !inSubConversation && !carried && !shouldStartNewSession(params)) {
                            model.setShowBubble(false)
                            return@historyCheck
                        }
                    }
                    val historyEnabled = ChatConfig.current().history.enable
                    val currentSubId = info?.subConversationId
                    val inSubConversation = SubConversationIds.isValid(currentSubId)
                    val carried = !params.carriedPlaceholders.isNullOrEmpty() ||
                        (params.carriedSendAnswerContent != null &&
                            TextChecks.isNotEmpty(params.carriedSendAnswerContent)) ||
                        !params.carriedSendAnswerVideo.isNullOrEmpty() ||
                        !params.carriedBingList.isNullOrEmpty() ||
                        !params.carriedImageList.isNullOrEmpty() ||
                        !params.carriedSendImageList.isNullOrEmpty() ||
                        !params.carriedSugList.isNullOrEmpty() ||
                        !params.carriedReferenceList.isNullOrEmpty() ||
                        params.nimbleParams != null ||
                        EntranceChecks.hasCarriedContent(params)
                    val hasAutoSend = !TextUtil.isEmpty(params.autoSendMsgContent)
                    val startNew = shouldStartNewSession(params)
                    val hasCachedSession = isNewSessionEnabled() && SubConversationStore.hasCachedSession(params)
                    val cachedForSub = ConversationSession.keys.cachedMessages(params.botInfo.botSource,
                        params.botInfo.botId, currentSubId)
                    val size = cachedForSub?.messages?.size ?: 0
                    if (historyEnabled && !hasCachedSession && !inSubConversation && !carried && !hasAutoSend &&
                        !startNew && size == 0
                    ) {
                        model.clearMessages()
                    }
                }
            }
            CoroutineLauncher.launch(model.lifecycleScope, AppDispatchers.main, null,
                EnterConversationTask(this, session, info, null), 2)
            if (!TextUtil.isEmpty(params.autoSendMsgContent) && model.isLoading()) {
                model.setState(AwS567S0100000_33_I1(model, 437))
            }
        }
        val cachedAfter = ConversationSession.keys.cachedMessages(params.botInfo.botSource, params.botInfo.botId,
            info?.subConversationId)
        if (cachedAfter != null) {
            for (message in cachedAfter.messages) {
                if (message.sendStatus == 3 && message.serverStatus == 0) {
                    PersistDispatcher.dispatch(PersistConfig.Mode.QUEUE, AFwS207S0000000_33_I1.`get$arr$`(31),
                        PersistMessageTask(session, message, false, null))
                }
            }
        }
    }

    override fun retryMessage(message: Message?, params: Map<String, String>?) {
        val eventParams = ArrayMap<String, String?>()
        eventParams["is_resend"] = "1"
        eventParams["interaction_type"] = if (ExperimentBits.isEnabled(4096)) "resend" else "quick_reaction"
        if (message != null) {
            eventParams["message_content"] = message.mixFeed()?.text ?: ""
            eventParams["message_id"] = message.uuid
        }
        val model = messageVm
        if (model != null && message != null) {
            if (message.msgType != 9 && message.mixFeed()?.text == null) return
            if (model.session != null) {
                CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
                    ResendTask(model, message, params, eventParams, null), 2)
            }
        }
    }

    override fun showToast(config: ToastConfig?, message: String?) {
        val model = messageVm ?: return
        val locateScene = model.enterParams?.isTop1LikeTakoAndLocateHeightScene()
        val toastItem = config?.payload as? ToastItem
        val sugItem = config?.payload as? SugChatItem
        model.setState(AwS8S1500000_33_I1(message, sugItem, toastItem, locateScene, model, config, 0))
    }

    override fun sendBotQuery(
        text: String?,
        clearInput: Boolean,
        mode: SendMode?,
        commonParams: Map<String, String>?,
        eventParams: MutableMap<String, String?>,
        requestParams: Map<String, String>?,
        actionItem: TakoActiveActionItem?,
        botItem: TakoActiveBotItem?,
        querySource: String?,
        actionBar: Int,
        aigcType: Int?,
        subMode: Int,
        source: Int,
        extraInfo: ExtraRequestInfo?,
        enterMap: Map<String, String>?,
        messageId: String?,
        askMoreInfo: TakoReferenceAskInfo?,
        editingQueryInfo: TakoEditAskInfo?,
        sugId: String?,
    ) {
        for (interceptor in SendInterceptors.all) {
            interceptor.onSend()
        }
        markOnboardingMessage(messageId, eventParams["mode_source"] == "user_onboarding" && !clearInput)
        hideEditedMessages(editingQueryInfo)
        val resolvedEditInfo = filterEditAsk(editingQueryInfo)
        SendState.hasSent = true
        applyTemplateFlag(extraInfo)
        messageVm?.sendQuery(text, clearInput, messageId, mode, requestParams, actionItem, botItem, querySource,
            actionBar, aigcType, subMode, source, extraInfo, askMoreInfo, resolvedEditInfo, sugId)
        panelVm?.setLoadingMore(false)
        eventParams["message_content"] = text
        eventParams["message_id"] = messageId
        val botId = messageVm?.session?.botId
        val botSource = messageVm?.session?.botSource
        val memory = MemoryFlags.memoryFlag(botSource, botId)
        if (memory != null) {
            eventParams["is_memory"] = memory
        }
        putActionBarParams(actionBar, eventParams, aigcType)
        eventParams["interaction_type"] = resolveAskType(eventParams["interaction_type"], askMoreInfo, resolvedEditInfo)
        if (askMoreInfo != null) {
            val askMessageId = askMoreInfo.messageId
            if (!askMessageId.isNullOrEmpty()) {
                eventParams["ask_more_message_id"] = askMessageId
            }
        }
        if (resolvedEditInfo != null) {
            val queryMsgId = resolvedEditInfo.queryMsgId
            if (!queryMsgId.isNullOrEmpty()) {
                eventParams["editing_query_message_id"] = queryMsgId
            }
        }
        val modeParams = if (commonParams != null) {
            commonParams + mapOf(
                "mode" to MessageConverters.modeName(actionBar),
                "sub_mode" to SubModes.nameOf(subMode),
            )
        } else {
            emptyMap()
        }
        val enterParamsMap = enterMap ?: enterParams?.let { EnterParamsMapper.toMap(it, false) }
        ChatReporter.reportSend(modeParams, eventParams, enterParamsMap)
        startTimeLimitTracking()
    }

    override fun loadConversations(callback: (List<ConversationInfo>) -> Unit) {
        val model = messageVm
        if (model != null) {
            CoroutineLauncher.launch(model.viewModelScope, AppDispatchers.main, null,
                LoadConversationsTask(model, callback, null), 2)
            return
        }
        callback(emptyList())
    }

    override fun createNewSubConversation(context: Context?, subConversationId: String?, callback: () -> Unit) {
        if (context == null) return
        val params = enterParams ?: return
        val model = messageVm ?: return
        val info = SubConversationEntranceInfo(null, null, null, 1)
        val sugSource: String? = if (SugSourceSettings.isEnabled()) {
            if (!SugSourceSettings.isSupportedEnterMethod(params.enterMethod)) {
                DefaultSugSource.value.value as String
            } else {
                val source = params.sugSource
                if (source.isNullOrEmpty()) "chat_middle_page" else source
            }
        } else {
            "chat_middle_page"
        }
        val session = createSubConversation(context, params, subConversationId, info, sugSource)
        model.setState(AFwS207S0000000_33_I1.`get$arr$`(462))
        model.resetSession()
        val previous = model.session
        if (previous != null) {
            val loading = ConversationSession.keys.loadingFlow(previous.botSource, previous.botId,
                previous.subConversationId)
            if (loading != null && loading.value as Boolean) {
                model.updateUnreadCount(1L, previous.subConversationId ?: "")
            }
        }
        // The new session takes over the previous session's flags.
        session.flags = previous?.flags ?: 0
        session.isAwaiting = previous?.isAwaiting ?: false
        session.awaitState = previous?.awaitState
        model.session = session
        model.registry.register(session)
        model.bindSharedViewModel(sharedViewModel, true)
        CoroutineLauncher.launch(model.lifecycleScope, AppDispatchers.main, null,
            LoadNewSubConversationTask(session, null), 2)
        model.fetchPage("0", AwS547S0100000_13_I1(callback, 90), true, true)
    }

    override fun setSubStatusText(code: Int, text: String?) {
        messageVm?.setState(AwS9S1001000_33_I1(text, code, 1))
    }

    override fun getAwaitState(): Int {
        return messageVm?.session?.awaitState ?: 0
    }
}
