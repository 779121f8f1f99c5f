package com.ss.android.ugc.aweme.msg

import callbacks.SetTextRunnable
import callbacks.ViewModelClassLambda
import app.ui.click.ClickHandler
import common.AbilityLocator
import common.AssemBindable
import common.AssemLazyValue
import common.AssemTasks
import app.ui.AssemVMFactory
import app.ui.AvatarLoadOptions
import app.ui.AvatarLoaderFactory
import app.ui.ChatContext
import app.ui.ChatGroupCache
import app.ui.ChatStateCallback
import common.Conversation
import app.ui.ConversationModel
import common.ConversationModels
import common.ConversationObservable
import common.ConversationRepository
import common.ConversationRules
import app.ui.CurrentUserProvider
import common.DefaultVMArgs
import common.FeatureFlags
import app.ui.GroupAssemStateListener
import common.GroupInfoHelper
import app.ui.GroupMessageObserver
import common.GroupSessionInfo
import common.GroupSettings
import common.ImageTargetView
import app.ui.LayoutFillMode
import common.LazyFactory
import common.MainThreadExecutor
import app.ui.ScopeChecker
import common.ServiceLazy
import common.ServiceLocator
import common.StateProviderFactory
import common.StringResolver
import app.ui.ViewHolder2
import common.ViewUtils
import common.VMLifecycles
import common.VMOwnerScope

import android.view.View
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.group.MockedConvVM
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope

import androidx.lifecycle.lifecycleScope

import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1

import online.lihon.tiktok.R

class GroupCreationAssem : ReusedUISlotAssem<GroupCreationAssem>(), AssemBindable {
    var conversationModel: ConversationModel? = null
    var chatStateCallback: ChatStateCallback? = null
    var avatarLoader: IDMAvatarLoader? = null

    // A negative mode keeps values in lazy holders; otherwise they are cached in the fields above.
    val fieldInitMode: Int = FeatureFlags.lazyMode

    val chatContext = AssemLazyValue<ChatContext>(
        checkSupervisorPrepared(),
        StateProviderFactory(this, ChatContext::class.java, null)
    )

