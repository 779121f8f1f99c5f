/*
 * Holds the chat-settings state for a one-to-one conversation. The contact comes from
 * SingleDetailHierarchyData. The initial SingleDetailState combines that contact's user with the
 * conversation flags read from settingsLazy. Event bus callbacks then update the state through
 * setState. onPrepared adds a lifecycle observer whose onCreate and onDestroy pass this view model
 * to EventBus. onCleared removes that observer and calls LJJI only if the view model is still
 * registered. reportUserAction and canChat both read the user from the current state and do
 * nothing useful when it is absent.
 */
package detailpage.vm

import X._03zp

import app.ui.helpers.AnalyticsParams
import app.ui.helpers.BlockUserSuccessEvent
import app.ui.helpers.ChatFollowTracker
import app.ui.helpers.Conversation
import app.ui.CurrentUserProvider
import app.ui.helpers.HierarchyDataHolder
import app.ui.helpers.HierarchyDataLookup
import app.ui.SingleDetailHierarchyData
import app.ui.SingleDetailState
import app.ui.helpers.UserUpdateEvent
import app.ui.helpers.ValueHolder
import app.ui.ViewState
import app.ui.helpers.isBlocked
import app.ui.helpers.isInteractionLimited
import app.ui.helpers.lazyWrapper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.IIMChatAnalytics
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController
import com.ss.android.ugc.aweme.im.service.IAuthorSupporterHelper
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload

import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class SingleDetailViewModel : AssemViewModel() {

    /**
     * contact reads this holder, which looks up SingleDetailHierarchyData through a lookup bound
     * to this view model.
     */
    val contactHolder = HierarchyDataHolder<SingleDetailHierarchyData>(
        true,
        HierarchyDataLookup(this, SingleDetailHierarchyData::class.java, null)
    )

    val chatLazy = lazyWrapper(AwS524S0100000_21_I1(this, 1140))
    val profileLazy = lazyWrapper(AwS524S0100000_21_I1(this, 1141))
    /**
     * defaultState reads this value as a nullable Conversation.
     */
    val settingsLazy = lazyWrapper(AwS524S0100000_21_I1(this, 1139))
    val stateLazy = lazyWrapper(AwS524S0100000_21_I1(this, 1142))

    /**
     * 事件总线
     */
    private val eventBusLifecycleObserver = object : DefaultLifecycleObserver, GenericLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            // The qualified this passes the view model, not the anonymous observer, to EventBus.
            EventBus.getDefault().LJIJJ(this@SingleDetailViewModel)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            EventBus.getDefault().LJJI(this@SingleDetailViewModel)
        }

        // Events are handled by onCreate and onDestroy.
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        }
    }

    var blockUserController: BlockUserController? = null
    var currentUser: IMUser? = null

    /**
     * Each flag compares against true, so a null conversation yields false for all four; with no
     * contact, the user holder wraps null.
     */
    override fun defaultState(): ViewState {
        val userHolder = ValueHolder(contact?.user)
        val conversation = settingsLazy.value as Conversation?

        return SingleDetailState(
            userHolder,
            conversation?.isMute == true,
            conversation?.isStickTop == true,
            conversation?.isBlocked(false) == true,
            conversation?.isInteractionLimited() == true,
            null,
            ValueHolder(null)
        )
    }

    val contact: SingleDetailHierarchyData?
        get() {
            return contactHolder.value
        }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onBlockUserSuccessEvent(event: BlockUserSuccessEvent) {
        setState(AwS555S0100000_21_I1(this, 445))
    }

    /**
     * Adding the observer here ties the EventBus calls in onCreate and onDestroy to this view
     * model's lifecycle.
     */
    override fun onPrepared() {
        lifecycle.addObserver(eventBusLifecycleObserver)
    }

    override fun onCleared() {
        // runCatching swallows failures in each cleanup step, so the later steps and
        // super.onCleared still run.
        runCatching { lifecycle.removeObserver(eventBusLifecycleObserver) }

        runCatching {
            EventBus.getDefault().also {
                // LJJI is called only while EventBus still reports this view model as registered,
                // for example when the observer's onDestroy never ran.
                if (it.isRegistered(this)) {
                    it.LJJI(this)
                }
            }
        }
        blockUserController = null
        super.onCleared()
    }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onUserUpdateEvent(event: UserUpdateEvent) {
        // Only updates for the current contact's uid change state; events for other users are
        // ignored.
        if (contact?.user?.uid == event.uid) {
            setState(AwS555S0100000_21_I1(event, 446))
        }
    }

    fun reportUserAction(action: String) {
        // Returns early when the state holds no user, so nothing is reported.
        val user = (getState() as SingleDetailState).user.value ?: return
        // For author-supporter contacts, reporting goes ahead only when IAuthorSupporterHelper is
        // present and enabled.
        if (contact?.isAuthorSupporter == true) {
            val authorSupporterHelper = pluggableSpiForReal(IAuthorSupporterHelper::class.java)
            if (authorSupporterHelper == null || !authorSupporterHelper.isEnabled()) return
        }

        // Order of steps: the contact updater is notified, the profile is preloaded, the follow
        // click is tracked, and then it is logged with the current time in milliseconds as a
        // string.
        IMContactApi.get()?.getContactUpdater()?.onUserChanged(user.uid)

        pluggableSpiForReal(IUserProfilePreload::class.java)?.run { preload(IMUser.toUser(user)) }

        ChatFollowTracker.onFollowClick(user.uid, action, "chat_settings")

        IIMChatAnalytics.get()?.logFollowClick(
            AnalyticsParams.current(),
            user.followStatus,
            user.uid,
            action,
            System.currentTimeMillis().toString()
        )
    }

    /**
     * 用户是否可以聊天
     */
    fun canChat(): Boolean {
        // Returns false when no user is in state. Example: a contact that is not an author
        // supporter gives true unless the uid is the current user's; a null contact counts as not
        // an author supporter.
        val user = (getState() as SingleDetailState).user.value ?: return false

        return contact?.isAuthorSupporter != true
                && !CurrentUserProvider.isCurrentUser(user.uid)
    }
}
