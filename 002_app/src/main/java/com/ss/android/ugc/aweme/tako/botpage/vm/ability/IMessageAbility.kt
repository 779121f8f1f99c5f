/*
 * Declares the message-handling contract layered on Ability2: sending several kinds of query,
 * reading and editing a message list, loading history and conversations, and registering
 * observers. No member has a body, so state, threading, call order and null handling are all left
 * to the implementer. Observers come in three shapes: observeX methods that take a lambda and
 * return nothing, add/remove listener pairs and single setters, and listenSendingState, which
 * hands back a ListenerHandle.
 */
package com.ss.android.ugc.aweme.tako.botpage.vm.ability

import android.content.Context
import androidx.lifecycle.LifecycleOwner

import app.ui.Ability2
import app.ui.CCLLineStrategy
import app.ui.CardAction
import app.ui.ListItem
import app.ui.ListenerHandle
import app.ui.MessageEvent
import app.ui.MessageListener
import app.ui.MessageObserver
import app.ui.MessageUpdate
import app.ui.NovelCallback
import app.ui.PageData
import app.ui.PageUpdate
import app.ui.ParamMap
import app.ui.ResultState
import app.ui.SendObserver
import app.ui.ValueStream

import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveActionItem
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.ccl.model.NovelStatus
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.BatchUpdateMessage
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.EntityIntro
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.SearchLandingPageResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMediaSendCard
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

import kotlin.jvm.internal.AwS598S0100000_33_I1
import kotlin.jvm.internal.AwS98S1200000_33_I1

import unnamed.ConversationRef
import unnamed.MessageBundle
import unnamed.ReplyCallback

interface IMessageAbility : Ability2 {
    fun resetState()

    /**
     * Nineteen parameters. Only quoted, questionType, source and fromSug are non-null. catchType
     * is an Int? although questionType is a plain Int. The three string maps are typed String to
     * String here, while sendMediaMessage takes star-projected maps.
     */
    fun sendImageQuery(
        query: String?,
        images: List<BaseImage>?,
        styles: List<ConvertStyleItem>?,
        quoted: Boolean,
        strategy: CCLLineStrategy?,
        questionType: Int,
        catchType: Int?,
        source: Int,
        questionId: String?,
        enterFrom: String?,
        extraParams: Map<String, String>?,
        trackParams: Map<String, String>?,
        fromSug: Boolean,
        extraRequestInfo: ExtraRequestInfo?,
        headers: Map<String, String>?,
        logParams: Map<String, String>?,
        botId: String?,
        referenceAskInfo: TakoReferenceAskInfo?,
        editAskInfo: TakoEditAskInfo?
    )

    /**
     * The id is nullable, so every implementation must choose a result for a null id.
     */
    fun containsMessage(messageId: String?): Boolean

    fun cancelRequest()

    /**
     * Returns nothing that could detach the action, unlike listenSendingState.
     */
    fun observeMessageUpdate(action: (MessageUpdate) -> Unit)

    fun isLoading(): Boolean

    fun updateQueryDraft(query: String?, clear: Boolean)

    /**
     * Pairs with removeMessageListener; both accept null.
     */
    fun addMessageListener(listener: MessageListener?)

    fun appendMessage(message: Message?)

    /**
     * Takes the old and new message together with two indexes; the interface sets no range or
     * order for fromIndex and toIndex.
     */
    fun replaceMessage(
        oldMessage: Message?,
        newMessage: Message?,
        fromIndex: Int,
        toIndex: Int,
        extraParams: Map<String, String>?,
        trackParams: Map<String, String>?
    )

    /**
     * Takes the same MessageUpdate type that observeMessageUpdate delivers to its action.
     */
    fun dispatchMessageUpdate(update: MessageUpdate?)

    fun setSendObserver(observer: SendObserver?)

    fun clearMessages()

    fun openActiveBot(context: Context, botItem: TakoActiveBotItem?, fromClick: Boolean)

    fun setAutoScroll(enabled: Boolean)

    fun selectSug(sug: TakoSug?)

    fun isMessageSending(messageId: String?): Boolean

    fun setPanelExpanded(expanded: Boolean)

    fun isMessageVisible(messageId: String?): Boolean

    fun getMessageById(messageId: String?): Message?

    fun observeTitle(action: (ResultState<String>) -> Unit)

