/*
 * Holds the profile item's state for a chat screen. Session info, chat type and conversation id
 * are resolved lazily. When prepared, it reads the conversation's pinned flag and registers a
 * conversation listener, and it unregisters that listener when cleared. refreshRelationLabel
 * stores the given user in state and starts at most one relation-label request per view model
 * instance. That request is a coroutine given the service, the uid, this view model and the user.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem

import app.ui.ChatContext
import app.ui.ChatTypeMapper
import app.ui.ConversationFlag
import app.ui.CoroutineLauncher
import app.ui.FeatureFlags
import app.ui.ImBizType
import app.ui.ImChannelRegistry
import app.ui.ImMessageStore
import app.ui.LazyFactory4
import app.ui.ParamMap
import app.ui.ProfileItemListener
import app.ui.ProfileItemVMState
import app.ui.RelationLabelServiceHolder
import app.ui.ServiceLocator15
import app.ui.StateObserver
import app.ui.TryGetRelationLabelCoroutine
import app.ui.VMSupervisorLookup
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMRelationLabelInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.service.IMRelationLabelService
import kotlin.jvm.internal.AwS524S0100000_21_I1

class ProfileItemViewModel : AssemViewModel<ProfileItemVMState>() {

    @JvmField
    var relationLabelInfo: IMRelationLabelInfo? = null

    // 是否不需要再请求
    @JvmField
    var isLabelRequestSkipped: Boolean = false

    // 是否已经发起过请求
    @JvmField
    var isLabelRequestStarted: Boolean = false

    /** 会话是否置顶  */
    @JvmField
    var isConversationPinned: Boolean = false

    @JvmField
    var isMutualFollow: Boolean = false

    @JvmField
    var isFollowing: Boolean = false

    @JvmField
    var isBlocked: Boolean = false

    @JvmField
    val chatEventHolder = StateObserver<ChatContext>(true, VMSupervisorLookup(this, ChatContext::class.java, null))

    @JvmField
    val sessionInfoLazy = LazyFactory4.create(AwS524S0100000_21_I1(this, 414))

    @JvmField
    val chatTypeLazy = LazyFactory4.create(AwS524S0100000_21_I1(this, 412))

    @JvmField
    val conversationIdLazy = LazyFactory4.create(AwS524S0100000_21_I1(this, 413))

    @JvmField
    val conversationListener = ProfileItemListener(this)

    override fun defaultState() = ProfileItemVMState(0)

    val conversationId: String?
        get() = conversationIdLazy.value as String?

    fun getTrackParams() = ParamMap<String, Any?>().also {
        // previous_page is null when there is no session info, and to_user_id is added only when
        // the session has a single-chat from-user id, so that key may be absent.
        it["previous_page"] = sessionInfo?.enterFromForMob
        it["enter_from"] = "chat"
        // The lazy chat type is read as a Number and converted to its external string form.
        it["chat_type"] = ChatTypeMapper.toExternalString((chatTypeLazy.value as Number).toInt())
        it["conversation_id"] = conversationId
        sessionInfo?.singleChatFromUserId?.let { userID ->
            it["to_user_id"] = userID
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Mirrors the addListener in onPrepared so the listener does not stay registered on the
        // channel after the view model is cleared.
        ImChannelRegistry.get(ImBizType.TIKTOK_SOCIAL_IM)?.removeListener(
            conversationListener
        )
    }

    override fun onPrepared() {
        super.onPrepared()
        // Evaluates to false when the store, the conversation or the pinned check yields null.
        isConversationPinned = ServiceLocator15.get(ImMessageStore.Companion)
            ?.getConversation(conversationId)
            ?.let { ConversationFlag.isPinned(it) } ?: false
        val user = getState().user
        setState { copy(user = user) }
        ImChannelRegistry.get(ImBizType.TIKTOK_SOCIAL_IM)?.addListener(
            conversationListener
        )
    }

    val sessionInfo: SessionInfo?
        get() = sessionInfoLazy.value as SessionInfo?

    fun refreshRelationLabel(user: IMUser?) {
        // A null user changes nothing and does not count as a request.
        if (user == null) return
        // The user is stored before the guard, so repeat calls still update it while the earlier
        // label result is kept.
        setState {
            copy(user = user)
        }
        // has requested
        if (isLabelRequestStarted || isLabelRequestSkipped) {
            // reuse relationLabelInfo
            return
        }

        val relationLabelService: IMRelationLabelService? = RelationLabelServiceHolder.instance.value
        val uid = user.uid
        // Set before the checks, so even a skipped attempt blocks every later request.
        isLabelRequestStarted = true
        // The request goes ahead only if the group is 1 or 3, the uid is non-empty and the service
        // exists. For example, if relationLabelGroup() returns 2, the request is marked skipped.
        if (!(FeatureFlags.relationLabelGroup() == 1 || FeatureFlags.relationLabelGroup() == 3) ||
            uid.isNullOrEmpty() || relationLabelService == null
        ) {
            // ab off, uid is empty or no service
            isLabelRequestSkipped = true
            setState {
                copy(user = user)
            }
            return
        }

        // Runs in assemVMScope, taking the service, the uid, this view model and the user.
        CoroutineLauncher.launch(
            assemVMScope, null, null,
            TryGetRelationLabelCoroutine(relationLabelService, uid, this, user, null), 3
        )
    }
}
