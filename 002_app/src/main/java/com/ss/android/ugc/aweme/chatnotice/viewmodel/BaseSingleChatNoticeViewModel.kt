/*
 * Base view model for one chat's notice area: it holds a ChatNoticeViewState and reacts to session
 * info, lists of notice structs and UI events. Session info comes from sessionStateHolder and is
 * cached once by sessionInfoLazy, and most entry points return early when it is missing. The chat
 * request state moves from incoming notices into a stored notice code for each conversation, the
 * conversation record, the chat request repository and the notice flow engine, which picks a
 * banner, a blocker or a cleared notice. Request tasks check the repository first so the same
 * state is not shown twice, and coroutine work is launched on viewModelScope through block
 * objects.
 */
package com.ss.android.ugc.aweme.chatnotice.viewmodel

import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine
import com.ss.android.ugc.aweme.im.saas.host.api.feature.privacy.PrivacySettingsFeature
import com.ss.android.ugc.aweme.im.service.service.IMatchedFriendsAnalytics
import app.ActionEventBlock
import app.AsyncRequestStateConfig
import app.ui.B2CRequestBody
import app.ChatActionEvent
import app.ChatCard
import app.ChatEvent
import app.ChatNoticeStateOwner
import app.ChatNoticeViewState
import app.ChatRefreshEvent
import app.ChatRequestNoticeConfig
import app.ChatRequestState
import app.ChatRequestStateClearBlock
import app.ui.ConversationChecker
import app.DmConfigProvider
import app.ExceptionScope
import app.ui.ImMessageStore
import app.ImRuntimeProvider
import app.LazyFactory
import app.LazyInitConfig
import app.ui.NoticeType
import app.PrivacySettingsCheckBlock
import app.RefreshEventBlock
import app.ui.RequestStateUpdateEvent
import app.ServiceLocator
import app.SessionState
import app.StateHolder
import app.StateHolderFactory
import app.StoredNoticeCodeQuery
import app.StoredNoticeCodeUpdate
import app.StringBuilderUtils
import app.StringUtils
import app.UpdateRequestStatesBlock
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

