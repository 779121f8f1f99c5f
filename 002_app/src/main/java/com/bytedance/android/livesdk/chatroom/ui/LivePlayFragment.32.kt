/*
 * Tears down a live-room playback fragment when it is destroyed, and declares the room, stream and
 * helper state that teardown touches. onDestroy clears entries in process-wide holders only when
 * they still point at this fragment's channel or room. It cancels queued handler work and
 * animations and disposes pending subscriptions held by the room preloader. It then resets the
 * room fields to their starting values and detaches this fragment from its data channel, event bus
 * and services. Many steps run only when a feature setting or experiment is on. A few steps read
 * roomId and enterSessionId, so they must come before those values are reset.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.live.room.GuideRelatedSeiChannel
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndAnimWidget
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.dataChannel.GiftGuideMessageChannel
import com.bytedance.android.livesdk.dataChannel.GuideMessageChannel
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageOptSetting
import com.bytedance.android.livesdk.livesetting.game.LiveOrientationPerceptionOptSetting
import com.bytedance.android.livesdk.livesetting.other.LiveInteractionGuideSeiSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveMemLeakFixSetting
import com.bytedance.android.livesdk.livesetting.performance.LivePerformanceOptSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveAvoidNotifySetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomBoostExp
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomSuccessMsgOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.LiveFullLinkQuickScrollFixSetting
import com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveRoomEnterObservableOpt
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveMultiPlayerEnableSetting
import com.bytedance.android.livesdk.pad.IPadMultiScreenService
import com.bytedance.android.livesdk.pip.PipVideoViewContainDialog
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.LiveMaskLayerWidget
import com.bytedance.android.livesdkapi.avoidance.IBusinessAvoidanceService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.deeplink.DeepLinkData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatter
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.tiktok.strategycenter.TTMStrategyCenter
import app.ui.AbilityHost2
import common.AudienceInteractionWidget
import app.ui.BattleStateListener
import common.ChannelKeyA
import common.ChannelKeyB
import common.ChannelKeyC
import common.ChannelKeyD
import app.ui.ConcurrentSetHolder
import app.ui.Constants2
import app.ui.DataChannelAware
import common.DelayedRestoreTask
import app.ui.Disposable2
import common.DisposableBag
import app.ui.DragLayoutFinder
import app.ui.EffectStatusEvent
import app.ui.EnterRoomCache
import app.ui.EnterRoomCallback
import app.ui.EnterRoomHelper2
import app.ui.FragmentHost3
import app.ui.InteractPanelController
import common.IssueCheckLogger
import app.ui.LandscapeCanvasAdjuster
import common.LifecycleTracker
import common.LiveEndCardHolder
import app.ui.LiveLog
import app.ui.LivePlayCallback
import common.LiveReportListener
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveState3
import app.ui.LogManager2
import app.ui.Logger13
import common.MainHandler4
import app.ui.MessageManagerKey
import app.ui.MessageType2
import common.PlayStreamController
import common.PlaybackTracker
import common.PlayerController5
import app.ui.PreAdjustPlayer
import app.ui.PredictionRecordRegistry
import common.RoomCallbackHandler
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import common.RoomLoader
import common.RoomPreloader
import common.RoomRetryTask
import app.ui.RoomSwitcher
import app.ui.ScopeProvider
import common.ServiceLocator3
import common.SlideUpGuideFlags
import common.SlideUpGuideHolder
import common.StatusCallback
import app.ui.StringUtils5
import common.ValueTriple
import common.ViewUtils
import kotlin.Pair
import org.greenrobot.eventbus.EventBus

// Excerpt from the LivePlayFragment class: it holds the teardown logic that runs
// when the fragment is destroyed, plus the state fields it touches.
// Members declared in other parts and used here:
//   val uiHandler: Handler
//   fun getPlayerHandler(): Handler
//   fun getDebugHashInfo(): String
//   fun stopRoom()
//   fun getRoomCallback(): DiscoverTabProvider?
//   fun getEnterRoomKey(): String
//   fun resetPlayMetrics()
//   fun resetPlayState()
open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks, RoomLifecycleListener, BattleStateListener, RoomEventListener, LiveRoomCallbacks2, LivePlayCallback, LiveRoomCallbacks3, AbilityHost2, ScopeProvider {
    /**
     * Cancelled and dropped during onDestroy, so an animation still running cannot update this
     * fragment after it is gone.
     */
    var animator: ValueAnimator? = null
    var audienceInteractionWidget: AudienceInteractionWidget? = null
    var pipDialog: PipVideoViewContainDialog? = null
    var animationHelper: PreAdjustPlayer? = null
    var dataChannel: DataChannel? = null
    var maskLayerWidget: LiveMaskLayerWidget? = null
    /**
     * Compared with the room id stored in the global guide channels, so only this room's guide
     * messages are cleared. It is also part of the preloader session key, and onDestroy resets it
     * to 0.
     */
    var roomId: Long = 0
    var userId: Long = 0

    @JvmField
    var bgUrls: List<String>? = null

    @JvmField
    var streamUrl: String? = null

    @JvmField
    var flvUrl: String? = null

    @JvmField
    var hlsUrl: String? = null

    @JvmField
    var streamOptions: String? = null
    var defaultResolution: String? = null
    var srConfig: StreamUrlExtra.SrConfig? = null

    /**
     * onDestroy resets this to LiveMode.VIDEO rather than null.
     */
    @JvmField
    var liveMode: LiveMode? = null
    var enterFlag1 = false
    var resumedFlag = false

    @JvmField
    var destroyed = false
    var enterFlag2 = false
    var isLowLatency = false

    /**
     * onDestroy replaces this with a fresh DeepLinkData rather than null, so code that reads it
     * after teardown still gets an object.
     */
    @JvmField
    var deepLinkData: DeepLinkData? = null
    var enterRoomHelper: EnterRoomHelper2? = null
    var liveRoomCache: LiveReportListener? = null
    var maskLayerContainer: ViewGroup? = null
    var landscapeAdjuster: LandscapeCanvasAdjuster? = null
    var interactionFragment: AbsAudienceInteractionFragment? = null
    /**
     * Combined with roomId into the "<roomId>-<sessionId>" preloader key and passed to
     * releaseBoost. onDestroy reads it but does not clear it.
     */
    var enterSessionId: String? = null
    /**
     * During onDestroy its disposableMap is cast to LinkedHashMap and every value is disposed in
     * insertion order. The map itself is left as it is.
     */
    var disposableHolder: PlayerController5? = null
    var endCardWidget: LiveEndCardWidget? = null
    var endAnimWidget: LiveEndAnimWidget? = null
    var streamId: String? = null
    var roomFlag = false
    var interactPanelController: InteractPanelController? = null
    var backHelper: PlayStreamController? = null
    var dataHelper: StatusCallback? = null
    var cardManager: LiveEndCardHolder? = null
    var enterRoomConfig: EnterRoomConfig? = null
    var enterFlag3 = false
    var roomFragment: RoomSwitcher? = null
    var lifecycleHelper2: PlaybackTracker? = null
    var loadRetries = 0
    /**
     * Starts as IDLE, and onDestroy sets it back to IDLE.
     */
    var roomState = LiveState3.IDLE
    var backgroundFlag = false
    var trackedFlag = false
    /**
     * Posted on maskLayerContainer. onDestroy removes it from that view before releasing
     * landscapeAdjuster.
     */
    val delayedRestoreRunnable = DelayedRestoreTask(this)
    var enablePlayerSession = false
    var isStarted = false
    /**
     * Removed from uiHandler as the last cleanup step of onDestroy.
     */
    val delayedRunnable: RoomRetryTask = RoomRetryTask(this)
    var hasPredictExited = false
    /**
     * onDestroy clears this through a cast to ArrayList, so the object stored here must be an
     * ArrayList or that cast throws.
     */
    val pendingActions: List<EffectStatusEvent>
    var lastRoomId: Long? = null
    var backgroundLoaded = false
    val disposables: DisposableBag
    var enterRoomCallback: EnterRoomCallback? = null
    /**
     * Released as the first step after the slide-up guide cleanup in onDestroy.
     */
    val exitRoomRunnable: LiveExitRoomRunnableScatter
    /**
     * When the core-message experiment is on, onDestroy removes this object from the shared
     * ConcurrentSetHolder.keys set.
     */
    val roomCallback: RoomCallbackHandler

    @Volatile
    var eventTracker: RoomLoader? = null

    /**
     * Releases everything this fragment registered in shared holders, services and handlers, then
     * resets its fields. super.onDestroy() runs after handler work and the animation helper have
     * been cleared. Room-keyed disposal comes before roomId and the other fields are reset, and
     * stopRoom() runs before the stream is removed from the pull-stream service.
     */
    final override fun onDestroy() {
        // Drop the slide-up guide's reference to this room's channel.
        if (LiveMemLeakFixSetting.enableSlideUpGuideRelease()) {
            // The guide channel is stored in one of two places depending on this flag, and only
            // that place is checked. The identity check (===) makes sure a channel set by another
            // room is never cleared.
            val slideUpEnabled: Boolean = SlideUpGuideFlags.enabled
            val slideUpChannel = dataChannel
            if (slideUpEnabled) {
                val instance: Constants2 = Constants2.instance
                if (slideUpChannel != null && slideUpChannel === Constants2.slideUpChannel) {
                    Constants2.slideUpChannel = null
                }
            } else {
                val holder = SlideUpGuideHolder.getInstance()
                if (slideUpChannel != null) {
                    if (slideUpChannel === holder.slideUpChannel) {
                        holder.slideUpChannel = null
                    }
                }
            }
        }
        exitRoomRunnable.release()
        if (LiveEnterRoomSuccessMsgOptExp.INSTANCE.enableCoreMsgSentSkipUnloadScatter()) {
            // Removes this room's callback from the process-wide set, so the set no longer holds a
            // reference to this fragment.
            ConcurrentSetHolder.keys.remove(roomCallback)
        }
        LiveLog.info("LivePlayFragment", "onDestroy ->" + getDebugHashInfo())
        resetPlayMetrics()
        LogManager2.getInstance()
        IssueCheckLogger.log("invite_issue_check", "LinkIn_Guest_onDestroy")
        // Removes work by token: only what was posted with this fragment's dataChannel goes from
        // the main and player handlers. On the player handler, work tagged with the
        // "sync_gift_resource_opt" string token goes too.
        MainHandler4.getHandler().removeCallbacksAndMessages(dataChannel)
        getPlayerHandler().removeCallbacksAndMessages(dataChannel)
        getPlayerHandler().removeCallbacksAndMessages("sync_gift_resource_opt")
        // The helper is cleared before its reference is dropped, so nothing it still holds
        // outlives the fragment.
        val helper = animationHelper
        if (helper != null) {
            helper.clear()
            animationHelper = null
        }
        Logger13.info("leave_mic_opt", "LivePlayFragment_onDestroy")
        super.onDestroy()
        val adjuster = landscapeAdjuster
        // Pending restore work on the mask container is removed before the adjuster is released,
        // so that work cannot run against a released adjuster. The adjuster's callback is then
        // nulled, and ChannelKeyA is set to null on the channel so readers see no adjuster. That
        // last update happens only when an adjuster existed.
        if (adjuster != null) {
            val container = maskLayerContainer
            if (container != null) {
                HandlerHook.viewRemoveCallbacks(container, delayedRestoreRunnable)
            }
            adjuster.release()
            adjuster.callback = null
            landscapeAdjuster = null
            dataChannel?.update(ChannelKeyA::class.java, null)
        }
        val runningAnimator = animator
        if (runningAnimator != null) {
            runningAnimator.cancel()
            animator = null
        }
        pipDialog?.dismissAllowingStateLoss()
        // Clear guide messages that still belong to this room.
        val global = DataChannelGlobal.INSTANCE
        // The global GuideMessageChannel value is a Pair whose second element is a room id. For
        // example, if it holds (msg, 123) and roomId is 123, it becomes (null, 0L). If roomId is
        // 456, the entry is left alone because it belongs to another room.
        if (global.get(GuideMessageChannel::class.java) != null
            && (global.get(GuideMessageChannel::class.java) as Pair<*, *>).second != null
            && ((global.get(GuideMessageChannel::class.java) as Pair<*, *>).second as Long) == roomId
        ) {
            global.put(GuideMessageChannel::class.java, Pair<Any?, Long>(null, 0L))
        }
        // Dispatches null on GuideRelatedSeiChannel so that listeners drop this room's SEI-related
        // guide state.
        if (dataChannel != null && LiveInteractionGuideSeiSetting.INSTANCE.isEnabled()) {
            dataChannel?.dispatch(GuideRelatedSeiChannel::class.java, null)
        }
        // Runs only when the orientation-perception setting is off. The room id sits in the second
        // slot of the ValueTriple, and a match resets all three slots to null. The guide pair
        // above resets to (null, 0L) instead.
        if (!LiveOrientationPerceptionOptSetting.INSTANCE.enable()
            && global.get(GiftGuideMessageChannel::class.java) != null
            && (global.get(GiftGuideMessageChannel::class.java) as ValueTriple<*, *, *>).second != null
            && ((global.get(GiftGuideMessageChannel::class.java) as ValueTriple<*, *, *>).second as Long) == roomId
        ) {
            global.put(GiftGuideMessageChannel::class.java, ValueTriple<Any?, Any?, Any?>(null, null, null))
        }
        // The room is stopped before the stream is detached from the pull-stream service below.
        stopRoom()
        val controller = backHelper
        // Both callbacks are nulled, so the controller keeps no path back to this fragment.
        if (controller != null) {
            controller.primaryCallback = null
            controller.secondaryCallback = null
        }
        // streamId is cleared only inside this setting branch. With multi-player off, it keeps its
        // value after onDestroy.
        if (LiveMultiPlayerEnableSetting.INSTANCE.value) {
            val id = streamId
            if (id != null) {
                ServiceLocator3.getService(IPullStreamService::class.java).playerListener.removeStream(id)
                ServiceLocator3.getService(IPullStreamService::class.java).setStreamQuality(id)
            }
            streamId = null
        }
        enterRoomHelper?.release()
        // Dragging is turned off only when not in pad multi-screen mode and the room callback
        // reports this fragment as its current one. This keeps the fragment from changing drag
        // state that another fragment owns.
        if (!ServiceLocator3.getService(IPadMultiScreenService::class.java).isMultiScreenMode()
            && getRoomCallback() != null && getRoomCallback()?.getCurrentFragment() === this
        ) {
            DragLayoutFinder.setDragEnabled(activity, false)
        }
        val holder = disposableHolder
        if (holder != null) {
            // Each value must be a Disposable2, or the cast throws partway through the loop.
            for (entry in (holder.disposableMap as LinkedHashMap<*, *>).entries) {
                (entry.value as Disposable2).dispose()
            }
        }
        // Each of the three preloader maps is keyed by the enter-room key. Removing the entry
        // drops the preloader's reference, and the disposable is disposed only if it is not
        // already disposed. An empty key skips all three.
        if (LiveRoomEnterObservableOpt.INSTANCE.value) {
            val preloader = RoomPreloader.instance
            val key = getEnterRoomKey()
            if (!StringUtils5.isEmpty(key)) {
                val enterDisposable = preloader.enterDisposables.remove(key)
                if (enterDisposable != null && !enterDisposable.isDisposed()) {
                    enterDisposable.dispose()
                }
                val fetchDisposable = preloader.fetchDisposables.remove(key)
                if (fetchDisposable != null && !fetchDisposable.isDisposed()) {
                    fetchDisposable.dispose()
                }
                val observeDisposable = preloader.observeDisposables.remove(key)
                if (observeDisposable != null && !observeDisposable.isDisposed()) {
                    observeDisposable.dispose()
                }
            }
        }
        if (LiveEnterRoomBoostExp.INSTANCE.enable()) {
            // Uses roomId and enterSessionId, which still hold this room's values because the
            // field reset comes later.
            RoomPreloader.instance.releaseBoost(roomId, enterSessionId)
        }
        // Dispose the pending request keyed by "<roomId>-<sessionId>".
        val preloader = RoomPreloader.instance
        val currentRoomId = roomId
        val sessionId = enterSessionId
        // For example, roomId 42 and session "abc" give the key "42-abc". A roomId of 0 or less,
        // or a null session, skips the lookup. This step must stay above the roomId reset, or the
        // key would never match.
        if (currentRoomId > 0L && sessionId != null) {
            val sessionKey = "$currentRoomId-$sessionId"
            val sessionDisposable = preloader.sessionDisposables.remove(sessionKey)
            sessionDisposable?.dispose()
        }
        // After resetPlayState(), every room field goes back to its starting value. Flags become
        // false, counters 0 and URLs null, while liveMode and deepLinkData get non-null defaults.
        resetPlayState()
        enablePlayerSession = false
        roomId = 0L
        userId = 0L
        bgUrls = null
        streamUrl = null
        flvUrl = null
        hlsUrl = null
        streamOptions = null
        defaultResolution = null
        liveMode = LiveMode.VIDEO
        srConfig = null
        roomState = LiveState3.IDLE
        enterRoomHelper = null
        backgroundLoaded = false
        enterFlag3 = false
        enterFlag1 = false
        isLowLatency = false
        destroyed = false
        enterFlag2 = false
        resumedFlag = false
        backgroundFlag = false
        roomFlag = false
        trackedFlag = false
        loadRetries = 0
        deepLinkData = DeepLinkData()
        EventBus.LIZLLL().LJJI(this)
        global.removeObserver(this)
        disposables.clear()
        (pendingActions as ArrayList<*>).clear()
        roomFragment = null
        val currentContext = context
        val receiver = audienceInteractionWidget
        // The receiver is unregistered only when both a context and the widget exist. The widget
        // reference itself is kept.
        if (currentContext != null && receiver != null) {
            ViewUtils.unregisterReceiver(currentContext, receiver)
            Logger13.info("picture_in_picture", "unregisterReceiver")
        }
        val tracker = lifecycleHelper2
        tracker?.release()
        lifecycleHelper2 = null
        // Removes three keys from the process-wide channel so that values from this room do not
        // outlive it.
        global.remove(ChannelKeyB::class.java)
        global.remove(ChannelKeyC::class.java)
        global.remove(ChannelKeyD::class.java)
        val fragment = interactionFragment
        if (fragment != null) {
            val fragmentTransaction = childFragmentManager.LJIIJ()
            fragmentTransaction.LJIJ(fragment)
            fragmentTransaction.LJIILIIL()
        }
        dataHelper?.release(true)
        val channel = dataChannel
        if (channel != null) {
            // The message manager is looked up in this room's channel. The stream-goal listener is
            // removed from it before the observer is removed and the owner is cleared, while the
            // channel can still supply the manager.
            val iMessageManager: IMessageManager? =
                channel.get(MessageManagerKey::class.java) as IMessageManager?
            val listener = interactPanelController
            if (iMessageManager != null && listener != null) {
                iMessageManager.removeMessageListener(
                    MessageType2.STREAM_GOAL_SERVER_MESSAGE.getIntType(),
                    listener
                )
            }
            channel.removeObserver(this)
            channel.owner = null
        }
        val surveyManager = cardManager
        // The survey trigger is unregistered from the strategy center under the same pair of names
        // in three calls. Then the manager's handler is emptied and its room, host, channel and
        // callback references are dropped, and the manager itself is released.
        if (surveyManager != null) {
            Logger13.info("LiveRoomSurveyManager", "dispose live room survey manager")
            TTMStrategyCenter.getInstance()
                .unRegisterRule("live_treco", "gbl_light_survey_trigger")
            TTMStrategyCenter.getInstance()
                .unRegisterBizCepCallback("live_treco", "gbl_light_survey_trigger")
            TTMStrategyCenter.getInstance()
                .cleanBizCepRule("live_treco", "gbl_light_survey_trigger")
            val handler = surveyManager.handler
            handler?.removeCallbacksAndMessages(null)
            surveyManager.roomRef = null
            surveyManager.triggerCallback = null
            surveyManager.surveyListener = null
            surveyManager.hostRef = null
            surveyManager.channelRef = null
            cardManager = null
        }
        val cache = liveRoomCache
        // Only the cache's data and callback are cleared. The cache object stays referenced.
        if (cache != null) {
            cache.predoPortData = null
            cache.reportCallback = null
        }
        eventTracker!!.updateState(true, "destroy")
        ServiceLocator3.getService(IEffectService::class.java).destroyEffectPalletHandler()
        // Unbinding from the conflict-notify service depends on the setting. Unbinding from the
        // avoidance service always runs.
        if (LiveAvoidNotifySetting.INSTANCE.enable()) {
            ServiceLocator3.getService(IBusinessAvoidConflictNotifyService::class.java)
                .unbind(dataChannel)
        }
        ServiceLocator3.getService(IBusinessAvoidanceService::class.java).unbind(dataChannel)
        // The prediction record for the enter-room key is always removed. The quick-scroll record
        // is removed unless its fix is disabled.
        PredictionRecordRegistry.removeRecord(getEnterRoomKey())
        val s: String = getEnterRoomKey()
        if (!LiveFullLinkQuickScrollFixSetting.INSTANCE.disableQuickScrollFix()) {
            PredictionRecordRegistry.removeQuickScrollRecord(s)
        }
        hasPredictExited = false
        // The callback is removed from EnterRoomCache only when the fix setting is on and a
        // callback exists. enterRoomCallback itself is not nulled.
        if (LivePerformanceOptSetting.enablePreFetchRoomInfoManagerFix() && enterRoomCallback != null) {
            EnterRoomCache.getInstance()
                .removeCallback(enterRoomConfig, enterRoomCallback)
        }
        // With end cards enabled, the card widget is destroyed and the animation widget's content
        // view is made fully transparent (alpha 0.0) before both references are dropped.
        if (LiveEndPageOptSetting.INSTANCE.isEndCardEnable()) {
            val cardWidget = endCardWidget
            if (cardWidget != null) {
                cardWidget.destroy()
                endCardWidget = null
            }
            val animWidget = endAnimWidget
            if (animWidget != null) {
                val view0 = animWidget.contentView
                if (view0 != null) {
                    ViewUtils.setViewAlpha(view0, 0.0f)
                }
                val view = animWidget.contentView
                if (view != null) {
                    ViewUtils.setViewVisibility(0, view)
                }
                endAnimWidget = null
            }
        }
        uiHandler.removeCallbacks(delayedRunnable)
        LifecycleTracker.report(2, this)
    }
}
