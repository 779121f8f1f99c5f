/*
 * Base assem for the single-chat notice area: subclasses supply the notice view model and react to
 * follow-status changes, while this class wires up the notice card. onCreate resolves the session,
 * builds a CardHost whose sources are mostly lazies over the shared view models and abilities, and
 * binds it to noticeController. It then starts collection and subscribes to message-flow and
 * latest-profile updates. onViewCreated adds a notice-flow subscription that requests a resume
 * refresh. Chat events, resumes and user-update bus events are forwarded to the notice view model.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem

import app.ui.AbilityLazy
import app.ui.AbilityLocator
import app.ui.AssemAbilities
import app.ui.AssemHosts
import app.ui.AssemLifecycleEvent
import app.ui.AssemSubscriptions
import app.ui.AssemVMLazyFactory
import app.ui.CameraViewModelDefaults
import app.ui.CardHost
import app.ui.ChatContext
import app.ui.ChatEvent
import app.ui.ChatMode
import app.ui.ChatRoomVMScopes
import app.ui.CommonViewModelDefaults
import app.ui.DefaultCardOptions
import app.ui.DefaultVMScope
import app.ui.FeatureFlags
import app.ui.LatestUserProfileProperty
import app.ui.LazyUtils
import app.ui.MessageFlowEvents
import app.ui.NoticeFlowEvents
import app.ui.NoticeSourceBundle
import app.ui.OnEvent
import app.ui.PerfCheckpoint
import app.ui.PerfTag
import app.ui.SessionState
import app.ui.SingleChatSessionInfo
import app.ui.SubscriptionConfigs
import app.ui.UserUpdateEvent
import app.ui.ViewModelFactoryCache

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.ss.android.ugc.aweme.common.LiveEventObserver
import com.ss.android.ugc.aweme.im.chatroom.api.IMRecentActivityService
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersViewHelper
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.profile.model.FollowStatus

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

abstract class BaseSingleChatNoticeAssem: CommonChatNoticeAssem() {

    private var cachedSession: SingleChatSessionInfo? = null

    private var followStatusObserver: LiveEventObserver<FollowStatus>? = null

    private val featureValue = FeatureFlags.featureValue

    /**
     * Resolved lazily through the ability locator and may be null; gifEnableLazy then falls back
     * to false.
     */
    private val messageListHolder = AbilityLazy(checkSupervisorPrepared(), AbilityLocator(this, ChatContext::class.java, null))

    private val sessionStateHolder = AbilityLazy(checkSupervisorPrepared(), AbilityLocator(this, SessionState::class.java, null))

    /**
     * Created only when featureValue is negative, matching the branch in getSession that reads it;
     * otherwise it is null and never read.
     */
    private val sessionLazy = if (featureValue < 0) {
        lazy { sessionStateHolder.value?.session }
    } else null

    private val gifEnableLazy = LazyUtils.fastLazy { messageListHolder.value?.gifEnabled ?: false }

    private val commonViewModel: ChatCommonViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.keyOf(this, ChatCommonViewModel::class),
        DefaultVMScope,
        ChatRoomVMScopes.chatRoomScope(),
        { ChatCommonViewModel::class.java.name },
        CommonViewModelDefaults,
        null,
        true,
    )

    private val chatRoomCameraVM: ChatRoomCameraVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.keyOf(this, ChatRoomCameraVM::class),
        DefaultVMScope,
        ChatRoomVMScopes.chatRoomScope(),
        { ChatRoomCameraVM::class.java.name },
        CameraViewModelDefaults,
        null,
        true,
    )

    /**
     * Built on the first call to getDefaultViewModelProviderFactory and reused on every later
     * call.
     */
    private var viewModelFactory: ViewModelFactoryCache? = null

    private val remindLazy = lazy { IRemindUsersViewHelper.get() }

    private val perfTag = PerfTag("SingleChatNoticeAssem")

    override fun getSenderSecUid(): String {
        return getSession()?.getFromUser()?.secUid ?: ""
    }

    override fun getSenderUid(): String {
        return getSession()?.getFromUser()?.uid ?: ""
    }

    override fun onResume() {
        super.onResume()
        getNoticeViewModel().checkPrivacySettings()
    }

    override fun onMessageEvent(event: ChatEvent) {
        super.onMessageEvent(event)
        getNoticeViewModel().handleUiEvent(event)
    }

    abstract fun getNoticeViewModel(): SingleChatNoticeViewModel

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val originFactory = super.getDefaultViewModelProviderFactory()
        // The field is read without a lock, then read again inside synchronized(this), so
        // concurrent first calls create only one ViewModelFactoryCache wrapping the default
        // factory.
        return viewModelFactory
            ?: synchronized(this) {
            viewModelFactory
                ?: ViewModelFactoryCache(
                    arrayOf<Any>(ChatCommonViewModel::class.java, { ChatCommonViewModel() }),
                    originFactory
                ).also { viewModelFactory = it }
        }
    }

    override fun onCreate() {
        // Timing starts before super.onCreate, so the ON_CREATE checkpoint logged at the end also
        // covers the parent's setup.
        DurationPerfMon.start(perfTag, false)

        super.onCreate()

        // Without a session nothing is bound or subscribed, and the perf checkpoint below is not
        // logged.
        val session = getSession() ?: return
        // The view models, abilities and context are passed as lazies, so they are resolved only
        // when the card uses them; the gif flag, by contrast, is read right now.
        val cardHost = CardHost(
            NoticeSourceBundle(
                lazy { commonViewModel },
                lazy { getNoticeViewModel() },
                lazy { messageListHolder.value },
                lazy { sessionStateHolder.value },
                lazy { context_2 },
            ),
            ChatMode.SINGLE,
            context_2,
            AssemHosts.activityOf(this),
            AssemHosts.fragmentOf(this),
            AssemAbilities.ownerOf(this),
            session,
            gifEnableLazy.value,
            lazy { getSession() },
            null,
            createRemindUsersHolder(
                lazy { remindLazy.value },
                lazy { true }
            )
        )
        noticeController.bindCard(cardHost, DefaultCardOptions)
        noticeController.collect({ refreshNotice(0L) }, true)
        getNoticeViewModel().refreshMafUser()
        getNoticeViewModel().launchNoticeObserver()
        AssemSubscriptions.subscribe(this, noticeController, MessageFlowEvents, SubscriptionConfigs.distinct()) {
            notifyCardState(it)
        }
        // Each latest user profile from the common view model is handed to the subclass through
        // onFollowStatusChanged.
        AssemSubscriptions.subscribe(this, commonViewModel, LatestUserProfileProperty, SubscriptionConfigs.distinct()) {
            onFollowStatusChanged(it)
        }

        DurationPerfMon.log(
            perfTag,
            PerfCheckpoint(perfTag.key, AssemLifecycleEvent.ON_CREATE)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        IMRecentActivityService.get().recentActivityTracker().clear()
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemSubscriptions.subscribe(this, messageListAbility, NoticeFlowEvents) {
            getNoticeViewModel().onResumeRequest(false)
        }
    }

    abstract fun onFollowStatusChanged(status: FollowStatus)

    // Below zero the session comes from its own lazy; otherwise it is read once from the session ability and cached.
    fun getSession(): SingleChatSessionInfo? {
        return when {
            featureValue < 0 -> {
                sessionLazy?.value
            }

            else -> {
                // A non-null session is cached and reused; while the ability yields null, the
                // lookup repeats on every call.
                cachedSession ?: sessionStateHolder.value?.session.also { cachedSession = it }
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onUserUpdate(event: UserUpdateEvent) {
        val session = getSession() ?: return
        // In a message-request conversation, a user update reporting a positive follow status
        // resets the notice state.
        if (session.isMessageRequest && event.user.followStatus > 0) {
            getNoticeViewModel().resetState()
        }
        // Only updates about the session's from-user change block state; an unblock also refreshes
        // the notice with 0L.
        if (session.getFromUser()?.uid == event.uid) {
            val model = getNoticeViewModel()
            val block = event.user.isBlock
            // updateBlockStatus runs inside the view model's scope, and block is captured
            // beforehand so the coroutine uses this event's value.
            model.viewModelScope.launch {
                model.updateBlockStatus(block)
            }
            if (!event.user.isBlock) {
                refreshNotice(0L)
            }
        }
    }

}
