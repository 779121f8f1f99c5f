/*
 * Implements the smart-reply service contract as one singleton that is also a message listener.
 * Most answers depend on isSmartReplyAvailable, which combines a feature switch, the inbox mode
 * and a business config flag; buildReplyText, isStreamingSupported and getDefaultParams build on
 * it. Per-message and per-conversation queries go to SmartReplyMessageUtils and the feedback and
 * conversation caches. Actions are either posted as events through ChatRoomSession or launched as
 * coroutines on an IO scope or the analysis scope, so callers return before that work runs.
 * collectFragments wires stay-time tracking and streaming markdown into a chat fragment, and
 * getLabelSpan maps each label type to a SpanFormatter.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.smartreply.impl.analysis.`StreamingEventTracker$attachStayTimeTracking$$inlined$registerProtocol$1`
import com.ss.android.ugc.aweme.im.smartreply.impl.analysis.`StreamingEventTracker$attachStayTimeTracking$1`
import com.ss.android.ugc.aweme.im.smartreply.impl.analysis.`StreamingEventTracker$attachStayTimeTracking$2`
import com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.AiReplySingleChatAbilityAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.suggestedreply.IMSuggestedReplyAssem
import com.ss.android.ugc.aweme.im.streaming.ui.chatroom.IMChatRoomStreamingMarkdownProtocol
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

object SmartReplyService : IMSmartReplyServiceAPI, MessageListener {
    private const val TAG = "IMSmartReplyService"
    /**
     * Bot scene passed to deleteBot in fetchSuggestions; it is read once, when the object is first
     * initialized.
     */
    val smartReplyScene: Int = BotScene.BOT_SCENE_SMART_REPLY.value

    init {
        // Touch the markdown holder so it is initialized together with the service
        SmartReplySourcesRenderer
    }

    /**
     * Resets the shared BotServiceHolder instance; unlike the init block above, it runs only when
     * a caller invokes it.
     */
    override fun init() {
        BotServiceHolder.instance().reset()
    }

    override fun clearCaches() {
        FeedbackConfigCache.instance?.clear()
        // The feedback cache is cleared only if its instance exists. The follow-up work runs on a
        // new IO scope whose Job is discarded, so this method returns before that work starts and
        // nothing here can cancel it.
        CoroutineScope(Dispatchers.IO).launch(block = DislikeFeedbackStart(null))
    }

    override fun refreshBotInfo() {
        CoroutineScope(Dispatchers.IO).launch(block = SmartReplyRefresh(null))
    }

    override fun addBotListenerDefault() {
        // A new CardListenerStub is created on every call.
        BotServiceHolder.instance().addBotListener(CardListenerStub())
    }

    override fun isSmartReplyEnabled(): Boolean {
        return SmartReplySwitch.enabled
    }

    /**
     * The checks run in order and the first failing one returns false. A missing service, business
     * config or flag result also gives false through the elvis fallback.
     */
    override fun isSmartReplyAvailable(): Boolean {
        if (!FetchParams2.enabled) return false
        if (CopyLinkContext.instance.getInboxMode() != InboxMode.PRO_CREATOR_INBOX) return false
        return ServiceLocator4.service?.getBusinessConfig()?.isEnabled(SmartReplyFlags.SMART_REPLY) ?: false
    }

    override fun getConfig(): SmartReplyConfig {
        return DefaultSmartReplyConfig.instance
    }

    /**
     * A null bot, or one that is not BotInfoWithBusiness, falls back to the bot mode setting being
     * exactly 1. Otherwise the bot's business mode must equal fully managed. The cast to Number
     * throws if the setting holds any other type.
     */
    override fun isPanelShowing(): Boolean {
        val botInfo = ChatRoomSession.currentBotInfo() as? BotInfoWithBusiness
            ?: return (SettingsFlags.botModeSetting.value as Number).toInt() == 1
        return botInfo.business.mode == BotMode.BOT_MODE_FULLY_MANAGED.value
    }

    override fun getExtraParams(): Map<String, String> {
        return IMSmartReplyAnalysis.getCommonParams()
    }

    /**
     * Example: when available and entranceExp is 3, the map is is_enable_smart_reply to "1" and
     * entrance_exp to "3".
     */
    override fun getDefaultParams(): Map<String, String> {
        return mapOf(
            Pair("is_enable_smart_reply", if (isSmartReplyAvailable()) "1" else "0"),
            Pair("entrance_exp", (ExpConfig.entranceExp.value as Number).toInt().toString())
        )
    }

    fun isStreamingSupported(): Boolean {
        // runCatching turns any exception from the settings lookup into null, and null gives
        // false. Streaming counts as supported only when the setting equals 1 and smart reply is
        // available.
        val streamingSetting = runCatching {
            AbSettingsManager.getInstance().getIntValue(31744, 0, "smart_reply_streaming", true)
        }.getOrNull()
        return streamingSetting != null && streamingSetting == 1 && isSmartReplyAvailable()
    }

    /**
     * Returns the bot id only for an available service and a working bot, or a creating bot when
     * fromLink is true; every other case gives "". Example: status CREATING with fromLink false
     * returns "". isEnabledFor treats "" as having no usable bot.
     */
    override fun buildReplyText(fromLink: Boolean): String {
        if (!isSmartReplyAvailable()) return ""
        val info = ChatRoomSession.currentBotInfo() ?: return ""
        val validById = info.status == BotStatus.BOT_STATUS_WORKING.value ||
            (fromLink && info.status == BotStatus.BOT_STATUS_CREATING.value)
        return if (validById) info.id ?: "" else ""
    }

    override fun isReplyEnabled(message: ChatMessage2): Boolean {
        return FeedbackCache2.isReplyEnabled(message)
    }

    override fun shouldShowReply(message: ChatMessage2): Boolean {
        return FeedbackCache2.shouldShowReply(message)
    }

    override fun formatReplyText(text: String): String? {
        // Gives null when no renderer is provided or the render result is null. Otherwise the text
        // is rendered with the shared SmartReplySourcesRenderer options and an empty extra map,
        // then flattened to a plain string.
        val markdown = MarkdownRendererProvider.get()
        return markdown?.render(null, text, true, SmartReplySourcesRenderer.renderOptions.value, emptyMap())
            ?.text?.toString()
    }

    override suspend fun fetchSuggestions(): Boolean {
        // Despite the method's role, this deletes the bot for smartReplyScene and returns whether
        // that deletion succeeded, after logging the status.
        val deleted = BotServiceHolder.instance().deleteBot(smartReplyScene)
        SmartReplyLogger.log(TAG, "delete status=$deleted")
        return deleted
    }

    override fun bindView(activity: HostActivity) {
        SmartReplyRouter.open(activity, AudienceEntrance("chat", "aichat"))
    }

    /**
     * Checks run in this order: the inbox switch, then the excluded message type, then the message
     * kind. A system message also needs a non-empty buildReplyText(false), meaning an available,
     * working bot. Other messages only need to be AI auto-replies.
     */
    override fun isEnabledFor(message: ChatMessage2): Boolean {
        if (!InboxSmartReplySettings.enabled) return false
        if (message.msgType == 1809) return false
        return if (MessageTypeUtils.isSystemMessage(message)) {
            buildReplyText(false).isNotEmpty() && SmartReplyMessageUtils.isAiAutoReply(message)
        } else {
            SmartReplyMessageUtils.isAiAutoReply(message)
        }
    }

    /**
     * A null conversation, one that is not auto-reply, or any chat other than a single chat gives
     * false. Only single chats reach the visibility check.
     */
    override fun canShowFor(conversation: Conversation?): Boolean {
        if (conversation == null) return false
        if (!SmartReplyMessageUtils.isAutoReply(conversation)) return false
        if (ConversationTypeUtils.isSingleChat(conversation)) {
            return SmartReplyMessageUtils.isReplyVisible(conversation)
        }
        return false
    }

    override fun isTextEligible(conversationId: String): Boolean {
        // Requires the cached chat type to equal 5 and the conversation ext "a:bot_type" to equal
        // "smart_reply". A missing repository, conversation, coreInfo or ext gives false.
        if (CacheStore2.getChatType(conversationId) != 5) return false
        val conversation = ImServices.get(ConversationRepository.key)?.getConversation(conversationId)
            ?: return false
        return conversation.coreInfo?.ext?.get("a:bot_type") == "smart_reply"
    }

    override fun onDismiss(source: EnterFrom2?) {
        // Builds an (enter from, enter method) pair, where each missing part becomes "". Example:
        // a source with enter-from "chat" and no method gives ("chat", ""); a null source gives
        // ("", ""). The pair is then tracked asynchronously on the analysis scope.
        val mobEnterFrom = source?.toEnterFromMobValue?.let { value ->
            val method = source?.toEnterMethodMobValue ?: ""
            Pair(value, method)
        } ?: Pair("", source?.toEnterMethodMobValue ?: "")
        IMSmartReplyAnalysis.scope.launch(
            block = SettingsClickContinuation(mobEnterFrom.first, mobEnterFrom.second, null)
        )
    }

    override fun isBlocked(conversation: Conversation): Boolean {
        // Only the exact string "1" counts as blocked. A missing coreInfo, ext or key gives false.
        return conversation.coreInfo?.ext?.get("a:reject_message_request") == "1"
    }

    override fun createFlow(host: CardHost): BaseCard<CardContext2> {
        // Returns a new card bound to the given host on every call.
        return SmartReplyCard(host)
    }

    override fun isSupported(message: ChatMessage2): Boolean {
        return SmartReplyMessageUtils.isAiAutoReply(message)
    }

    override fun handleEvent(holder: PrepareCoroutine) {
        // Returns at once; the holder is handled later on an IO coroutine.
        CoroutineScope(Dispatchers.IO).launch(block = SmartReplyHandleEvent(holder, null))
    }

    override fun getSessionModel(sessionInfo: SessionInfo): ContentDispatcher<*, *> {
        val repository = ImServices.get(ConversationRepository.key)
        val conversation = repository?.getConversation(sessionInfo.conversationId)
        // AutoReplyDispatcher is used only when the conversation is found and is auto-reply. A
        // missing repository or conversation falls through to ManualReplyDispatcher.
        return if (conversation != null && SmartReplyMessageUtils.isAutoReply(conversation)) {
            AutoReplyDispatcher()
        } else {
            ManualReplyDispatcher()
        }
    }

    override fun buildParams(message: ChatMessage2): Map<String, String> {
        return mapOf(
            "is_ai_auto_reply" to if (SmartReplyMessageUtils.isAiAutoReply(message)) "1" else "0"
        )
    }

    override fun isVisibleFor(conversation: Conversation): Boolean {
        return SmartReplyMessageUtils.isReplyVisible(conversation)
    }

    override fun shouldSkip(conversation: Conversation): Boolean {
        return SmartReplyMessageUtils.isAutoReply(conversation)
    }

    /**
     * This and the tracking setters below capture their arguments in a block launched on the
     * analysis scope, so they return before anything is recorded.
     */
    override fun recordParams(message: ChatMessage2, params: Map<String, String>) {
        IMSmartReplyAnalysis.scope.launch(block = RecordParamsContinuation(message, params, null))
    }

    override fun setEnabled(source: EnterFrom2, enabled: Boolean) {
        IMSmartReplyAnalysis.scope.launch(block = SetEnabledContinuation(source, enabled, null))
    }

    override fun setVisible(source: EnterFrom2, visible: Boolean) {
        IMSmartReplyAnalysis.scope.launch(block = SetVisibleContinuation(source, visible, null))
    }

    /**
     * The event always carries the fixed strings "inbox_messaging_setting" and
     * "notification_page", whatever the caller's context.
     */
    override fun toggleKeyboard(context: Context, enabled: Boolean) {
        ChatRoomSession.post(
            SmartReplyKeyboardEvent(context, "inbox_messaging_setting", "notification_page", enabled)
        )
    }

    override fun recordShowParams(message: ChatMessage2, params: Map<String, String>) {
        IMSmartReplyAnalysis.scope.launch(block = RecordShowParamsContinuation(message, params, null))
    }

    override fun onSwitchChanged(source: EnterFrom2, checked: Boolean) {
        IMSmartReplyAnalysis.scope.launch(block = SwitchChangedContinuation(source, checked, null))
    }

    override fun openSettings(context: Context, source: EnterFrom2) {
        ChatRoomSession.post(SmartReplySettingsEvent(context, source))
    }

    override fun onStateChangedCollapsed(source: EnterFrom2, collapsed: Boolean) {
        IMSmartReplyAnalysis.scope.launch(block = SetCollapsedContinuation(source, collapsed, null))
    }

    override fun collectFragments(fragment: Fragment, sessionInfo: SessionInfo): List<Any> {
        // Ineligible conversations get no extra components and no tracking observers.
        if (!isTextEligible(sessionInfo.conversationId)) return emptyList()
        val tracker = FirstContentTracker
        val abilityStore = AbilityProviders.of(fragment, null)
        val stayTimeProtocol = `StreamingEventTracker$attachStayTimeTracking$1`()
        // The stay-time protocol is registered in the fragment's ability store under
        // IMessageEventProtocol. The first lifecycle observer below receives that same store and
        // protocol instance.
        AbilityRegistry.register(
            abilityStore,
            IMessageEventProtocol::class.java,
            listOf<IMessageEventProtocol>(stayTimeProtocol)
        )
        val lifecycle = fragment.lifecycle
        lifecycle?.addObserver(
            `StreamingEventTracker$attachStayTimeTracking$$inlined$registerProtocol$1`(abilityStore, stayTimeProtocol)
        )
        fragment.lifecycle.addObserver(`StreamingEventTracker$attachStayTimeTracking$2`())
        val retryController = StreamingRetryController(fragment)
        val dispatcher = ContinuationDispatcher(AppContextHolder6.instance)
        val clickHandler = StreamingRetryClickHandler(retryController)
        // Each call gets a fresh set, so the retry ids recorded by the reporter stay within this
        // fragment's protocol. LinkedHashSet drops duplicate ids and keeps insertion order.
        val retryShownIds = LinkedHashSet<String>()
        val retryShownReporter = RetryShownReporter(retryShownIds)
        val firstContentReporter = FirstContentDisplayedReporter(tracker)
        // A single streaming markdown protocol is returned. It shares the retry controller through
        // the click handler and carries both reporters.
        return listOf(
            IMChatRoomStreamingMarkdownProtocol(
                ChatEntryHolder(fragment),
                dispatcher,
                clickHandler,
                retryShownReporter,
                firstContentReporter
            )
        )
    }

    override fun openSmartReplyPage(context: Context, enabled: Boolean) {
        ChatRoomSession.post(SmartReplyPageEvent(context, enabled))
    }

    override fun getLabelSpan(
        type: SmartReplyLabelType,
        message: ChatMessage2?,
        imUser: IMUser?
    ): SpanFormatter {
        // The when is exhaustive over the label enum, so each new type needs its own branch.
        // Message-dependent branches fall back to the hidden formatter (false, all nulls, 14) when
        // the message is null or is not an AI auto-reply. Fixed branches ignore the message.
        return when (type) {
            SmartReplyLabelType.IN_APP_PUSH_AVATAR_LABEL -> {
                if (message != null && SmartReplyMessageUtils.isAiAutoReply(message)) {
                    SpanFormatter(true, LabelStyles.avatarBadge(2.0f, R.attr.a0_), null, null, 12)
                } else {
                    SpanFormatter(false, null, null, null, 14)
                }
            }
            SmartReplyLabelType.IN_APP_PUSH_PREVIEW_LABEL -> {
                // Preview labels also require the conversation not to be text-eligible. In a
                // smart_reply bot chat the preview label is hidden even for AI auto-replies.
                if (message != null && SmartReplyMessageUtils.isAiAutoReply(message) &&
                    !isTextEligible(message.conversationId)
                ) {
                    SpanFormatter(true, null, LabelStyles.previewLabel(), null, 10)
                } else {
                    SpanFormatter(false, null, null, null, 14)
                }
            }
            SmartReplyLabelType.MESSAGE_CARD_TOP_LABEL -> {
                if (message != null && SmartReplyMessageUtils.isAiAutoReply(message)) {
                    SpanFormatter(true, null, null, ChatLabelCard(message, imUser), 6)
                } else {
                    SpanFormatter(false, null, null, null, 14)
                }
            }
            SmartReplyLabelType.CHAT_ROOM_AVATAR_LABEL -> {
                // Hidden for null messages, system messages and non-AI messages. The icon is
                // created only when the label is visible.
                val visible = message != null && !MessageTypeUtils.isSystemMessage(message) &&
                    SmartReplyMessageUtils.isAiAutoReply(message)
                SpanFormatter(
                    visible,
                    if (visible) AiTextIconFactory.create(12.0f, LabelStyles.iconColor()) else null,
                    null,
                    null,
                    12
                )
            }
            SmartReplyLabelType.DISCLAIMER_BANNER_AVATAR_LABEL ->
                SpanFormatter(true, LabelStyles.avatarBadge(5.0f, R.attr.c3), null, null, 12)
            SmartReplyLabelType.CREATION_PROGRESS_AVATAR_LABEL ->
                SpanFormatter(true, AiTextIconFactory.create(35.0f, LabelStyles.iconColor()), null, null, 12)
            SmartReplyLabelType.BOT_SETTING_PAGE_AVATAR_LABEL ->
                SpanFormatter(true, AiTextIconFactory.create(30.0f, LabelStyles.iconColor()), null, null, 12)
            SmartReplyLabelType.INBOX_BOT_AVATAR_LABEL ->
                SpanFormatter(true, LabelStyles.avatarBadge(2.0f, R.attr.bx), null, null, 12)
            SmartReplyLabelType.TYPING_INDICATOR_AVATAR_LABEL ->
                SpanFormatter(true, AiTextIconFactory.create(12.0f, LabelStyles.iconColor()), null, null, 12)
            SmartReplyLabelType.BOT_TITLE_BAR_AVATAR_LABEL ->
                SpanFormatter(true, LabelStyles.avatarBadge(2.0f, R.attr.a0_), null, null, 12)
            SmartReplyLabelType.INBOX_MSG_PREVIEW_LABEL -> {
                if (message != null && SmartReplyMessageUtils.isAiAutoReply(message) &&
                    !isTextEligible(message.conversationId)
                ) {
                    SpanFormatter(true, null, LabelStyles.previewLabel(), null, 10)
                } else {
                    SpanFormatter(false, null, null, null, 14)
                }
            }
            SmartReplyLabelType.SEARCH_DETAIL_PREVIEW_LABEL ->
                SpanFormatter(true, null, LabelStyles.previewLabel(), null, 10)
            // Always hidden, whatever message is passed.
            SmartReplyLabelType.MESSAGE_CARD_BOTTOM_LABEL ->
                SpanFormatter(false, null, null, null, 14)
            SmartReplyLabelType.CHATROOM_INTRO_AVATAR_LABEL ->
                SpanFormatter(true, LabelStyles.avatarBadge(2.0f, R.attr.a0_), null, null, 12)
            // Unlike the message-dependent branches, this one and the reply/quoted branch are
            // always visible. They pass message and imUser to the card unchecked, even when null.
            SmartReplyLabelType.REACTION_PANEL_AVATAR_LABEL ->
                SpanFormatter(true, LabelStyles.avatarBadge(3.0f, R.attr.a1z), null, ReactionLabelCard(message, imUser), 4)
            SmartReplyLabelType.REPLY_INPUT_LABEL,
            SmartReplyLabelType.QUOTED_CONTENT_LABEL ->
                SpanFormatter(true, null, null, ReplyLabelCard(message, imUser), 6)
        }
    }

    override fun requestReply(
        conversationId: String,
        params: RequestParams4,
        callback: suspend (StreamingReplyChunk) -> Unit
    ) {
        // Returns at once. Streamed chunks reach the suspend callback from the IO coroutine, not
        // from the caller's thread.
        CoroutineScope(Dispatchers.IO).launch(
            block = RequestReplyContinuation(callback, conversationId, params, null)
        )
    }

    override fun onBotEvent(type: InteractionType2, traceId: String, args: List<*>) {
        ChatRoomSession.post(BotEvent(type, traceId, args))
    }

    override fun bindText(activity: HostActivity, text: String, conversationId: String) {
        // When the panel is not showing, the text is dropped and no event is posted.
        if (isPanelShowing()) {
            ChatRoomSession.post(BindTextEvent(activity, conversationId, text))
        }
    }

    override fun trackEvent(traceId: String, conversationId: String, updateSource: Boolean) {
        IMSmartReplyAnalysis.scope.launch(
            block = TrackEventContinuation(conversationId, traceId, updateSource, null)
        )
    }

    override fun onMessagesLoaded(
        messages: List<ChatMessage2>?,
        result: Int,
        callback: LoadCallback2?
    ) {
        // A null list does nothing. Each AI auto-reply message that has a reply message id gets
        // that id stored as the "ai_reply_message_id" ext; the write is skipped if any service in
        // the chain is missing. System messages among them also clear the cached conversation's
        // pending reply.
        messages?.filter { SmartReplyMessageUtils.isAiAutoReply(it) }?.forEach { message ->
            val replyMessageId = ReplyLatencyUtils.getReplyMessageId(message)
            if (replyMessageId != null) {
                val counter = CoreProxyServices.get()
                    ?.getBusinessService(ImBusinessType.TIKTOK_SOCIAL_IM)
                    ?.getConversationCounter()
                counter?.setMessageExt(message.uuid, message.conversationId, "ai_reply_message_id", replyMessageId)
            }
            if (MessageTypeUtils.isSystemMessage(message)) {
                CacheStore2.getConversationModel(message.conversationId)?.setPendingReply(null)
            }
        }
    }

    override fun showReplyPanel(context: Context, message: ChatMessage2, fromLink: Boolean, traceId: String) {
        // A link source launches the variant without a context. The return keeps the context
        // variant from launching as well.
        if (fromLink) {
            CoroutineScope(Dispatchers.IO).launch(block = ShowPanelContinuation(message, traceId, null))
            return
        }
        CoroutineScope(Dispatchers.IO).launch(
            block = ShowPanelWithContextContinuation(context, message, traceId, null)
        )
    }

    /**
     * This and the listener callbacks below have empty bodies; among the listener callbacks, only
     * onMessagesLoaded acts on incoming messages.
     */
    override fun onMessagesChanged(oldMessages: List<ChatMessage2>, newMessages: List<ChatMessage2>) {}

    override fun onConversationUpdated(
        conversation: ChatConversation,
        messages: List<ChatMessage2>,
        metaInfo: Map<String, Map<String, String>>,
        source: Int
    ) {}

    override fun onSyncFinished(messages: List<ChatMessage2>, syncStatus: ReadState) {}

    override fun getAbilityProvider(): KClass<out AssemHost> {
        return AiReplySingleChatAbilityAssem::class
    }

    /**
     * Does nothing; clearCaches is where cached smart-reply state is cleared.
     */
    override fun release() {}

    override fun getUiProvider(): KClass<out UIContentAssem> {
        return IMSuggestedReplyAssem::class
    }

    override fun onMessageEdited(message: ChatMessage2) {}

    override fun onMessageTyping(conversationId: String) {}

    override fun onMessageAdded(messages: List<ChatMessage2>, isFromSync: Boolean) {}

    override fun onMessageRead(message: ChatMessage2, readType: Int) {}

    override fun onMessageStatusChanged(message: ChatMessage2) {}

    override fun onAddListener(listener: MessageListener) {}

    override fun onMessageChanged(updateType: Int, changeSource: MessageChangeSource, message: ChatMessage2) {}

    override fun onMessageSent(message: ChatMessage2, success: Boolean) {}

    override fun onConversationChanged(conversation: ChatConversation, reason: Int, change: ConversationChange) {}

    override fun onMessageRemoved(messages: List<ChatMessage2>) {}

    override fun onBootFinish() {}

    override fun onUpdate(
        conversation: ChatConversation,
        message: ChatMessage2,
        oldResources: Map<String, List<MediaPart>>,
        newResources: Map<String, List<MediaPart>>,
        uIndex: Long?,
        lastReadTime: Long?
    ) {}

    override fun onRemoveListener(listener: MessageListener) {}

    override fun onReplyClick(replyCount: Int, resourceType: String, resourceIds: List<*>, version: Long?) {}

    override fun onMessageDeleted(message: ChatMessage2) {}
}