    /**
     * Video and image are both nullable, so one call shape serves either medium. extraParams and
     * trackParams are Map<*, *>, which leaves their key and value types open.
     */
    fun sendMediaMessage(
        query: String?,
        video: BaseVideo?,
        image: BaseImage?,
        extraRequestInfo: ExtraRequestInfo?,
        extraParams: Map<*, *>?,
        paramMap: ParamMap?,
        questionType: Int,
        source: Int,
        catchType: Int?,
        questionId: String?,
        enterFrom: String?,
        botId: String?,
        trackParams: Map<*, *>?,
        editAskInfo: TakoEditAskInfo?,
        activeBotId: String?,
        retryCount: Int
    )

    fun setScrollOffset(offset: Int)

    fun markRead()

    fun updateQuery(query: String?, fromSug: Boolean)

    fun openConversation(context: Context, conversation: ConversationInfo?)

    fun loadMore()

    fun retryLastRequest()

    /**
     * Takes an AwS598S0100000_33_I1 rather than a Kotlin function type like the other observeX
     * methods.
     */
    fun observeHistoryLoaded(action: AwS598S0100000_33_I1)

    fun isCurrentConversation(conversation: ConversationInfo?): Boolean

    /**
     * Like doOnMessagesReady and doOnConversationReady, takes a deferred no-argument action; when
     * it runs is up to the implementer.
     */
    fun runAfterLoaded(action: () -> Unit)

    fun stopGenerating()

    fun removeMessageListener(listener: MessageListener?)

    fun updateMessage(message: Message?)

    fun observeLoading(action: (Boolean) -> Unit)

    fun resendMessage(message: Message?)

    /**
     * Receives both a single message and a list, so a caller can share one message or several.
     */
    fun shareMessages(context: Context, message: Message?, messages: List<Message>?, fromLongPress: Boolean)

    fun findQuestionOf(message: Message?): Message?

    fun getScrollPosition(): Int?

    fun doOnMessagesReady(action: () -> Unit)

    fun clearSug()

    fun getEnterParams(): TakoEnterParams?

    fun updateMessageContent(messageId: String?, content: String?)

    fun hasMoreHistory(): Boolean

    fun getLastMessage(): Message?

    fun onMessageRangeChanged(firstPosition: Int, lastPosition: Int, firstMessageId: String?, lastMessageId: String?)

    /**
     * One outcome callback for each case: error, empty, success. The owner may be null.
     */
    fun loadSearchLandingPage(
        owner: LifecycleOwner?,
        onError: (Throwable) -> Unit,
        onEmpty: () -> Unit,
        onSuccess: (SearchLandingPageResponse) -> Unit
    )

    fun setGenerating(generating: Boolean)

    fun observeSubConversationConfig(action: (SubConversationConfig) -> Unit)

    fun refreshConversation()

    /**
     * observeTitle, observePageData, observePageUpdate, observeClearResult and observeSendResult
     * all wrap their values in ResultState.
     */
    fun observePageData(action: (ResultState<PageData>) -> Unit)

    /**
     * The only registration method that returns a handle, and that handle is nullable.
     */
    fun listenSendingState(action: (Boolean) -> Unit): ListenerHandle?

    fun observePageUpdate(action: (ResultState<PageUpdate>) -> Unit)

    fun scrollToBottom()

    fun onMessageShown(message: Message?)

    fun getListItems(): List<ListItem>

    fun getMessagesByQuestion(questionId: String?): List<Message>

    fun doOnConversationReady(action: () -> Unit)

    fun switchConversation(conversation: ConversationInfo?)

    fun observeClearResult(action: (ResultState<Unit>) -> Unit)

    /**
     * Takes both a single BatchUpdateMessage and a list, a notify flag, and an optional
     * ReplyCallback.Listener.
     */
    fun batchUpdateMessages(
        message: BatchUpdateMessage?,
        messages: List<BatchUpdateMessage>?,
        notify: Boolean,
        listener: ReplyCallback.Listener?
    )

    /**
     * The predicate takes a non-null Message, although the anchor message passed in may be null.
     */
    fun findMessageBefore(message: Message?, predicate: (Message) -> Boolean): Message?

    fun onStayDuration(duration: Long)

    fun observeConversationId(action: (Long) -> Unit)

    fun removeMessage(messageId: String?)

    fun getSubConversationConfig(): SubConversationConfig?

    fun loadMessagesBefore(cursor: Long, callback: Function1<*, *>)

    fun stopStreaming()

    fun getCurrentSug(): TakoSug?

    fun setSugVisible(visible: Boolean)

