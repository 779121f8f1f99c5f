/*
 * Shows the sender avatar on group chat message cells, loads sender data for each bound message,
 * and manages a double-tap hint and animator on the avatar. bindView sizes the avatar once per
 * view, and bindItem runs for each message. onSlotReady registers the slot on the default EventBus
 * and subscribes to two view-model events. releaseDisposables undoes both, and it runs at the
 * start of onSlotReady, before destroy and on recycle. A UserUpdateEvent whose uid matches the
 * stored user rebinds the current item.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot

import X.AbilityBinder
import X.AssemScope
import X.AssemScopeHelper
import X.AssemVMFactory
import X.BotViewId
import X.BubbleViewHolder
import X.CellMessageMapper
import X.CellState
import X.ChatContext
import X.ChatMessage
import X.ChatSessionType
import X.DefLazy
import X.DefaultViewModelKey
import X.DensityUtils
import X.DoubleTapAnimator
import X.DoubleTapController
import X.DoubleTapServiceHolder
import X.DoubleTapTipView
import X.DpConverter
import X.GroupStoryPreloader
import X.GroupTypeHelper
import X.InputEventConfig
import X.MessageCellData
import X.MessageScrollController
import X.MessageSender
import X.MultiViewModelFactory
import X.OptionalDefProvider
import X.ReadReceiptKey
import X.RequiredDefProvider
import X.ScopeManager
import X.SenderLoadedCallback
import X.SkeletonReuseConfig
import X.SubscriptionHandle
import X.UserUpdateEvent
import X.ViewModelOwnerDefault
import X.iocLazy
import X.subscribeEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.messagelist.perf.IMMessageListFMPTracker
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import kotlinx.coroutines.Job
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import app.ui.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupWithStoryAvatarReusedSkeletonUIContent
    : ReusedSkeletonUISlotAssem<GroupWithStoryAvatarReusedSkeletonUIContent, AvatarState>(BotViewId),
        AbilityBinder {

    // Read once at construction; a negative value turns on the two lazy holders below, any other
    // value leaves them null.
    private val reuseMode: Int = SkeletonReuseConfig.reuseMode

    private val sessionLazy = DefLazy<ChatContext>(checkSupervisorPrepared(),
            RequiredDefProvider(this, ChatContext::class.java, null))
    private val viewHolderLazy = DefLazy<BubbleViewHolder?>(checkSupervisorPrepared(),
            OptionalDefProvider(this, BubbleViewHolder::class.java, null))

    // Fetched once from the service holder; when no service exists these stay null and every
    // dismiss or showTip call on them is skipped.
    private val doubleTapTipController: DoubleTapController? = DoubleTapServiceHolder.get()?.getController()
    private val doubleTapTip: DoubleTapTipView? = DoubleTapServiceHolder.get()?.getTip()

    private val avatarLazy: Lazy<AvatarComponentView> = iocLazy {
        convertView().findViewById<AvatarComponentView>(R.id.a2v)
    }

    // In dp: 32 for large avatars, otherwise 28, and also 28 when no double-tap service exists;
    // bindView uses it for both the layout size and the avatar's own size.
    private val avatarSize: Int = if (DoubleTapServiceHolder.get()?.isLargeAvatar() == true) 32 else 28

    private val viewModelLazy = AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.viewModelStoreOwner(this, GroupChatVM::class),
            ViewModelOwnerDefault,
            DefaultViewModelKey,
            { GroupChatVM::class.java.name },
            { it },
            null,
            true)

    // Only resolved lazily when the reuse mode is negative.
    private val messageListFMPTrackerLazy: Lazy<IMMessageListFMPTracker?>? = if (reuseMode < 0) lazy {
        DefLazy<IMMessageListFMPTracker?>(checkSupervisorPrepared(),
                OptionalDefProvider(this, IMMessageListFMPTracker::class.java, null)).value
    } else null
    private val groupChatVMValueLazy = if (reuseMode < 0) lazy { viewModelLazy.value } else null

    // Set in onSlotReady and cleared by releaseDisposables.
    var subscription: SubscriptionHandle? = null
    var secondSubscription: SubscriptionHandle? = null

    // Holds the sender query of the latest bindItem; it is cancelled before each new query and in
    // unBind, so at most one query per slot stays active.
    var bindJob: Job? = null

    var user: IMUser? = null

    var avatarLoader: IDMAvatarLoader? = null
    var storyPreloader: GroupStoryPreloader? = null

    var cellState: CellState? = null

    @Volatile
    var messageScrollController: MessageScrollController? = null

    var viewModelFactory: MultiViewModelFactory? = null
    var scopeManager: ScopeManager? = null
    var chatRoomScope: AssemScope? = null

    override fun getParentScopes() = mutableListOf<Class<*>>(ChatRoomScope::class.java)

    override fun checkParentScope() {
        AssemScopeHelper.checkParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    // The first call looks up and caches the scope manager and the chat room scope; later calls
    // return the cached scope without a lookup.
    fun resolveChatRoomScope(): AssemScope {
        var scope = chatRoomScope
        if (scope == null) {
            var manager = scopeManager
            if (manager == null) {
                manager = AssemScopeHelper.getScopeManager(this)
                scopeManager = manager
            }
            scope = AssemScopeHelper.findScope(manager, arrayOf<Class<*>>(ChatRoomScope::class.java))
            chatRoomScope = scope
        }
        return scope
    }

    // Double-checked locking: the unsynchronized read returns an existing factory, and the recheck
    // inside the lock lets only one MultiViewModelFactory be created when threads race.
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = viewModelFactory
            if (current != null) {
                return current
            }
            val created = MultiViewModelFactory(arrayOf<Any>(GroupChatVM::class.java, { GroupChatVM() }), defaultFactory)
            viewModelFactory = created
            return created
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cnh
    }

    override fun bindItem(bag: ChatMessage, state: AvatarState) {
        // Cleared on every bind, so isConversationEligible treats the sender as unknown, and
        // therefore eligible, until a user is stored again.
        user = null
        if (!state.avatarVisibility) {
            // INVISIBLE rather than GONE keeps the avatar's space in the row; no sender query is
            // started in this case.
            getAvatarView().visibility = View.INVISIBLE
            return
        }
        val callback = SenderLoadedCallback(this, bag)
        bindJob?.cancel()
        bindJob = MessageSender.query(sessionLazy.value.sessionInfo, bag, callback, lifecycleScope)
        getAvatarView().visibility = View.VISIBLE
        // Stores the sender id as a string tag on the avatar view.
        getAvatarView().setTag(R.id.ktk, bag.sender.toString())

        // Shows the double-tap hint on the avatar until it has been shown once.
        if (DoubleTapServiceHolder.get()?.isEnabled() == true
                && !ChatSessionType.isSpecialSender(bag.sender) && isConversationEligible(bag.conversationId)) {
            // Shown only while hasShownTip is not true; the surrounding check already requires fan
            // or public groups to be excluded and the stored user not to be blocked.
            if (DoubleTapServiceHolder.get()?.hasShownTip() != true) {
                doubleTapTip?.showTip(getAvatarView(), getAvatarView().context.getString(2131831697), "try_double_tap_shown", sessionLazy.value.sessionInfo.uuid)
                return
            }
        }
    }

    // Cancels the pending sender query and hides any tip from both double-tap objects.
    override fun unBind() {
        bindJob?.cancel()
        doubleTapTipController?.dismiss()
        doubleTapTip?.dismiss()
    }

    override fun onSlotReady() {
        // Releasing first means a repeated onSlotReady replaces the old subscriptions instead of
        // stacking them; the isRegistered guard avoids registering twice, which the EventBus
        // rejects.
        releaseDisposables()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        subscription = subscribeEvent(viewModelLazy.value, InputEventConfig, null) {
            onEvent {
                // Does nothing while messageScrollController is null.
                messageScrollController?.scrollToBottom()
            }
        }
        secondSubscription = subscribeEvent(viewModelLazy.value, ReadReceiptKey, null) {
            onEvent {
            }
        }
    }

    override fun onBeforeDestroy() {
        releaseDisposables()
    }

    override fun onRecycle5() {
        releaseDisposables()
    }


    // Can be called repeatedly: a handle is disposed only while it is still live, dispose errors
    // are swallowed, and the field is then nulled. A handle that was already disposed stays in its
    // field.
    fun releaseDisposables() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (subscription?.isDisposed() == false) {
            runCatching {
                subscription?.dispose()
            }
            subscription = null
        }
        if (secondSubscription?.isDisposed() == false) {
            runCatching {
                secondSubscription?.dispose()
            }
            secondSubscription = null
        }
    }

    fun getAvatarView(): AvatarComponentView {
        return avatarLazy.value
    }

    // Fan and public groups are never eligible. Otherwise a null user counts as eligible, and a
    // loaded user is rejected when blocked in either direction; for example, a user with isBlock()
    // true gives false.
    fun isConversationEligible(conversationId: String?): Boolean {
        if (GroupTypeHelper.isFanGroupById(conversationId) || GroupTypeHelper.isPublicGroupById(conversationId)) {
            return false
        }
        val user = user
        return user == null || !user.isBlock() && !user.isBlocked()
    }

    override fun bindView(view: View) {
        // Reading the value resolves the ChatContext when the view is bound, before the first
        // bindItem needs it.
        sessionLazy.value
        getAvatarView().let { avatar ->
            avatar.updateLayoutParams<ViewGroup.LayoutParams> {
                // Width and height both come from avatarSize, so the avatar stays square at 28 or
                // 32 dp.
                width = DensityUtils.dpToPx(DpConverter.toDp(avatarSize))
                height = DensityUtils.dpToPx(DpConverter.toDp(avatarSize))
            }
            avatar.avatar.setSize(avatarSize)
            // The animator is set only for the double-tap group and only when the view holder
            // exists and its itemView is a ViewGroup; the two middle offsets are 8 and 12 dp for
            // large avatars, or 14 and 18 dp otherwise.
            if (DoubleTapServiceHolder.get()?.isInDoubleTapGroup() == true) {
                (viewHolderLazy.value?.itemView as? ViewGroup)?.let { container ->
                    val isLargeAvatar = DoubleTapServiceHolder.get()?.isLargeAvatar() == true
                    DoubleTapAnimator.setAnimator(
                            DensityUtils.dpToPx(DpConverter.toDp(12)),
                            DensityUtils.dpToPx(DpConverter.toDp(if (isLargeAvatar) 8 else 14)),
                            DensityUtils.dpToPx(DpConverter.toDp(if (isLargeAvatar) 12 else 18)),
                            DensityUtils.dpToPx(DpConverter.toDp(8)),
                            avatar,
                            container
                    )
                }
            }
        }
    }

    @Subscribe(
      threadMode = ThreadMode.MAIN
    )
    // EventBus delivers this on the main thread. It rebinds with the current state only when the
    // event uid equals the stored user's uid, and runCatching swallows any failure, such as a
    // failed cast of the bound item.
    fun onUserUpdate(event: UserUpdateEvent) {
        runCatching {
            if (event.user.uid == user?.uid && user != null) {
                val message = CellMessageMapper.toChatMessage(boundItem?.item as MessageCellData?)
                val cellData = boundItem?.item as MessageCellData?
                bindItem(message, getCurrentState())
            }
        }
    }
}
