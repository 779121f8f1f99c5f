/*
 * Builds and updates the state behind the group chat detail screen for the conversation named by
 * the "conv_id" argument. The lazy dependencies form a chain: the id comes from the arguments, the
 * session handler comes from the id, and the conversation and its short id come from the session.
 * defaultState reads display values once from the settings store and repositories. After that, a
 * count LiveData and EventBus user and exit events change the state. onPrepared attaches these
 * listeners and onCleared detaches them with the same short id.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoFragment
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.service.IBlockUserController
import app.ui.ChannelValueProvider
import app.ui.ChatSessionHandler
import common.ChatSettingsStore
import common.ClassKey
import common.Conversation
import common.ConversationContext
import app.ui.ConversationResult
import common.EventSubscribe
import common.ExitEvent
import app.ui.ExposureParams
import app.ui.FeatureFlags52
import common.GroupDetailMarker
import common.GroupDetailState
import common.GroupHelper
import common.GroupHelperConfig
import common.GroupMember
import common.ImSettingsRepo
import common.LazyFactory
import common.LazyValue
import common.NotifyState
import common.NotifyStateFactory
import common.ResultListener
import common.SchnabelOptSettings
import common.SessionType
import common.StateHolder
import common.UserUpdateEvent
import common.ValueHolder
import common.ViewModelLazyFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class GroupDetailViewModel : AssemViewModel<GroupDetailState>() {

    /**
     * Read once at construction. It must stay declared above lazyGroupHelper, because Kotlin runs
     * property initializers in order and that initializer reads it.
     */
    val FEATURE_FLAG: Int = GroupHelperConfig.mode

    val detailStateHolder = StateHolder(true, ClassKey(this, GroupDetailMarker::class.java, null))

    // ===== 核心依赖 =====
    val conversationManager: LazyValue<ImSettingsRepo?> = ViewModelLazyFactory.create { ImSettingsRepo.getInstance() }

    /**
     * Null when there is no conversation id, so getSession and getConversation also return null
     * and callers fall back to defaults.
     */
    val imSession: LazyValue<ChatSessionHandler?> = ViewModelLazyFactory.create {
        getConversationId()?.let { id ->
            ChatSessionHandler.forConversationId(id)
        }
    }

    val conversationId: LazyValue<String?> = ViewModelLazyFactory.create {
        arguments?.getString("conv_id")
    }

    /**
     * Null until a session with a conversation exists; callers substitute 0L.
     */
    val conversationShortId: LazyValue<Long?> = ViewModelLazyFactory.create {
        getConversation()?.conversationShortId
    }

    /**
     * Only negative FEATURE_FLAG values get this lazy helper; otherwise getGroupHelper creates one
     * on first call and caches it in groupHelper.
     */
    val lazyGroupHelper: LazyValue<GroupHelper>? = if (FEATURE_FLAG < 0) {
        LazyFactory.create { GroupHelper() }
    } else {
        null
    }

    var groupHelper: GroupHelper? = null

    var chatManager: ExposureParams? = null


    val countLiveData = MutableLiveData<Int>()
    /**
     * Copies each count that arrives on countLiveData into state. It is attached with
     * observeForever, so it stays active until onCleared removes it.
     */
    val countObserver = Observer<Int> { count -> setState { withCount(count) } }

    // Helpers
    val infoProvider: LazyValue<ChatSettingsStore> = ViewModelLazyFactory.create { ChatSettingsStore() }

    val conversationRepo: LazyValue<ConversationContext> = ViewModelLazyFactory.create { ConversationContext() }

    // Listeners
    val sessionListener: LazyValue<ResultListener> = ViewModelLazyFactory.create { ResultListener(this) }

    val stateListener: ChannelValueProvider =
        ChannelValueProvider(this)

    var blockUserController: IBlockUserController? = null

    var enabled: Boolean = true

    /**
     * Holds the exited value of the last ExitEvent received; false until one arrives.
     */
    var stateListener_flag: Boolean = false

    /**
     * Built once from the conversation as it is at that moment. The four holders start as false,
     * false, an empty string and an empty member list, and the anchor map starts as null.
     */
    override fun defaultState(): GroupDetailState {

        val chatDetailToConvDetailState: NotifyState = NotifyStateFactory.fromConversationId(getConversationId())

        // Comparing with true maps both a null conversation and a false flag to false.
        val isTop = getConversation()?.isStickTop == true

        val notifyStatus: String = getInfoProvider().getNotifyStatus(getConversation())
        val subtitle: String = getInfoProvider().getSubtitle(getConversation())

        val isCapsuleVisible: ValueHolder<Boolean?> = ValueHolder(false)
        val isSchnabelBadgeVisible: ValueHolder<Boolean?> = ValueHolder(false)
        val realSignatureContent: ValueHolder<String?> = ValueHolder("")

        val anchorParamsMap: ValueHolder<HashMap<String?, String?>?> = ValueHolder(null)
        val observers: ValueHolder<List<GroupMember>?> = ValueHolder(ArrayList())

        val signatureDisplayType: Int =
            conversationRepo.value.queryById(
                SessionType.getChatType(), (getConversationId())
            )

        val countForShortId: Int = conversationManager.value!!.getCount(
            conversationShortId.value ?: 0L
        )
        val basicLineMetrics: Int = (conversationRepo.value.query(getConversation()))
        val title: String = getInfoProvider().getTitle(getConversation()) ?: ""
        val needShowTitle: Boolean = getInfoProvider().needShowTitle(getConversation())

        return GroupDetailState(

            chatDetailToConvDetailState, isTop, subtitle, isCapsuleVisible, isSchnabelBadgeVisible, realSignatureContent,

            anchorParamsMap, observers, signatureDisplayType,

            countForShortId, basicLineMetrics, notifyStatus, title, needShowTitle
        )
    }


    fun getSession(): ChatSessionHandler? {
        return imSession.value
    }

    fun getConversationId(): String? {
        return conversationId.value
    }

    fun getConversation(): Conversation? {
        return getSession()?.getConversation()
    }

    /**
     * lazyGroupHelper is non-null whenever FEATURE_FLAG < 0, since both depend on the same value
     * fixed at construction. With FEATURE_FLAG 1, the first call creates a helper and stores it,
     * and every later call returns that same instance.
     */
    fun getGroupHelper(): GroupHelper {
        if (FEATURE_FLAG < 0) {
            return lazyGroupHelper!!.value
        }
        return groupHelper ?: GroupHelper().also { groupHelper = it }
    }

    /**
     * Registers the session listener, this object on EventBus, and countLiveData under the short
     * id (0 when unknown); onCleared undoes each step with the same arguments.
     */
    override fun onPrepared() {
        super.onPrepared()
        getSession()?.addListener(sessionListener.value)
        EventBus.getDefault().register(this)
        conversationManager.value?.register(getConversation()?.conversationShortId ?: 0L, countLiveData)
        countLiveData.observeForever(countObserver)
    }

    override fun onCleared() {
        super.onCleared()
        getSession()?.removeListener(sessionListener.value)
        // chatManager is destroyed only while SchnabelOptSettings is enabled.
        if (SchnabelOptSettings.isEnabled()) {
            chatManager?.destroy()
        }
        EventBus.getDefault().unregister(this)
        // The short id is read again here, so it matches the key used in onPrepared only if the
        // conversation still reports the same value.
        conversationManager.value?.unregister(getConversation()?.conversationShortId ?: 0L, countLiveData)
        countLiveData.removeObserver(countObserver)
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onLocalExitEvent(event: ExitEvent) {
        stateListener_flag = event.exited
    }

    fun getInfoProvider(): ChatSettingsStore {
        return infoProvider.value
    }

    /**
     * Does nothing for a user without a uid; otherwise sends that single uid and the params to the
     * session, with a ConversationResult bound to this view model.
     */
    fun updateUser(user: IMUser, params: Map<String, String>) {
        if (user.uid == null) return
        getSession()?.updateMembers(listOf(user.uid ?: ""), params, ConversationResult(this))
    }

    /**
     * Updates state only when the event's uid matches a current member. With members "a" and "b",
     * an event for "b" makes one withUpdatedMember call and stops. An event for "c", an empty uid
     * or a null member list changes nothing.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onContactUserUpdated(event: UserUpdateEvent) {
        val uid: String? = event.user.uid
        if (uid != null && uid.isNotEmpty()) {
            val members: List<GroupMember> = getState().members.value ?: return
            if (members.isNotEmpty()) {
                for (member in members) {
                    if ((member as BaseContact).uid == uid) {
                        val user = event.user
                        setState { withUpdatedMember(user) }
                        return
                    }
                }
            }
        }
    }

    /**
     * Evaluated on every read for the current conversation id; false is the default.
     */
    val isActivityStatusEnabled: Boolean
        /** 开启活跃状态  */
        get() = FeatureFlags52.isEnabled("group_chat_operation_enable_activity_status", getConversationId(), SessionType.getSettingsType(), false)

    /**
     * 跳转修改群信息页面
     */
    fun openEditGroupInfo(context: Context) {
        // makes sure the group helper exists before the check
        getGroupHelper()
        val id = getConversationId()
        // Returns without opening anything when the edit flag is off for this conversation.
        if (!FeatureFlags52.isEnabled("group_chat_edit_group_info", id, SessionType.getSettingsType(), false)) return
        EditGroupInfoFragment.open(context, getConversationId(), "group_setting")
    }
}