    fun observeActiveAction(action: (TakoActiveActionItem) -> Unit)

    fun getConversationId(): String?

    fun observeActiveBot(action: (TakoActiveBotItem) -> Unit)

    fun observeUnreadCount(action: (Long) -> Unit)

    fun onMessageClicked(message: Message?)

    fun setInputHeight(height: Int)

    fun setBottomPadding(padding: Int)

    fun releaseResources()

    fun getMessages(): List<Message>

    /**
     * Headers are a star-projected map here, unlike the String maps in sendBotQuery. requestTime
     * and the AwS98S1200000_33_I1 callback may both be null.
     */
    fun sendRequest(
        query: String?,
        quoted: Boolean,
        strategy: CCLLineStrategy?,
        headers: Map<*, *>?,
        paramMap: ParamMap?,
        requestTime: Long?,
        callback: AwS98S1200000_33_I1?
    )

    fun loadHistory()

    fun reportError(code: Int, message: String?)

    fun observeGenerating(action: (Boolean) -> Unit)

    fun getAnswersOf(questionId: String?): List<Message>

    fun fetchConversation(conversationId: String?, conversationRef: ConversationRef?)

    /**
     * Results arrive through two separate callbacks, one for a TakoSug and one for an EntityIntro.
     */
    fun fetchEntityIntro(
        entityId: Long?,
        entityName: String?,
        source: String?,
        onSug: (TakoSug) -> Unit,
        onIntro: (EntityIntro) -> Unit,
        entityType: Int?
    )

    fun observeSendResult(action: (ResultState<String>) -> Unit)

    fun regenerateMessage(message: Message?, keepOld: Boolean, fromClick: Boolean)

    fun updateNovelStatus(status: NovelStatus?, callback: NovelCallback?)

    fun onMessageExposed(message: Message?)

    fun loadMessage(messageId: String?, callback: Function1<*, *>, refresh: Boolean, scrollTo: Boolean)

    /**
     * Gives a stream object for the same Boolean that observeGenerating delivers through a
     * callback.
     */
    fun getGeneratingFlow(): ValueStream<Boolean>

    fun setMessageExpanded(message: Message?, expanded: Boolean)

    fun setMessageObserver(observer: MessageObserver?)

    fun setMuted(muted: Boolean?)

    /**
     * The only suspend member, so it can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun awaitMessageBundle(): MessageBundle

    fun reportClick(
        eventName: String?,
        botId: String?,
        messageId: String?,
        questionId: String?,
        enterFrom: String?,
        extra: String?
    )

    fun sendMediaCard(
        card: TakoMediaSendCard?,
        extraParams: Map<String, String>?,
        trackParams: Map<String, String>?,
        logParams: Map<String, String>?,
        botId: String?,
        enterFrom: String?
    )

    fun resumeStreaming()

    fun setInputText(text: String?)

    fun switchActiveBot(botItem: TakoActiveBotItem?)

    fun handleCardAction(action: CardAction?, messageId: String?)

    fun setVisible(visible: Boolean)

    fun openSubConversation(context: Context, entranceInfo: SubConversationEntranceInfo?)

    fun sendFeedback(message: Message?, params: Map<String, String>?)

    fun handleMessageEvent(event: MessageEvent?, messageId: String?)

    /**
     * The widest send entry point. It carries an action item, a bot item and an activeBotId side
     * by side, plus retryCount, which sendImageQuery does not take.
     */
    fun sendBotQuery(
        query: String?,
        quoted: Boolean,
        strategy: CCLLineStrategy?,
        extraParams: Map<String, String>?,
        trackParams: Map<String, String>?,
        logParams: Map<String, String>?,
        actionItem: TakoActiveActionItem?,
        botItem: TakoActiveBotItem?,
        questionId: String?,
        questionType: Int,
        catchType: Int?,
        source: Int,
        retryCount: Int,
        extraRequestInfo: ExtraRequestInfo?,
        headers: Map<String, String>?,
        enterFrom: String?,
        referenceAskInfo: TakoReferenceAskInfo?,
        editAskInfo: TakoEditAskInfo?,
        activeBotId: String?
    )

    fun loadConversations(action: (List<ConversationInfo>) -> Unit)

    fun openLink(context: Context, url: String?, onOpened: () -> Unit)

    fun setErrorState(code: Int, message: String?)

    /**
     * Returns a plain count, next to getMessages, which returns the list itself.
     */
    fun getMessageCount(): Int
}
