/*
 * Backs the group chat screen: it builds the initial GroupChatState from the stored conversation
 * and keeps member lists and the group's access criteria up to date. onPrepared registers this
 * object with MemberRoleRepo for member changes, then runs loadConversation either at once or only
 * after the callback's onReady. loadConversation fetches messages when the store has no
 * conversation yet, refreshes the group, queries the owner's profile for fan groups and finishes
 * with refreshAccessCriteria. The accessCriteria field holds the last value read from the
 * conversation's ext map, and GroupAccessApi.syncAccessCriteria is called when a qualifying public
 * group is seen.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group

import androidx.lifecycle.viewModelScope
import app.ui.ChatContext
import app.ui.ChatMergeAnalyticsDefault
import app.ui.ContactApiProvider
import app.ui.Conversation
import app.ui.ConversationCallback
import app.ui.ConversationInfo2
import app.ui.ConversationRegistrar
import app.ui.ConversationType
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.GroupAccessApi
import app.ui.GroupAccessState
import app.ui.GroupCallback
import app.ui.GroupChatChecker
import app.ui.GroupChatState
import app.ui.GroupSessionInfo
import app.ui.GroupTypeUtils
import app.ui.ImMessageStore
import app.ui.LazyFactory4
import app.ui.LazyLookup
import app.ui.LazyValue
import app.ui.LoadAccessCriteriaJob
import app.ui.LoadGate
import app.ui.LongParser
import app.ui.MemberRoleRepo
import app.ui.RefreshCallback
import app.ui.ScopedLookup
import app.ui.ServiceLocator
import app.ui.SmartReplyListener
import app.ui.ValueHolder5
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics

class GroupChatVM(val callback: GroupCallback? = null) : AssemViewModel<ViewState>(), SmartReplyListener {

    val accessState = LazyLookup<GroupAccessState>(
        true,
        ScopedLookup(this, GroupAccessState::class.java, null)
    )

    var accessCriteria: String? = null

    /**
     * Resolves the scope's ChatContext and keeps its session info only if it is a
     * GroupSessionInfo; any other session type yields null, which turns off every
     * sessionInfo-gated step below.
     */
    private val sessionInfoHolder: LazyValue<GroupSessionInfo?> = LazyFactory4.lazy {
        LazyLookup<ChatContext>(true, ScopedLookup(this, ChatContext::class.java, null))
            .value?.sessionInfo as? GroupSessionInfo
    }

    /**
     * The conversation may not be in the store yet, so each value is derived from a possibly null
     * conversation and isMute falls back to false.
     */
    override fun defaultState(): ViewState {
        val nickName = ChatMergeAnalyticsDefault.instance.getOwnerName(conversation)
        val senderId = ChatMergeAnalyticsDefault.instance.getOwnerUid(conversation)
        val valueHolder = ValueHolder5(false)
        val isSpecialGroup = GroupTypeUtils.isSpecialGroupById(conversation?.conversationId)
        val ownerVisible = ChatMergeAnalyticsDefault.instance.isOwnerVisible(conversation)
        val isMute = conversation?.isMute ?: false
        val memberIds = conversation?.memberIds
        return GroupChatState(
            nickName,
            senderId,
            valueHolder,
            ownerVisible,
            isSpecialGroup,
            isMute,
            null,
            memberIds,
            null,
            null
        )
    }

    fun loadConversation() {
        // The optional access-criteria job runs on an IO scope that is separate from
        // viewModelScope.
        if (LoadGate.isEnabled()) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.io),
                block = LoadAccessCriteriaJob(this, null)
            )
        }
        if (conversation == null) {
            // Messages are fetched only when the conversation id parses as a long; the loaded
            // conversation then goes through updateAccessCriteria, which covers the case where
            // refreshAccessCriteria below returned early for lack of a conversation.
            sessionInfo?.conversationId?.let { LongParser.parseOrNull(it) }?.let {
                ServiceLocator.get(ImMessageStore.instance)?.fetchMessages(
                    sessionInfo?.conversationId,
                    it,
                    ConversationType.GROUP,
                    ConversationCallback { loaded -> updateAccessCriteria(loaded) }
                )
            }
        }
        sessionInfo?.conversationId?.let {
            val api = IMGroupChatApi.instance.getChatApi<GroupChatChecker>()
            api?.refreshGroup(it)
        }
        // With no stored conversation a null id is passed, and the owner query below also gets a
        // null uid string.
        if (GroupTypeUtils.isFanGroupById(conversation?.conversationId)) {
            IMContactApi.instance.let {
                ContactApiProvider.getApi()?.getUserRepository()
            }?.let {
                it.queryUserInfo(
                    RefreshCallback(this),
                    ChatMergeAnalyticsDefault.getOwnerLongId(conversation)
                        ?.toString(), null, "im_chat", true
                )
            }
        }
        // Runs last and reads the store's current conversation, so it returns early when the fetch
        // above has not finished.
        refreshAccessCriteria()
    }

    override fun onPrepared() {
        super.onPrepared()
        conversation?.let {
            IMGroupChatDetailAnalytics.currentConversationId = it.conversationId
        }
        // Registration needs a session id; without one onMembersChanged never fires for this view
        // model.
        sessionInfo?.conversationId?.let {
            ConversationRegistrar.register(
                MemberRoleRepo.instance,
                it,
                this
            )
        }
        // With a callback, loading waits until onReady runs the lambda; without one it starts
        // immediately.
        if (callback != null) {
            callback.onReady { loadConversation() }
        } else {
            loadConversation()
        }
    }

    fun updateAccessCriteria(conversation: Conversation) {
        // Syncing requires a non-temp public group whose owner is visible; visibility is checked
        // on the stored conversation, not on the argument.
        if (conversation.isTemp || !GroupTypeUtils.instance.isPublicGroupById(conversation.conversationId) || !ChatMergeAnalyticsDefault.instance.isOwnerVisible(
                this@GroupChatVM.conversation
            )
        ) {
            return
        }
        // The access criteria of a group is kept in the conversation's ext map
        val newAccessCriteria =
            conversation.coreInfo?.ext?.get("a:access_criteria") ?: ""
        // Syncs only on change; because accessCriteria starts null, the first qualifying call
        // always syncs.
        if (newAccessCriteria != accessCriteria) {
            accessCriteria = newAccessCriteria
            val a6a = IMGroupChatApi.instance.getChatApi<GroupAccessApi>()
            a6a?.syncAccessCriteria(conversation, viewModelScope)
        }
    }

    /**
     * Unlike updateAccessCriteria, this stores the value before the owner visibility check and
     * syncs even when the value is unchanged, and the public-group check uses the session's id.
     */
    fun refreshAccessCriteria() {
        val conv = conversation ?: return
        if (conv.isTemp) return
        val convId = sessionInfo?.conversationId ?: return
        if (!GroupTypeUtils.instance.isPublicGroupById(convId)) return
        val newAccessCriteria =
            conv.coreInfo?.ext?.get("a:access_criteria") ?: ""
        accessCriteria = newAccessCriteria
        if (!ChatMergeAnalyticsDefault.instance.isOwnerVisible(this@GroupChatVM.conversation)) return
        val a6a = IMGroupChatApi.instance.getChatApi<GroupAccessApi>()
        a6a?.syncAccessCriteria(conv, viewModelScope)
    }

    override fun onMembersChanged(
        type: ConversationInfo2,
        conversationId: String,
        members: List<Any?>
    ) {
        // The cast holds because defaultState builds a GroupChatState; the new list replaces the
        // old one.
        setState { (this as GroupChatState).copy(conversationMembers = members) }
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onConversationIdChanged(conversationId: String) {
    }

    /**
     * Looked up again on every read, so it stays null until the store holds the conversation.
     */
    val conversation: Conversation?
        get() = sessionInfo?.conversationId?.let {
            ServiceLocator.get(ImMessageStore.instance)?.getConversation(it)
        }

    val sessionInfo: GroupSessionInfo? get() = sessionInfoHolder.value
}