    val avatarView = LazyFactory.create(AwS524S0100000_21_I1(this, 585))
    val titleView = LazyFactory.create(AwS524S0100000_21_I1(this, 586))
    val editView = LazyFactory.create(AwS524S0100000_21_I1(this, 584))
    val stateView = LazyFactory.create(AwS524S0100000_21_I1(this, 583))
    val avatarLoaderLazy = if (fieldInitMode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 580)) else null

    val mockedConvVM: MockedConvVM by MockedConvVM::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.defaultKey(this, vmClass),
            VMOwnerScope.INSTANCE,
            VMLifecycles.DEFAULT,
            ViewModelClassLambda(vmClass, 396),
            DefaultVMArgs.INSTANCE,
            null,
            true
        )
    }

    val chatStateCallbackLazy = if (fieldInitMode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 587)) else null
    val conversationLazy = if (fieldInitMode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 581)) else null
    val actionRepository = ServiceLazy.of(AFwS142S0000000_21_I1.`get$arr$`(238))
    val conversationListener = LazyFactory.create(AwS524S0100000_21_I1(this, 582))

    val sessionInfo: SessionInfo
        get() = chatContext.value.sessionInfo

    val conversation: ConversationObservable?
        get() {
            if (fieldInitMode < 0) {
                return conversationLazy!!.value as ConversationObservable?
            }

            return conversationModel ?: ConversationModels.obtain(sessionInfo.conversationId).also {
                conversationModel = it
            }
        }

    fun isStateLoading(cId: String?): Boolean {
        if (!canEditGroupInfo(cId)) {
            val callback: ChatStateCallback?
            if (fieldInitMode < 0) {
                callback = chatStateCallbackLazy!!.value as ChatStateCallback?
            } else {
                val cached = chatStateCallback
                if (cached != null) {
                    callback = cached
                } else {
                    val scope = ScopeChecker.findScope(AbilityLocator.ownerOf(this), ChatRoomScope::class.java)
                    callback = scope?.getAbility(ChatStateCallback::class.java) as? ChatStateCallback
                    chatStateCallback = callback
                }
            }
            if (callback == null) {
                return false
            }
            val state = callback.state
            return state != null && state.isLoadingOrPreview()
        }

        return true
    }

    override fun dh(t: ViewHolder2, list: List<*>?) {
        onBind(t)
    }

    fun canEditGroupInfo(cId: String?): Boolean {
        val repository = ServiceLocator.get(ConversationRepository.KEY)
        val conversation = repository?.findConversation(cId)
        return (actionRepository.value as GroupInfoHelper).canEdit(conversation)
    }

    override fun Qh() {}

    override fun Yc(o: Any?) {}

    override fun bb(o: Any?): Boolean {
        return true
    }

    fun bindGroupInfo(conversation: Conversation?) {
        val groupChatAvatar = (actionRepository.value as GroupInfoHelper?)?.getAvatarUrl(conversation)
        if (conversation != null && GroupSettings.isMultiAvatar(conversation)) {

            ChatGroupCache.loadGroupAvatar(
                LJJIZ().context,
                this.sessionInfo.conversationId,
                avatarView.value as ImageTargetView,
                conversation.memberIds.mapNotNull { it.toString() },
                lifecycleScope
            )
        } else {

            val loader: IDMAvatarLoader
            if (fieldInitMode < 0) {
                loader = avatarLoaderLazy!!.value as IDMAvatarLoader
            } else {
                loader = avatarLoader ?: AvatarLoaderFactory.get().createLoader(
                    avatarView.value as SmartImageView,
                    "group_greeting_user"
                ).also {
                    avatarLoader = it
                }
            }
            loader.load(
                this.sessionInfo.conversationId,
                groupChatAvatar,
                null,
                AvatarLoadOptions(callback = GroupAssemStateListener(this))
            )
        }

        ViewUtils.setClickAction(ClickHandler(this, 28), avatarView.value as View)
        val groupName = (actionRepository.value as GroupInfoHelper?)?.getGroupName(conversation) ?: ""
        val titleTextView: TextView = titleView.value as TuxTextView
        titleTextView.text = groupName
        MainThreadExecutor.post(titleTextView, SetTextRunnable(titleTextView, titleTextView, groupName, 2))

        val editEnabled = ConversationRules.isEnabled(
            "group_chat_edit_group_info",
            sessionInfo.conversationId,
            CurrentUserProvider.currentUserIdString(),
            false
        )
        ViewUtils.setVisibility(
            if (editEnabled && canEditGroupInfo(sessionInfo.conversationId)) 0 else 8,
            editView.value as View
        )
        if ((editView.value as View).visibility == 0) {
            val editTextView = editView.value as TextView
            editTextView.text = StringResolver.getString(2131831935)
            ViewUtils.setClickAction(ClickHandler(this, 29), editTextView)
        }
        ViewUtils.setVisibility(if (!isStateLoading(sessionInfo.conversationId)) 8 else 0, stateView.value as View)
    }

    override fun LJJI() {
        conversation?.removeListener(conversationListener.value as GroupMessageObserver)
    }

    override fun onBind(o: Any?) {

        if (sessionInfo is GroupSessionInfo) {
            val repository = ServiceLocator.get(ConversationRepository.KEY)
            bindGroupInfo(repository?.findConversation(sessionInfo.conversationId))
        }

        conversation?.addListener(conversationListener.value as GroupMessageObserver)
    }

    override fun onViewCreated(view: View) {
        ViewUtils.setVisibility(if (isStateLoading(sessionInfo.conversationId)) 0 else 8, stateView.value as View)
        AssemTasks.launch(this, null, AwS386S0200000_21_I1(view, this, 51))
        view.setTag(R.id.kwd, LayoutFillMode.LAST_ITEM_FILL_BOTTOM)
    }

    override fun dr(): Int = R.layout.cl_

    override fun unBind() {
        conversation?.removeListener(conversationListener.value as GroupMessageObserver)
    }
}