abstract class BaseSingleChatNoticeViewModel(val chatNoticeFlowEngine: IChatNoticeFlowEngine) :
    AssemViewModel<ChatNoticeViewState>(), ChatNoticeStateOwner {

    val analytics: IMatchedFriendsAnalytics = IMatchedFriendsAnalytics.get()

    val chatRequestRepository: IChatRequestRepository? =
        IChatRequestRepository.get()

    /**
     * Chooses the privacy settings strategy: a negative value uses privacySettingsLazy, and any
     * other value fills privacySettings on the first checkPrivacySettings call.
     */
    val featureValue: Int = LazyInitConfig.MODE

    val sessionStateHolder = StateHolder(true, StateHolderFactory(this, SessionState::class.java, null))

    /**
     * Kotlin lazy runs this block once, so later changes to the holder's sessionInfo are not seen
     * through getSessionInfo.
     */
    val sessionInfoLazy: kotlin.Lazy<B2CRequestBody?> = lazy {
        sessionStateHolder.value.sessionInfo
    }

    // featureValue < 0 时通过 lazy 获取隐私设置，否则首次使用时获取并缓存到 privacySettings
    val privacySettingsLazy: kotlin.Lazy<PrivacySettingsFeature>? =
        if (featureValue < 0) {
            LazyFactory.create { IMProxy.get().imPrivacySettings }
        } else null

    /**
     * Filled only when featureValue >= 0, by checkPrivacySettings, and kept for every later call.
     */
    var privacySettings: PrivacySettingsFeature? = null

    val exceptionScope = ExceptionScope(CoroutineExceptionHandler)

    val settingsDelegate = lazy {
        EventBus.getDefault()
    }

    /**
     * Null until runRequestTask finishes once, and then the type whose task was last handed to
     * showRequestTask.
     */
    var lastRequestState: NoticeType? = null

    var requestStateChecked = false

    /**
     * Both the default and the reset state are ChatNoticeViewState(0), so resetState returns to
     * the initial state and clears flags such as isMinorProtected.
     */
    final override fun defaultState(): ChatNoticeViewState {
        return ChatNoticeViewState(0)
    }

    final override fun resetState() {
        setState { ChatNoticeViewState(0) }
    }

    fun getSessionInfo(): B2CRequestBody? {
        return sessionInfoLazy.value
    }

    /**
     * Returns at once. The given codes are handled later inside the launched block, so the state
     * is not updated when this call returns.
     */
    fun updateRequestStates(vararg statesCodes: NoticeType) {
        viewModelScope.launch(block = UpdateRequestStatesBlock(this, statesCodes, null))
    }

    fun checkPrivacySettings() {
        // When featureValue < 0, privacySettingsLazy was built non-null, so the !! holds.
        // Otherwise the settings are read once through IMProxy and cached.
        val privacySettings = if (featureValue < 0) {
            privacySettingsLazy!!.value
        } else {
            var cached = this.privacySettings
            if (cached == null) {
                cached = IMProxy.get().imPrivacySettings
                this.privacySettings = cached
            }
            cached
        }
        // The check coroutine starts only when the settings ask for it. Otherwise nothing is
        // launched.
        if (privacySettings.shouldCheck()) {
            viewModelScope.launch(block = PrivacySettingsCheckBlock(this, null))
        }
    }

    fun refreshMafUser() {
        val sessionInfo = getSessionInfo() ?: return
        val fromUser = sessionInfo.fromUser
        // A fromUser with followStatus 2 ends the call here, and the mafUser state keeps its
        // previous value.
        if (fromUser != null && fromUser.followStatus == 2) {
            return
        }
        // This is the from user's uid, or an empty string when that uid is missing.
        val toUid = sessionInfo.fromUser?.uid ?: ""
        val contactApi = IMContactApi.get()
        var mafUser: IMUser? = null
        if (contactApi != null) {
            val mafService = contactApi.imMafService
            if (mafService != null) {
                mafUser = mafService.getUser(toUid)
                if (mafUser != null) {
                    val recType = mafUser.recType
                    if (recType != null && StringUtils.isNotEmpty(recType)) {
                        // Only a non-empty recType is copied onto the session's
                        // singleChatFromUser, so an empty value never overwrites one that exists.
                        sessionInfo.singleChatFromUser?.recType = recType
                    }
                }
            }
        }
        // The state is set even when the contact API, the service or the user is missing, so a
        // failed lookup clears any earlier mafUser to null.
        setState { copy(mafUser = mafUser) }
    }

    /**
     * Returns the launched Job for refresh and action events. Any other event returns null and
     * does nothing.
     */
    fun handleUiEvent(event: ChatEvent): Job? {
        return when (event) {
            is ChatRefreshEvent -> viewModelScope.launch(block = RefreshEventBlock(this, null))
            is ChatActionEvent -> viewModelScope.launch(block = ActionEventBlock(this, event, null))
            else -> null
        }
    }

    suspend fun handleChatRequestStateNotice(
        statuses: List<IMNoticeMsgStruct>,
        emitBlockerTask: suspend (ChatCard) -> Unit
    ) {
        val info = getSessionInfo() ?: return
        val cid = info.conversationId ?: return
        // Only the first struct with this code counts, so code is either "chat_request_state" or
        // null. A non-null code means the conversation has a pending chat request.
        val statusStruct =
            statuses.find { it.noticeCode == "chat_request_state" }
        val code = statusStruct?.noticeCode
        val queryAsync = AsyncRequestStateConfig.enabled.value
        // The previously stored code is read on the IO dispatcher when async querying is on, and
        // synchronously otherwise.
        val oldCode = if (queryAsync) {
            withContext(Dispatchers.IO, StoredNoticeCodeQuery(cid, null))
        } else {
            ImRuntimeProvider.queryString(
                cid,
                "request_state_to_chat_notice_code"
            )
        }
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("handleChatRequestStateNotice: convId=").append(cid)
                .append(", stateCode=").append(code).append(", oldCode=").append(oldCode)
        )
        val messageStore = ServiceLocator.get(ImMessageStore)
        val conversation = messageStore?.findMessage(cid)
        // In async mode the conversation record is compared with its own key and saved whenever it
        // differs, whatever the stored code holds.
        if (queryAsync) {
            val oldKey = if (conversation != null) {
                ConversationChecker.getKey(conversation)
            } else {
                null
            }
            if (oldKey != code) {
                ConversationChecker.saveNotice(conversation, code)
            }
        }
        // Null and empty count as equal. For example, oldCode "" with code null writes nothing,
        // while oldCode null with code "chat_request_state" stores the new code.
        if ((oldCode ?: "") != (code ?: "")) {
            // The store write runs on IO and is not awaited. The RequestStateUpdateEvent below is
            // posted whether or not anything changed.
            viewModelScope.launch(Dispatchers.IO, block = StoredNoticeCodeUpdate(cid, code, null))
            if (!queryAsync) {
                ConversationChecker.saveNotice(conversation, code)
            }
        }
        EventBus.getDefault().LJIILL(RequestStateUpdateEvent(cid))
        // With a request present, the repository is marked. A non-empty content context with DM
        // config on shows the context banner and skips the blocker.
        if (code != null) {
            chatRequestRepository?.updateState(cid, ChatRequestState.CHAT_REQUEST_STATE)
            if (DmConfigProvider.isEnabled()) {
                val contextText = getSessionInfo()?.contentContext
                if (StringUtils.isNotEmpty(contextText)) {
                    chatNoticeFlowEngine.dispatch(NoticeType.DM_CONTEXT_BANNER.toTask())
                    return
                }
            }
            emitBlockerTask(NoticeType.CHAT_REQUEST_BLOCKER.toTask())
        } else {
            // With no request notice, the engine is told the request state was cleared.
            chatNoticeFlowEngine.sendNotice(
                true,
                "chat_request_state_cleared",
                ChatRequestStateClearBlock(null)
            )
        }
    }

    suspend fun dispatchRequestEvent(action: String, showRequestTask: suspend (ChatCard) -> Boolean) {
        // Only these two action strings run a task. Any other action returns without touching any
        // state.
        val type = when (action) {
            "chat_request_sent" -> NoticeType.CHAT_REQUEST_SENT
            "chat_request_start" -> NoticeType.CHAT_REQUEST_START
            else -> return
        }
        runRequestTask(type, showRequestTask)
    }

    suspend fun runRequestTask(type: NoticeType, showRequestTask: suspend (ChatCard) -> Boolean) {
        fun updateRequestStateToLatest(type: NoticeType) {
            lastRequestState = type
        }
        val info = getSessionInfo() ?: return
        if (chatRequestRepository != null) {
            // If the stored repository state already maps to the requested type, the call stops
            // before anything is updated. NOT_CHAT_REQUEST and CHAT_REQUEST_STATE map to null, so
            // they never stop it.
            chatRequestRepository.queryState(info.conversationId)?.let {
                val queryType = when (it) {
                    ChatRequestState.START_REQUEST -> NoticeType.CHAT_REQUEST_START
                    ChatRequestState.REQUEST_SENT -> NoticeType.CHAT_REQUEST_SENT
                    ChatRequestState.NOT_CHAT_REQUEST, ChatRequestState.CHAT_REQUEST_STATE -> null
                }
                // 已处于相同的请求状态，无需重复展示
                if (queryType == type) {
                    return
                }
            }
        }

        // With the request notice config on, only CHAT_REQUEST_START is passed to
        // updateRequestStates. Otherwise both codes are passed.
        if (ChatRequestNoticeConfig.enabled.value) {
            updateRequestStates(NoticeType.CHAT_REQUEST_START)
        } else {
            updateRequestStates(NoticeType.CHAT_REQUEST_START, NoticeType.CHAT_REQUEST_SENT)
        }
        // Types other than START and SENT are stored as NOT_CHAT_REQUEST. Calls from
        // dispatchRequestEvent only ever pass START or SENT.
        chatRequestRepository?.updateState(
            info.conversationId,
            when (type) {
                NoticeType.CHAT_REQUEST_START -> ChatRequestState.START_REQUEST
                NoticeType.CHAT_REQUEST_SENT -> ChatRequestState.REQUEST_SENT
                else -> ChatRequestState.NOT_CHAT_REQUEST
            }
        )
        val task = type.toTask()
        // The Boolean result is ignored, and lastRequestState is updated once the task returns,
        // whether or not it was shown.
        showRequestTask(task)
        updateRequestStateToLatest(type)
    }

    fun checkMinorProtection(statuses: List<IMNoticeMsgStruct>) {
        // Only sets the flag to true. It is cleared only by resetState, so a later list without
        // this notice leaves it set.
        statuses.find { it.noticeCode == "minor_protection" }
            ?.let {
                setState { copy(isMinorProtected = true) }
            }
    }
}
