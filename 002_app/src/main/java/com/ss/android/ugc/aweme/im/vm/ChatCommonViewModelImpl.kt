/*
 * Backs the common chat screen by reading session info from a shared ChatContext and exposing one
 * message flow that updateState writes and observers read. onPrepared registers for EventBus,
 * syncs the session or fetches the other participant, records analytics and active time, and tells
 * the bot bridge the conversation was entered. onCleared unregisters, clears the analytics session
 * and reports the exit to the bot bridge. While the instance is registered, onUserUpdate replaces
 * the session's sender when a matching user changes.
 */
package com.ss.android.ugc.aweme.im.vm

import app.ui.AnalyticsParams
import app.ui.AssemClass
import app.ui.AssemHost
import app.ui.BotServiceHolder
import app.ui.CardClickCallback
import app.ui.ChatApi
import app.ui.ChatContext
import app.ui.ChatSessionInfo
import app.ui.ChatSourceViewModel
import app.ui.ContactApiProvider
import app.ui.ConversationType3
import app.ui.CoroutineLauncher
import app.ui.FeatureFlags52
import app.ui.FollowStatusHelper2
import app.ui.IMAnalyticsUtilFactory
import app.ui.IMErrorUtilsHolder
import app.ui.IMSmartReplyServiceHolder
import app.ui.ImRuntimeBridge
import app.ui.KClassRef
import app.ui.LazyFactory
import app.ui.LazyFactory4
import app.ui.LightInteractionService
import app.ui.MutableStateFlow
import app.ui.MutableStateFlow2
import app.ui.RemindUsersViewHelperHolder
import app.ui.SessionSyncTask
import app.ui.StateFactory2
import app.ui.StateFlow2
import app.ui.StateFlowFactory
import app.ui.Subscribe
import app.ui.UserUpdateEvent
import app.ui.ViewModelLocator
import app.ui.ViewState

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils

import org.greenrobot.eventbus.EventBus

class ChatCommonViewModelImpl : ChatCommonViewModel() {

    private val mode = FeatureFlags52.mode

    val chatApi: ChatApi? = ContactApiProvider.get()?.getChatApi()

    private val errorUtils: IIMErrorUtils? = IMErrorUtilsHolder.get()

    private val analyticsUtil: IIMAnalyticsUtil? = IMAnalyticsUtilFactory.get()

    private val sessionHolder = StateFactory2(true, ViewModelLocator(this, ChatContext::class.java, null))

    override fun defaultState(): ViewState = ChatSourceViewModel(null, null, null, null)

    private val sessionInfoLazy = LazyFactory4.create {
        (sessionHolder.value as ChatContext?)?.sessionInfo
    }

    private var mutableMessageState: MutableStateFlow2<AssemClass<out AssemHost>?>? = null

    // A negative mode resolves the message flows lazily instead of caching them on first access.
    private val messageFlowLazy = if (mode < 0) LazyFactory.lazy {
        StateFlowFactory.create<AssemClass<out AssemHost>?>(null)
    } else null

    override val messageFlow: StateFlow2<AssemClass<out AssemHost>?>
        get() = if (mode < 0) messageStateLazy!!.value else (cachedMessageFlow ?: run {
            mutableMessageFlow
        }.also { cachedMessageFlow = it })

    private val messageStateLazy = if (mode < 0) LazyFactory.lazy {
        mutableMessageFlow
    } else null

    val sessionInfo: SessionInfo?
        get() = sessionInfoLazy.value as SessionInfo?

    val mutableMessageFlow: MutableStateFlow<AssemClass<out AssemHost>?>
        get() = if (mode < 0) messageFlowLazy!!.value else (mutableMessageState ?: run {
            StateFlowFactory.create<AssemClass<out AssemHost>?>(null)
        }.also { mutableMessageState = it })

    private var cachedMessageFlow: MutableStateFlow<AssemClass<out AssemHost>?>? = null

    override fun updateState(c: KClassRef<*>?) {
        this.mutableMessageFlow.value = c
    }

    override fun onPrepared() {
        super.onPrepared()
        // The check avoids registering an instance that is already registered, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val sessionInfo = this.sessionInfo

        if (sessionInfo is ChatSessionInfo) {
            sessionInfo.let { info ->
                if (IMSmartReplyServiceHolder.getService().isTextEligible(info.conversationId)) {
                    CoroutineLauncher.launch(assemVMScope, null, null, SessionSyncTask(ImRuntimeBridge.parseTimestamp(info.conversationId), info, this, null), 3)
                } else {
                    val fromUser: BaseContact? = info.fromUser
                    // Without a fromUser, the id comes from passing the conversation id through
                    // parseTimestamp.
                    val fromUserId = if (fromUser == null) ImRuntimeBridge.parseTimestamp(info.conversationId).toString() else fromUser.uid
                    val fromUserSecUid = fromUser?.secUid
                    if (!FollowStatusHelper2.isFollowUser(fromUserId)) {
                        chatApi?.fetchUser(CardClickCallback(this, info), fromUserId, fromUserSecUid, "im_chat", true)
                    }
                }
            }
        }

        analyticsUtil?.setSessionInfo(this.sessionInfo)
        // Active time is sent in seconds. When the platform service asks for local time, the local
        // clock is divided by 1000, so 12345678 ms becomes 12345; otherwise the server time from
        // AnalyticsParams is used.
        this.sessionInfo?.let { sessionInfo ->
            LightInteractionService.get()?.updateActiveTime(sessionInfo.conversationId, ConversationType3.CONVERSATION, pluggableSpiForReal(ILightInteractionPlatformService::class.java).let { lightInteractionPlatformService -> if (lightInteractionPlatformService != null && lightInteractionPlatformService.useLocalTime()) System.currentTimeMillis() / 1000 else AnalyticsParams.getInstance().serverTime })
            BotServiceHolder.get().bridgeService?.onEnterConversation(sessionInfo.conversationId)
        }
        // Any exception from this state push is caught and discarded, so onPrepared still
        // finishes.
        runCatching {
            setState { this }
        }.exceptionOrNull()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        // Resets the remind-users helper with -1 and clears the analytics session that onPrepared
        // set.
        RemindUsersViewHelperHolder.getHelper()?.update(-1)
        analyticsUtil?.setSessionInfo(null)
        sessionInfo?.let { sessionInfo ->
            BotServiceHolder.get().bridgeService?.onExitConversation(sessionInfo.conversationId)
        }
    }

    @Subscribe
    fun onUserUpdate(event: UserUpdateEvent) {
        // Only events for this single chat's sender are handled. The new user is stored on the
        // session, and a state update is pushed so observers read it again.
        if (event.user.uid == sessionInfo?.singleChatFromUserId) {
            (sessionInfo as? ChatSessionInfo)?.fromUser = event.user
            setState { event }
        }
    }

}
