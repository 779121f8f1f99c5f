/*
 * Binds one single-user chat row in the session list. On the first bind it sets up the avatar
 * component once. On every bind it turns the session's IM user into a profile user with story data
 * and binds the avatar. When an activity exists and live is enabled, it swaps in a fresh
 * live-status tracker and a fresh Hox node-change listener, removing the earlier ones first, so
 * each holder keeps one registration. Pause and resume move the live room entry between CREATED
 * and RESUMED, hiding or restoring state, and trackEnterRoom logs live-enter events from the
 * current user and slimRoom.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.AccountService2
import app.ui.ActiveStatusPanel
import app.ui.ActiveStatusScene
import app.ui.ActivityStatusState
import app.ui.AvatarActiveChecker
import app.ui.AvatarBadgeAnimType
import app.ui.AvatarBadgeConfig
import app.ui.AvatarBadgeItem
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigParams2
import app.ui.AvatarConfigWrapper
import app.ui.AvatarDisplayConfig
import app.ui.AvatarFrameMode
import app.ui.AvatarView3
import app.ui.CellState
import app.ui.ChatListManagerProvider
import app.ui.ChatSessionType
import app.ui.ChatSourceProvider
import app.ui.FeatureFlags52
import app.ui.FeatureFlags9
import app.ui.FeedScene
import app.ui.FragmentFinder
import app.ui.LayoutInflater3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LiveEnabledChecker
import app.ui.LiveEventLogger
import app.ui.LiveRoomEntry
import app.ui.LiveStatusTracker
import app.ui.NodeChangeListener
import app.ui.SceneVisibilityChecker
import app.ui.SessionStatusCallback
import app.ui.SingleChatSessionVOWrapper
import app.ui.SocPubStatusRepoProxy
import app.ui.ViewUtils
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInnerPushTrackParamsOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.activestatus.api.service.IMActiveStatusApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.findSAFExpLifecycleOwner
import com.ss.android.ugc.aweme.services.requireMainSAFLifecycle
import online.lihon.tiktok.R

class NewSessionListSingleChatVH(view: View) : SessionListSingleChatVH(view) {

    constructor(group: ViewGroup) : this(
        ViewUtils.inflate(LayoutInflater3.from(group.context), R.layout.cqy, group)
    )

    // Removes the node change listener from Hox once the observed lifecycle is destroyed
    class ChangeNodeObserver(
        val hox: Hox,
        statusCallback: SessionStatusCallback
    ) : DefaultLifecycleObserver, GenericLifecycleObserver {
        // Held as the same instance that bindSession added to Hox, so onDestroy removes exactly
        // the registered listener.
        val statusCallback: NodeChangeListener = statusCallback

        override fun onStart(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onStart(owner)
        }

        override fun onCreate(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onCreate(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onStop(owner)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        }

        override fun onResume(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onResume(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onPause(owner)
        }

        // Removing the listener when the observed owner is destroyed stops Hox from keeping the
        // callback, and the view holder it was built with, past that owner's lifetime.
        override fun onDestroy(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onDestroy(owner)
            hox.removeNodeChangeListener(statusCallback)
        }
    }

    // A negative value switches the cached dependencies to lazily created ones
    val featureFlagValue = FeatureFlags52.value

    /**
     * The lookup runs on first access only, after which the found view is reused.
     */
    val avatarViewLazy: LazyValue<AvatarComponentView> = LazyFactory.create {
        itemView.findViewById<AvatarComponentView>(R.id.imf)
    }

    /**
     * Non-null only when featureFlagValue is negative, which is the only branch that dereferences
     * it with !!.
     */
    val presenterLazy: LazyValue<ActiveStatusPanel?>? = if (featureFlagValue < 0) {
        LazyFactory.create {
            IMActiveStatusApi.get().createActiveStatusPanel(ActiveStatusScene.INBOX_CHAT_CELL, false)
        }
    } else {
        null
    }

    /**
     * Cache for the non-negative flag branch, filled on the first bind that needs a panel.
     */
    var activeStatusPanel: ActiveStatusPanel? = null

    val avatarComponent: AvatarComponentView
        get() = avatarViewLazy.value

    var currentUser: User? = null

    /**
     * Starts true and is then driven by the avatar's badge visibility callback; onResume restores
     * live state only while it is true.
     */
    var shouldRestoreOnResume: Boolean = true

    var cachedLiveRoomEntry: LiveRoomEntry? = null

    /**
     * The tracker from the previous live bind, kept so the next bind can unbind it before binding
     * a new one.
     */
    var liveStatusTracker: LiveStatusTracker<*>? = null

    var sessionStatusListener: SessionStatusCallback? = null

    /**
     * Cleared on every bind; restoreState logs an enter event only while this holds a value.
     */
    var roomId: Long? = null

    /**
     * Cleared on every bind; trackEnterRoom reads the guest count from it and uses 0 when it is
     * null.
     */
    var slimRoom: SlimRoom? = null

    var changeNodeObserver: ChangeNodeObserver? = null

    /**
     * Guards the one-time avatar setup in bindSession so recycled binds skip it.
     */
    var initialized = false

    /**
     * setAvatarFrameMode forwards to this state and does nothing while it is null.
     */
    var _cellState: CellState? = null

    /**
     * Handed to the avatar as its activity-status source; onViewRecycled pushes a hidden state
     * into it.
     */
    val activityStatusLiveData = MutableLiveData<ActivityStatusState>(ActivityStatusState.DEFAULT)

    val liveEntryLazy: LazyValue<LiveRoomEntry?>? = if (featureFlagValue < 0) {
        LazyFactory.create {
            ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomEntry()
        }
    } else {
        null
    }

    /**
     * Stored once so getBindCallback returns the same function instance on every call.
     */
    val sessionBindCallback: (SingleChatSessionVOWrapper) -> Unit = { bindSession(it) }

    /**
     * With a negative flag the lazy value is used. Otherwise the service result is cached, but a
     * null result is not kept, so the service is asked again on the next call.
     */
    fun getLiveRoomEntry(): LiveRoomEntry? {
        return if (featureFlagValue < 0) {
            liveEntryLazy!!.value
        } else {
            cachedLiveRoomEntry ?: ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomEntry().also {
                cachedLiveRoomEntry = it
            }
        }
    }

    /**
     * Re-resolved on each read, so it can differ between binds or be null; callers skip their work
     * when it is null.
     */
    val lifecycleOwner: LifecycleOwner?
        get() = if (FeatureFlags9.isEnabled()) {
            FragmentFinder.findLifecycleOwner(itemView)
        } else {
            itemView.findSAFExpLifecycleOwner(activity)
        }

    override val pageName = "new_session_list_single_chat_vh"

    override val tagName = "NewSessionListSingleChatVH"

    override fun inflateView(context: Context, group: ViewGroup) {
        LayoutInflater3.inflate(
            R.layout.dyk,
            LayoutInflater3.from(context),
            group
        )
    }

    override fun getBindCallback(): (SingleChatSessionVOWrapper) -> Unit = sessionBindCallback

    /**
     * Setup runs only on the first call. The per-session part then runs each time and may return
     * early when the session has no IM user.
     */
    override fun bindSession(singleChat: SingleChatSessionVOWrapper) {
        if (!initialized) {
            initialized = true
            val view = avatarComponent
            val config = view.config
            setupAvatar()
            config.base.let { base ->
                base.update(4, R.dimen.a8_, R.dimen.a8_)
            }
            // Picks the active-status panel from the lazy value or from the field cache, following
            // the same flag split as the live entry.
            val activeStatusPanel: ActiveStatusPanel? = if (featureFlagValue < 0) {
                presenterLazy!!.value
            } else {
                this.activeStatusPanel ?: IMActiveStatusApi.get()
                    .createActiveStatusPanel(ActiveStatusScene.INBOX_CHAT_CELL, false)
                    .also { this.activeStatusPanel = it }
            }
            // The callbacks read state at call time: a live enter logs through trackEnterRoom, the
            // lifecycle owner is resolved again on each request, and badge visibility sets
            // shouldRestoreOnResume.
            config.setItems(
                AvatarConfigWrapper(
                    AvatarConfigItem(
                        ChatSourceProvider.DIRECT_MESSAGE,
                        AvatarConfigParams(
                            onLiveEnter = { _, enteredRoomId -> trackEnterRoom(enteredRoomId) },
                            activityStatusProvider = { _ -> activityStatusLiveData },
                            lifecycleOwnerProvider = { lifecycleOwner },
                            logExtraProvider = { emptyMap<String, String>() },
                            onBadgeVisibilityChanged = { visible -> shouldRestoreOnResume = visible }
                        )
                    )
                ),
                AvatarDisplayConfig(
                    AvatarConfigParams2(
                        feedScene = FeedScene.DIRECT_MESSAGE,
                        activeStatusRequest = buildActiveStatusRequest(),
                        isFromFindFriend = false,
                        forceShowActiveInTools = false,
                        activeStatusPresenter = activeStatusPanel
                    )
                ),
                AvatarBadgeItem(
                    AvatarBadgeConfig(
                        8,
                        AvatarBadgeAnimType.ANIM_BADGE
                    )
                )
            )
            config.extra.let { extra ->
                extra.primary()
            }
            // Applied after every config edit above so the view uses the finished config.
            view.applyConfig(view.config)
            // Both handlers open the profile or live room for the current activity, passing true
            // for the first and false for the second, and do nothing without an activity.
            view.clickListener.register(1) { handleAvatarClick(view) }
            view.clickListener.register(3) { handleLongAvatarClick() }
            // Lets code holding only the row view fetch the avatar component by this tag id.
            itemView.setTag(R.id.ky9, view)
        }
        // Rows without an IM user stop here, so currentUser and the live registrations keep what
        // the previous bind set.
        val imUser = singleChat.imUser ?: return
        val user = IMUser.toUser(imUser)
        user.storyStatus = SocPubStatusRepoProxy.getStatus(ChatSessionType.STORY, user.uid)
        user.allStoryMetadata = SocPubStatusRepoProxy.getMetadata(ChatSessionType.STORY, user.uid)
        // A story status above zero gives the smaller circle: status 1 gives 52, and status 0
        // gives 56.
        if (user.storyStatus > 0) {
            avatarComponent.setShowCircleSize(52, null)
        } else {
            avatarComponent.setShowCircleSize(56, null)
        }
        currentUser = user
        // Only session type 0 passes the user on; any other type binds the avatar and the tracker
        // with null.
        val userAvatar = if (singleChat.sessionType == 0) user else null
        // The avatar is bound only when a lifecycle owner can be found.
        lifecycleOwner?.let { look ->
            avatarComponent.bind(look, userAvatar, singleChat.uid, null, false, true)
        }
        val activity = activity
        val uid = singleChat.uid
        // Room data from the previous session must not leak into logs for this one.
        roomId = null
        slimRoom = null
        // All live registration needs both an activity and live being enabled.
        if (activity != null && LiveEnabledChecker.check()) {
            val tracker = liveStatusTracker
            // The old tracker is unbound before the new one is bound, so the entry never holds two
            // trackers for this holder.
            if (tracker != null) {
                getLiveRoomEntry()?.unbind(uid, tracker)
            }

            val liveStatusTracker = LiveStatusTracker(userAvatar, this, uid, activity)
            getLiveRoomEntry()?.bind(
                uid,
                activity.requireMainSAFLifecycle(null, false),
                liveStatusTracker
            )
            this.liveStatusTracker = liveStatusTracker

            // The Hox instance for this activity, which receives the node-change listener.
            val liveListManager = Hox.from(activity)

            // The previous listener, and under FeatureFlags9 its lifecycle observer, are removed
            // first so repeated binds do not stack listeners.
            val sessionObserver = sessionStatusListener
            if (sessionObserver != null) {
                liveListManager.removeNodeChangeListener(sessionObserver)
                if (FeatureFlags9.isEnabled()) {
                    changeNodeObserver?.let {
                        lifecycleOwner?.lifecycle?.removeObserver(it)
                    }
                }
            }
            val sessionStatusCallback = SessionStatusCallback(this)
            liveListManager.addNodeChangeListener(sessionStatusCallback)
            // Under FeatureFlags9 the observer ties removal of the listener to the owner's destroy
            // event.
            if (FeatureFlags9.isEnabled()) {
                val node = ChangeNodeObserver(liveListManager, sessionStatusCallback)
                lifecycleOwner?.lifecycle?.addObserver(node)
                changeNodeObserver = node
            }
            sessionStatusListener = sessionStatusCallback
        }
    }

    private fun handleAvatarClick(view: AvatarComponentView) {
        activity?.let {
            view.jumpToProfileOrLiveRoom(it, true)
        }
    }

    private fun handleLongAvatarClick() {
        activity?.let {
            avatarComponent.jumpToProfileOrLiveRoom(it, false)
        }
    }

    override fun bindSessionStatus(item: SingleChatSessionVOWrapper) {
    }

    override fun setAvatarFrameMode(mode: AvatarFrameMode) {
        _cellState?.updateFrameMode(mode)
    }

    override fun getAvatarView(): AvatarView3 {
        return avatarComponent.getAvatar()
    }

    override fun isAvatarActive(): Boolean? {
        return AvatarActiveChecker.isActive(avatarComponent)
    }

    /**
     * Whenever the item carries activity-status data, the current time is recorded as the
     * manager's last activity time.
     */
    override fun bindExtras(item: SingleChatSessionVOWrapper) {
        if (item.activityStatusViewData != null) {
            ChatListManagerProvider.getManager().setLastActivityTime(System.currentTimeMillis())
        }
    }

    /**
     * Also reached from onPause. It moves the live entry to CREATED and, when the direct-message
     * scene check passes, posts a hidden status with event type view_recycle.
     */
    fun onViewRecycled() {
        if (LiveEnabledChecker.check()) {
            getLiveRoomEntry()?.updateLifecycleState(activity, Lifecycle.State.CREATED)
        }
        if (SceneVisibilityChecker.check(ChatSourceProvider.DIRECT_MESSAGE)) {
            activityStatusLiveData.value = ActivityStatusState(
                visible = false,
                eventType = "view_recycle",
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        onViewRecycled()
    }

    /**
     * Restoring is skipped when the badge last reported itself hidden.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (shouldRestoreOnResume) {
            restoreState()
        }
    }

    /**
     * An enter event is logged only for a known room, and then the live entry moves to RESUMED.
     */
    fun restoreState() {
        if (LiveEnabledChecker.check()) {
            roomId?.let {
                trackEnterRoom(it)
            }
            getLiveRoomEntry()?.updateLifecycleState(activity, Lifecycle.State.RESUMED)
        }
    }

    /**
     * Missing values become empty strings. For example, with no current user, anchor_id and
     * distribution_user_list are both empty, and with the guest setting on and slimRoom null,
     * guest_cnt is "0" and is_guest_connection is "0".
     */
    fun trackEnterRoom(roomId: Long?) {
        // LinkedHashMap keeps the parameters in insertion order.
        val logger: HashMap<String, String> = LinkedHashMap()
        logger["enter_from_merge"] = "message"
        logger["enter_method"] = "dm_head"
        logger["action_type"] = "click"
        val userId = AccountService2.getInstance().getCurUserId()
        logger["user_id"] = userId ?: ""
        logger["room_id"] = roomId?.toString() ?: ""
        logger["anchor_id"] = currentUser?.uid ?: ""
        logger["follow_status"] = currentUser?.followStatus?.run {
            this.toString()
        } ?: ""
        logger["mg_distribution_type"] = "anchor"
        logger["distribution_user_list"] = currentUser?.run {
            this.uid
        } ?: ""
        val size = slimRoom?.linkMic?.audienceIdList?.size ?: 0
        if (LiveInnerPushTrackParamsOptSetting.enable()) {
            logger["guest_cnt"] = size.toString()
            logger["is_guest_connection"] = if (size > 0) "1" else "0"
        }
        LiveEventLogger.logEvent(logger)
    }
}
