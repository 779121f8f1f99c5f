/*
 * View model behind a chat message list. It builds a MessageListState from the session's
 * SessionInfo and the message store. When prepared, it subscribes to the conversation's updates
 * and recomputes input availability on each state emission. It also exposes read-only loading-more
 * and refreshing flags. The feature-flag value, fixed at construction, picks one path for both
 * session info and the repository: Kotlin lazy delegates when negative, hand-cached fields
 * otherwise.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist

import app.ui.ChatContext
import app.ui.ConversationChecker
import app.ui.DisposableBag
import app.ui.EventBinder
import app.ui.FeatureFlags
import app.ui.IMMessage
import app.ui.ImMessageStore
import app.ui.LazyValue
import app.ui.ListItem2
import app.ui.MessageEventCallback
import app.ui.MessageListState
import app.ui.ObsoleteMarker
import app.ui.SchedulerProvider
import app.ui.SubscriptionConfigs
import app.ui.ViewModelContextProvider
import app.ui.ViewState
import app.ui.getOrNull
import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository
import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.repository.IMConversationRepositoryProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@ObsoleteMarker
internal class MessageListViewModel : IIMessageListViewModel() {

    // Negative values read through the lazy delegates, other values through the cached fields
    private val lazyFlag = FeatureFlags.imMessageListViewModelLifecycle

    /**
     * Resolves the ChatContext from this view model's context; both session-info paths read from
     * it.
     */
    private val sessionInfoHolder = LazyValue<ChatContext>(true, ViewModelContextProvider(this, ChatContext::class.java, null))

    /**
     * Created only when the flag is negative, so the !! in the getter is safe to reach only under
     * the same check. The flag is a val and cannot change between the two.
     */
    private val sessionInfoLazy: Lazy<SessionInfo?>? =
        if (lazyFlag < 0) lazy { sessionInfoHolder.value?.sessionInfo } else null

    private var cachedSessionInfo: SessionInfo? = null

    val sessionInfo: SessionInfo?
        get() {
            // The lazy path keeps its first result, even null. The cached path below stores null
            // as well, but it asks the holder again on the next read, so a session that appears
            // later is still picked up.
            if (lazyFlag < 0) {
                return sessionInfoLazy!!.value
            }
            var info = cachedSessionInfo
            if (info == null) {
                info = sessionInfoHolder.value?.sessionInfo
                cachedSessionInfo = info
            }
            return info
        }

    override fun defaultState(): ViewState {
        // When there is no store or no stored message for the conversation, `more` defaults to
        // true. The last three positional arguments start with two empty lists and false.
        return MessageListState(
            isRiskConversation = sessionInfo?.isHighRiskConversation() ?: false,
            isUnsecConversation = sessionInfo?.isMediaMsgMasking() ?: false,
            isInputEnabled = isInputEnabled(),
            menuItems = null,
            more = ImMessageStore.getOrNull()?.findMessage(sessionInfo?.conversationId)?.hasMore() ?: true,
            emptyList(),
            emptyList(),
            false
        )
    }

    private val subscriptions = DisposableBag()

    private val scheduler = SchedulerProvider.background()

    /**
     * Disposing the bag ends the conversation subscription added in onPrepared.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
    }

    override fun onPrepared() {
        super.onPrepared()
        // With no session info, no conversation subscription is made, but the input-state
        // subscription below is still set up.
        sessionInfo?.let { info ->
            subscriptions.add(
                EventBinder.bind(
                    conversationRepository_
                        .getConversation(info.conversationId)
                        .subscribeOn(scheduler),
                    EventBinder.defaultOnError,
                    EventBinder.defaultOnComplete,
                    MessageEventCallback(this)
                )
            )
        }
        // Each emission recomputes isInputEnabled into the state, so changes in membership,
        // blocking or request status reach the input bar.
        subscribeInternal(SubscriptionConfigs.defaultConfig()) {
            setState {
                (this as MessageListState).copy(isInputEnabled = this@MessageListViewModel.isInputEnabled())
            }
        }
    }

    private val conversationRepositoryLazy: Lazy<ConversationRepository>? =
        if (lazyFlag < 0) lazy { IMConversationRepositoryProvider().getRepository() } else null

    private var conversationRepository: ConversationRepository? = null

    @Volatile
    private var conversationRepositoryProvider: IMConversationRepositoryProvider? = null

    /**
     * Callers see only the read-only StateFlow, so only this view model can change the flag.
     */
    private val moreLoadingState = MutableStateFlow(false)
    private val moreLoadingFlow = moreLoadingState.asStateFlow()
    override fun observeMoreLoading(): StateFlow<Boolean> {
        return moreLoadingFlow
    }

    override fun startLoadingMore() {
        moreLoadingState.value = true
    }

    private val refreshingState = MutableStateFlow(false)
    private val refreshingFlow = refreshingState.asStateFlow()
    override fun observeRefreshing(): StateFlow<Boolean> {
        return refreshingFlow
    }

    override fun startRefreshing() {
        refreshingState.value = true
    }

    /**
     * Tags whose membership drives the early branches of isInputEnabled; updateSelectedTag pushes
     * a recomputed value into the state after every change.
     */
    private val selectedTags = mutableSetOf<String>()
    override fun updateSelectedTag(tag: String, selected: Boolean) {
        if (selected) {
            selectedTags.remove(tag)
        } else {
            selectedTags.add(tag)
        }
        setState {
            (this as MessageListState).copy(
                isInputEnabled = this@MessageListViewModel.isInputEnabled()
            )
        }
    }

    override fun setMenuItems(items: List<ListItem2>?) {
        setState { (this as MessageListState).copy(menuItems = items) }
    }

    @ObsoleteMarker
    override fun setMessages(messages: List<IMMessage>?) {
        setState { (this as MessageListState).copy(messages = messages ?: emptyList()) }
    }

    /**
     * Checks run in a fixed order and the first match wins. With no stored message or no session,
     * input is on. If exactly one tag, "notice", is selected, the result depends on eligibility,
     * smart-reply visibility and blocking. Any other non-empty tag set turns input off, as do a
     * dissolved conversation or a report page. After that, bot chats return true, group chats
     * return membership, and single chats apply request and block rules.
     */
    fun isInputEnabled(): Boolean {
        val store = ImMessageStore.getOrNull()
        val bp = store?.findMessage(sessionInfo?.conversationId)
        if (bp == null) {
            return true
        }
        val info = sessionInfo ?: return true

        if (selectedTags.size == 1 && selectedTags.first() == "notice") {
            val service = IMSmartReplyServiceAPI.getService()

            val isBlocked = sessionInfo?.getSingleChatFromUser()?.isBlock() == true

            return ConversationChecker.isEligible(bp)
                    && service.isVisibleFor(bp) && !isBlocked
        }

        if (selectedTags.isNotEmpty()) {
            return false
        }

        if (bp.isDissolved) {
            return false
        }
        val sInfo = sessionInfo ?: return false
        if (sInfo.isReportPage()) {
            return false
        }

        if (sInfo.isBotChat()) {
            return true
        }

        if (sInfo.isGroupChat()) {
            return bp.isMember
        }

        // Example: a single chat that is not pending and not eligible skips the inner block, so a
        // blocked user gives false and an unblocked one gives true. Pending with no smart-reply
        // match gives false.
        if (sInfo.isSingleChat()) {
            val pending = IChatRequestRepository.getRepository()?.isPending(info.conversationId) == true
            val user = sInfo.getSingleChatFromUser()
            val isBlocked = user?.isBlock() == true
            if (pending || ConversationChecker.isEligible(bp)) {
                val service = IMSmartReplyServiceAPI.getService()
                if (service.isVisibleFor(bp) || service.shouldSkip(bp)) {
                    return !isBlocked
                }
                if (pending) {
                    return false
                }
            }
            // When user is null, isBlocked is already false, so both branches give the same
            // result.
            return if (user == null) true else !isBlocked
        }

        return true
    }

    /**
     * On the cached path, the provider is created at most once under a lock on this. The
     * repository is then stored in a field after its first fetch.
     */
    private val conversationRepository_: ConversationRepository
        get() {
            if (lazyFlag < 0) {
                return conversationRepositoryLazy!!.value
            }

            return conversationRepository ?: run { (conversationRepositoryProvider ?: synchronized(this) { conversationRepositoryProvider ?: IMConversationRepositoryProvider().also { conversationRepositoryProvider = it } }).getRepository().also { conversationRepository = it } }
        }

}
