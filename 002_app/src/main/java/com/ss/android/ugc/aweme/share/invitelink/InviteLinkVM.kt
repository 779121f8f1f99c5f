/*
 * Holds the state of the invite-link page and performs its actions. On preparation it registers a
 * conversation listener with the message store and loads invite info, showing any cached value
 * first and then the network result. Share actions log an analytics event and open the share flow
 * when the page status holds a short URL. The listener is removed again when the view model is
 * cleared.
 */
package com.ss.android.ugc.aweme.share.invitelink

import android.view.View
import app.ui.AssemLazyValue
import app.ui.ChannelValueProvider
import app.ui.ChatMergeAnalytics
import app.ui.Conversation
import app.ui.EmptyList2
import app.ui.ErrorUpdate
import app.ui.GroupInviteLinkHierarchyData
import app.ui.ImMessageStore
import app.ui.InviteInfoRepository
import app.ui.InviteLinkConversationListener
import app.ui.InviteLinkState
import app.ui.LoadingUpdate
import app.ui.ServiceLocator15
import app.ui.StringResolver3
import app.ui.SuccessUpdate
import app.ui.ToastBuilder
import app.ui.VMArgsInitializer
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.share.ShareFeature
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.aweme.network.model.GroupInviteInfoModel

class InviteLinkVM : AssemViewModel<ViewState>() {
    /**
     * Args are read lazily through argsDelegate and supply both the conversation id and the
     * enter_from value.
     */
    val argsLazy: AssemLazyValue<GroupInviteLinkHierarchyData> =
        AssemLazyValue(true, VMArgsInitializer(this, GroupInviteLinkHierarchyData::class.java, null))

    val groupOwnerHelper: ChatMergeAnalytics? = ChatMergeAnalytics.INSTANCE

    /**
     * Added to the message store in onPrepared and removed in onCleared, so both calls must find
     * the same store for the listener to be released.
     */
    val conversationListener = InviteLinkConversationListener(this)

    /**
     * If the helper is null, the avatar is null and the title is empty. Both action lists start
     * empty and the fourth argument is null.
     */
    override fun defaultState(): ViewState {
        val avatar = groupOwnerHelper?.getGroupAvatar(conversation)
        val title = groupOwnerHelper?.getGroupName(conversation) ?: ""
        val emptyActions = EmptyList2.INSTANCE
        return InviteLinkState(avatar, title, emptyActions, null, emptyActions)
    }

    /**
     * The analytics event is always logged; the share flow and the toast follow only when
     * pageStatus holds data with a non-null inviteShortUrl. During loading or after an error the
     * call just logs.
     */
    fun shareInviteLink(view: View, type: String) {
        IMGroupChatDetailAnalytics.INSTANCE.trackEvent(
            "click_invite_link_action",
            arrayOf(
                Pair("enter_from", argsDelegate.enterFrom),
                Pair("action", type),
            ),
            ChannelValueProvider.get(),
        )
        // dataOrNull yields the model only for a status that carries data; otherwise it yields
        // null and nothing is shared.
        val model: GroupInviteInfoModel? = (state as InviteLinkState).pageStatus.dataOrNull()
        if (model != null) {
            val inviteLink = model.inviteShortUrl
            if (inviteLink != null) {
                ShareFeature.get()?.openShareLink(view.context, inviteLink)
                val text = StringResolver3.getString(2131832019)
                val toast = ToastBuilder(view)
                toast.setText(text)
                toast.show()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        ServiceLocator15.getOrNull(ImMessageStore.KEY)?.removeConversationListener(conversationListener)
    }

    /**
     * The listener is registered before the first fetch runs.
     */
    override fun onPrepared() {
        super.onPrepared()
        ServiceLocator15.getOrNull(ImMessageStore.KEY)?.addConversationListener(conversationListener)
        fetchInviteInfo()
    }

    /**
     * Looked up again on every read; it is null when the store is not available or has no match
     * for the args' conversation id.
     */
    val conversation: Conversation?
        get() = ServiceLocator15.getOrNull(ImMessageStore.KEY)
            ?.findMessage(argsDelegate.conversationId)

    val argsDelegate: GroupInviteLinkHierarchyData
        get() = argsLazy.value

    /**
     * A cached value is shown at once as success, but a network fetch still follows. The guard
     * only blocks while the status is LoadingUpdate, so when a cached value exists, another call
     * starts a second fetch.
     */
    fun fetchInviteInfo() {
        // A request is already running
        if ((state as InviteLinkState).pageStatus is LoadingUpdate) {
            return
        }
        val currentConversation = conversation
        // The cache is keyed by the looked-up conversation's id, which is null when the
        // conversation is not found, while the fetch below uses the args' conversation id.
        val cached = InviteInfoRepository.getCached(currentConversation?.conversationId)
        if (cached == null) {
            setState { (this as InviteLinkState).copy(pageStatus = LoadingUpdate) }
        } else {
            setState { (this as InviteLinkState).copy(pageStatus = SuccessUpdate(cached)) }
        }
        // The success callback replaces the status with the new info, and the failure callback
        // sets ErrorUpdate even if a cached value was being shown.
        InviteInfoRepository.fetch(
            argsDelegate.conversationId,
            true,
            { info -> setState { (this as InviteLinkState).copy(pageStatus = SuccessUpdate(info)) } },
            { setState { (this as InviteLinkState).copy(pageStatus = ErrorUpdate) } },
        )
    }
}
