/*
 * Drives a reusable list slot for a card that shows a shared live room, holding lazily resolved
 * views, a view model and feature settings, and reacting to list scroll and card visibility
 * callbacks. When the list comes to rest, onListIdle first reports the current playing room. Then,
 * if polling is on and the poll interval has passed, it asks the view model to refresh the status
 * of every shown room. Poll timing and cached settings are kept on liveCardVM, so each idle call
 * reads and updates that state. A static helper maps a card state's invite type to a guest invite
 * label, and toggleActionButtonLayout switches the avatar-and-name row against a re-aligned hint.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import X.AbilityLazy
import X.AbilityQuery
import X.ActionButtonView
import X.AnalyticsProvider
import X.AnchorUserFetchTask
import X.AppDispatchers
import X.AssemVMOwners
import X.AssemViewModelDelegates
import X.AttrColor
import X.AttrResolver
import X.AvatarImageView
import X.AvatarLoadOptions
import X.BindableItem
import X.BubbleBackgroundConfig
import X.BubbleBackgrounds
import X.CardAttachStateListener
import X.CardUpdatePayload
import X.CardViewCallback
import X.CardViewPool
import X.CardVisibilityListener
import X.ClickArea
import X.ConversationService
import X.CoroutineJob
import X.CoroutineLauncher
import X.DefaultVMStore
import X.DelayedPreviewTask
import X.DimensionUtils
import X.DurationEndParams
import X.DurationSession
import X.EventParamsBuilder
import X.EventParamsMap
import X.HiddenText
import X.ImConversation
import X.ImMessage
import X.LazyUtils
import X.LazyViewStub
import X.ListScrollListener
import X.LiveCardLogger
import X.LiveCardLoggerApi
import X.LiveCardVMInitializer
import X.LiveCoverImageView
import X.LiveLoggerUtil
import X.LivePreviewDelegate
import X.LiveRoomInfo
import X.LivingState
import X.LoadingState
import X.MessageBubbleAbility
import X.MessageItem
import X.MessageItems
import X.NoText
import X.PayloadWrapper
import X.PreviewListener
import X.PreviewStateObserveTask
import X.RestrictedCardTypes
import X.RestrictedState
import X.RestrictedTitleLayout
import X.ScopeChecker
import X.ServiceLocator
import X.ServiceRegistry
import X.ShareLiveCardItem
import X.ShareLiveIntentUtils
import X.ShowEventTracker
import X.ShownText
import X.TextSpec
import X.UnliveCardLayout
import X.UnliveCardTypes
import X.UnliveState
import X.ViewBinder
import X.ViewModelFactories
import X.ViewUtils
import X.VisibilityChangeNotifier
import Y.ACListenerS110S0200000_29_I1
import Y.ACListenerS75S0300000_29_I1
import Y.AObjectS94S0100000_29_I1
import Y.ARunnableS109S0100000_13_I1
import kotlin.jvm.internal.AwS43S0310000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.service.utils.IAccessibilityUtils
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import online.lihon.tiktok.R

class ShareLiveCardAssem : ReusedUISlotAssem<ShareLiveCardAssem>(), ListScrollListener, CardVisibilityListener {
    var durationSession: DurationSession? = null
    var currentTag: String? = null
    var unliveCardView: UnliveCardLayout? = null
    var coverBackgroundView: RestrictedTitleLayout? = null
    var liveBoolFeature: LivePreviewDelegate? = null
    var hasShownLive = false
    var lastBagUuid: Long = 0L
    var durationStart: Long = 0L
    var bindJob = false
    var bindJobRef: CoroutineJob? = null
    var liveCardJob: CoroutineJob? = null

    @Volatile
    var liveFeatureFlag: LiveCardLogger? = null

    /**
     * Each of these is built on first access by the same function object, told apart only by its
     * numeric argument, and the built value is reused afterwards.
     */
    val cardContainerLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 340))
    val liveCoverLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 337))
    val bottomMaskLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 334))
    val actionAreaLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 336))
    val anchorNameLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 335))
    val anchorAvatarLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 333))
    val avatarLoaderLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 332))
    val hintTextLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 342))
    val previewContainerLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 344))
    val previewFrameLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 343))
    /**
     * These two use Kotlin's default lazy, which synchronizes the first access.
     */
    val liveLabelStub: Lazy<Any?> = lazy(AwS532S0100000_29_I1(this, 339))
    val actionButtonStub: Lazy<Any?> = lazy(AwS532S0100000_29_I1(this, 338))
    val messageBubbleAbility: AbilityLazy<MessageBubbleAbility> =
        AbilityLazy(checkSupervisorPrepared(), AbilityQuery(this, MessageBubbleAbility::class.java, null))
    val cardViewPoolLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 341))
    val pendingActions: ShowEventTracker = ShowEventTracker()

    val liveCardVM: LiveCardViewModel by AssemViewModelDelegates.create(
        this,
        AssemVMOwners.of(this, LiveCardViewModel::class),
        DefaultVMStore.DEFAULT,
        ViewModelFactories.DEFAULT,
        AObjectS94S0100000_29_I1(LiveCardViewModel::class, 128),
        null,
        LiveCardVMInitializer.DEFAULT,
    )

    private val imLiveLoggerUtil: LiveLoggerUtil by
        AbilityLazy<LiveLoggerUtil>(checkSupervisorPrepared(), AbilityQuery(this, LiveLoggerUtil::class.java, null))

    val sessionInfoLazy: Lazy<Any?> = LazyUtils.unsafeLazy(AwS532S0100000_29_I1(this, 346))

    /**
     * Read once when the slot is constructed, so this instance never sees later changes. A missing
     * LiveFeature gives false for the flags and 0 for the delay.
     */
    val liveFeatureEnabled: Boolean = LiveFeature.get()?.isPreviewEnabled() ?: false
    val liveStatsReporter: Boolean = LiveFeature.get()?.isPreviewStatsEnabled() ?: false
    val liveCardProperties: Long = LiveFeature.get()?.getPreviewDelayMs() ?: 0L
    val isLiveDisabled: Boolean = LiveFeature.get()?.isPreviewKeptOnHide() ?: false

    /**
     * Casts the lazy value on every read, so a lazy that yields any other type throws
     * ClassCastException here.
     */
    val liveCoverView: LiveCoverImageView
        get() = liveCoverLazy.value as LiveCoverImageView

    val hintTextView: TuxTextView
        get() = hintTextLazy.value as TuxTextView

    val sessionInfo: SessionInfo
        get() = sessionInfoLazy.value as SessionInfo

    companion object {
        @JvmStatic
        fun getGuestInviteType(data: ShareLiveCardItem): String? {
            // Takes inviteType from whichever of the three state classes the card state is. A
            // matching state whose inviteType is null still falls through the chain, so the method
            // returns null, as it does for any other state class.
            val inviteType = (data.cardState() as? LivingState)?.inviteType
                ?: (data.cardState() as? UnliveState)?.inviteType
                ?: (data.cardState() as? LoadingState)?.inviteType
                ?: return null
            // Only the two listed invite types get their own labels. Every other non-null value,
            // including an empty string, maps to "anchor_invite_guest".
            return when (inviteType) {
                "multi_guest_invite_admin_invite" -> "moderator_invite_guest"
                "multi_guest_invite_guest_invite_friend" -> "guest_invite_guest"
                else -> "anchor_invite_guest"
            }
        }
    }

    override fun onListIdle() {
        // Runs before the paused check, so the playing room is reported even while polling is
        // paused.
        onPlayingRoomChanged(liveCardVM.playingRoomUuid.value as String?)
        val model = liveCardVM
        if (model.isPollingPaused()) {
            return
        }
        val pollingEnabled: Boolean
        // A negative cacheMode reads the view model's lazy value. Otherwise the flag is fetched
        // once from LiveFeature, defaulting to false, and stored in pollingEnabledCache for later
        // calls.
        if (model.cacheMode < 0) {
            pollingEnabled = model.pollingEnabledLazy.value
        } else {
            var cachedEnabled = model.pollingEnabledCache
            if (cachedEnabled == null) {
                cachedEnabled = LiveFeature.get()?.isRoomStatusPollingEnabled() ?: false
                model.pollingEnabledCache = cachedEnabled
            }
            pollingEnabled = cachedEnabled
        }
        if (!pollingEnabled) {
            return
        }
        // Refresh the status of the shown rooms once the poll interval has passed.
        val now = SystemClock.elapsedRealtime()
        val lastPollTime = model.lastPollTime
        // The first idle call with polling on only records the time and refreshes nothing. Polling
        // starts from the next idle call.
        if (lastPollTime == 0L) {
            model.lastPollTime = now
            return
        }
        // For example, with lastPollTime 10000 and now 45000, elapsed is 35000. That meets the
        // default interval of 30000, so rooms are refreshed and lastPollTime becomes 45000.
        val elapsed = now - lastPollTime
        val pollInterval: Long
        if (model.cacheMode < 0) {
            pollInterval = model.pollIntervalLazy.value
        } else {
            var cachedInterval = model.pollIntervalCache
            if (cachedInterval == null) {
                // The interval falls back to 30000 ms when LiveFeature is absent, and the result
                // is cached like the enabled flag.
                cachedInterval = LiveFeature.get()?.getRoomStatusPollInterval() ?: 30000L
                model.pollIntervalCache = cachedInterval
            }
            pollInterval = cachedInterval
        }
        if (elapsed >= pollInterval) {
            model.lastPollTime = now
            val shownRooms = if (model.cacheMode < 0) {
                model.shownRoomsLazy.value
            } else {
                // If no map is cached yet, an empty concurrent map is created and stored, so the
                // first timed poll refreshes nothing.
                model.shownRoomsCache ?: java.util.concurrent.ConcurrentHashMap<String, String>().also {
                    model.shownRoomsCache = it
                }
            }
            for ((key, value) in shownRooms) {
                // Keys are room ids as strings. A key that does not parse as a Long is skipped
                // rather than failing the loop.
                val roomId = key.toLongOrNull() ?: continue
                // An empty value is passed as null, so the view model gets no value for that room
                // instead of an empty string.
                model.refreshRoomStatus(roomId, value.ifEmpty { null }, true)
            }
        }
    }

    fun toggleActionButtonLayout(visible: Boolean) {
        // Uses Android visibility codes: 8 is GONE and 0 is VISIBLE. Passing true hides the
        // avatar, the name and the action area, while false shows all three.
        ViewUtils.setVisibility(if (visible) 8 else 0, anchorAvatarLazy.value as View)
        ViewUtils.setVisibility(if (visible) 8 else 0, anchorNameLazy.value as View)
        ViewUtils.setVisibility(if (!visible) 0 else 8, actionAreaLazy.value as View)
        // Gravity 1 centers the hint horizontally when true; 8388611 (START) aligns it to the
        // start edge when false.
        hintTextView.gravity = if (visible) 1 else 8388611
    }

    fun bindBubbleStyle(data: _placeholderGuard = Unit) {}
}
