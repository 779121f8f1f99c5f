/*
 * Drives a live-room playback fragment: it decides how a back press is consumed and reacts to
 * configuration changes by working out the new screen orientation and pushing it to widgets, the
 * player and the data channel. A back press offers itself, in turn, to the card holders, the
 * comment panel and the child fragments, and only exits the room when there are no child
 * fragments. A configuration change first computes a target orientation, through a pad or foldable
 * path when padState is set. It then decides from screenOrientation and isCaptureEnabled whether
 * the change counts as a real switch. Only a real switch reaches the reload, pull-status and
 * message steps at the end. Many fields are public JVM fields so that helper objects such as the
 * immersive controller can read them directly.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.AbilityHost2
import app.ui.AnimatedImageView
import app.ui.AudioController
import app.ui.BackHelper
import app.ui.BattleStateListener
import app.ui.CardHolder2
import app.ui.CardHolder3
import app.ui.CloseRoomEvent
import app.ui.Constants2
import app.ui.DataChannelAware
import app.ui.DebugFlags
import app.ui.EnterRoomHelper2
import app.ui.ExitReason
import app.ui.FoldableUtils
import app.ui.FragmentHost3
import app.ui.ImmersiveVideoController
import app.ui.InteractPanelController
import app.ui.LayoutChangeListener
import app.ui.ListenerRegistry
import app.ui.LiveEndCardHolder
import app.ui.LivePlayCallback
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveSessionTracker
import app.ui.LiveState3
import app.ui.Logger13
import app.ui.MaskLayerHelper
import app.ui.MessageContent
import app.ui.OrientationChangeEvent
import app.ui.OrientationListener
import app.ui.OrientationTracker
import app.ui.PadState
import app.ui.PlayStreamController
import app.ui.PlayerFlags
import app.ui.PlayerStatus
import app.ui.PreEnterCache
import app.ui.PullStatusHolder
import app.ui.ReloadTask
import app.ui.ResourceUtils
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.RoomTracker
import app.ui.SceneWidgetHost
import app.ui.ScopeProvider
import app.ui.ScreenUtils6
import app.ui.ServiceLocator7
import app.ui.StreamDataHolder
import app.ui.StringBuilderUtils
import app.ui.SwitchEvent
import app.ui.VideoSizeEvent
import app.ui.VideoSwitchEvent
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewportRunnable
import app.ui.VisibilityEvent3
import app.ui.WidgetTracker
import app.ui.WindowMetrics2
import app.ui.WindowMetricsSupport
import app.ui.ZoomState
import com.bytedance.android.live.LiveCommentPanelOpenOptV2Setting
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.livesdk.dataChannel.MultiGuestContinuousTypeData
import com.bytedance.android.livesdk.dataChannel.MultiGuestContinuousTypeDataWhenHVSwitch
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.dataChannel.RandomMatchTypeData
import com.bytedance.android.livesdk.dataChannel.RandomMatchTypeDataWhenHVSwitch
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizePlayerSize
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEasyExitCardSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchDualPlayerOptimize
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.LiveMaskLayerWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget
import com.bytedance.android.livesdk.widget.preload.LivePreloadUserInfoWidget
import com.bytedance.android.livesdk.workaround.LiveInnerWatchEfficiencyLogSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.message.IMessageService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

/**
 * Implements many host and callback interfaces. Its public fields act as shared state: the
 * immersive controller casts its host back to this class to reach videoView.
 */
open class LivePlayFragment : BaseFragment(),
    FragmentHost3,
    DataChannelAware,
    LiveRoomCallbacks,
    RoomLifecycleListener,
    RoomEventListener,
    BattleStateListener,
    LiveRoomCallbacks2,
    LivePlayCallback,
    LiveRoomCallbacks3,
    AbilityHost2,
    ScopeProvider {

    /**
     * Event bus for the room. When it is null, no orientation, video-size or switch events are put
     * or dispatched during a configuration change.
     */
    @JvmField var dataChannel: DataChannel? = null
    /**
     * Replaced by a fresh widget on an orientation switch, but only when one is already loaded.
     */
    @JvmField var maskLayerWidget: LiveMaskLayerWidget? = null
    @JvmField var interactPanelController: InteractPanelController? = null
    @JvmField var sessionId: Long = 0
    @JvmField var room: Room? = null
    @JvmField var flvUrl: String? = null
    @JvmField var streamUrl: String? = null
    @JvmField var enterFlag = false
    @JvmField var orientationFlag = false
    @JvmField var videoOrientation = 0
    @JvmField var enterRoomHelper: EnterRoomHelper2? = null
    @JvmField var preEnterCache: PreEnterCache? = null
    @JvmField var player: PlayStreamController? = null
    @JvmField var videoView: StreamDataHolder? = null
    @JvmField var rootContainer: ViewGroup? = null
    @JvmField var avatarView: AnimatedImageView? = null
    @JvmField var interactionFragment: AbsAudienceInteractionFragment? = null
    @JvmField var recommendSwipeWidget: RecommendSwipeOptWidget? = null
    @JvmField var lastConfig: Configuration? = null
    @JvmField var orientationCallback: OrientationListener? = null
    @JvmField var preloadUserInfoWidget: LivePreloadUserInfoWidget? = null
    @JvmField var sceneWidgetHost: SceneWidgetHost? = null
    @JvmField var resumedState = false
    @JvmField var gameMomentManager: WidgetTracker? = null
    @JvmField var backHelper: BackHelper? = null
    @JvmField var audioController: AudioController? = null
    @JvmField var orientation = 0
    @JvmField var cardManager: LiveEndCardHolder? = null
    @JvmField var enterRoomConfig: EnterRoomConfig? = null
    @JvmField var auxPanelFirst: CardHolder2? = null
    @JvmField var auxPanelSecond: CardHolder3? = null
    /**
     * Holds the id passed to setProfileId.
     */
    @JvmField var lastUrl = ""
    /**
     * Starts at 1, the same value as Configuration.ORIENTATION_PORTRAIT. It is compared with each
     * new target orientation and only overwritten when a switch is captured.
     */
    @JvmField var screenOrientation = 1
    @JvmField val immersiveController = ImmersiveVideoController(this)
    @JvmField var pendingCount = 0
    /**
     * Read on a back-press exit: LIVE_FINISHED is passed to exitRoom as true.
     */
    @JvmField var liveState: LiveState3 = LiveState3.IDLE
    @JvmField val pullStatusHolder = PullStatusHolder()
    /**
     * Set on pads when the target orientation differs from screenOrientation. It lets the new
     * orientation be applied, and is cleared once the switch has been handled.
     */
    @JvmField var isCaptureEnabled = false
    @JvmField var isLandscapeVideo = false
    @JvmField var maskLayerFlag = false
    @JvmField var zoomEnabled = false
    @JvmField var pendingTag: String? = null
    @JvmField var timestamp: Long = 0L
    /**
     * Non-null enables the pad/foldable branch of onConfigurationChanged. It caches the last app
     * width, height and foldable state so each change can be compared with the one before it.
     */
    @JvmField var padState: PadState? = null
    @JvmField var lastRoomId: Long? = null
    /**
     * Cleared on every configuration change that gets past the PiP and capture checks.
     */
    @JvmField var backgroundLoaded = false
    @JvmField var extraTag: String? = null
    @JvmField var destroyedFlag = false

    final override fun setProfileId(id: String) {
        lastUrl = id
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val fragmentManager = childFragmentManager
        
        // Clean up old interaction fragment
        fragmentManager.findFragmentByTag("AbsInteractionFragment")?.let { fragment ->
            fragmentManager.beginTransaction().apply {
                // The transaction calls run only when a fragment with this tag is found, so a
                // first creation builds no transaction.
                LJIJ(fragment)
                LJIIJJI()
            }
        }
    }

    final override fun onBackPressed(): Boolean {
        // True only when the easy-exit setting asks for on-demand extra cards and
        // screenOrientation is 0.
        val shouldLoadExtra = LiveEasyExitCardSetting.getConfig().loadExtraCardOnDemand &&
                             screenOrientation == 0
        
        // Handle card holders
        auxPanelFirst?.onExit(false, shouldLoadExtra)
        // Both card holders are told about the exit before the attachment check, so they are
        // notified even when the fragment is detached.
        auxPanelSecond?.onExit(false, shouldLoadExtra)
        
        // A detached fragment or one without an activity never consumes the press.
        if (activity == null || !isAdded) return false
        
        // Handle comment panel
        if (LiveCommentPanelOpenOptV2Setting.isShowAsFragment()) {
            // The comment panel is consulted only when the setting shows it as a fragment, and
            // only while it is visible. A true result consumes the press.
            val commentFragment = childFragmentManager.findFragmentById(R.id.nkc)
            if (commentFragment is LiveRoomCallbacks && commentFragment.isVisible()) {
                if (commentFragment.onBackPressed()) return true
            }
        }
        
        // Handle child fragments
        val fragments = childFragmentManager.fragments
        // With child fragments present, the first LiveRoomCallbacks child in list order that
        // returns true wins. If none does and there is no interaction fragment, a close event is
        // posted. If an interaction fragment exists, the method returns false without exiting.
        if (!fragments.isNullOrEmpty()) {
            for (fragment in fragments) {
                if (fragment is LiveRoomCallbacks && fragment.onBackPressed()) {
                    return true
                }
            }
            if (interactionFragment == null) {
                postCloseEvent(CloseRoomEvent(8))
                return false
            }
        } else {
            // Handle room exit
            enterRoomHelper?.reportLeave(8, sessionState().exitInfo(), null)
            if (LiveInnerWatchEfficiencyLogSetting.getValue()) {
                LiveSessionTracker.reportLiveLeave(ExitReason.DRAW)
            }
            
            // Passes whether the live has finished, so exitRoom can tell a finished live from an
            // ongoing one.
            exitRoom(liveState == LiveState3.LIVE_FINISHED)
        }
        return false
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Starts from the activity's requested orientation, or ORIENTATION_PORTRAIT when there is
        // no activity. The pad branch may replace it.
        var targetOrientation = activity?.requestedOrientation ?: Configuration.ORIENTATION_PORTRAIT
        var shouldCaptureRotation = false
        
        // Handle pad-specific logic
        padState?.let { state ->
            val currentActivity = getActivity()
            val isFoldableDevice = ServiceLocator7.get(IHostPad::class.java).isFoldableDevice()
            
            val result = if (ServiceLocator7.get(IHostPad::class.java).isPad() || isFoldableDevice) {
                val appWidth = ScreenUtils6.getAppWidth(currentActivity)
                val appHeight = ScreenUtils6.getAppHeight(currentActivity)
                val foldableState = ServiceLocator7.get(IHostPad::class.java).getFoldableState(currentActivity)
                
                // The fold state is compared with the cached value before the cache is overwritten
                // below, which is why the cache update comes later.
                val stateChanged = foldableState != state.lastFoldableState
                Logger13.info("LivePlayFragmentPadProxy",
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("onConfigurationChanged isFoldableDevice:").append(isFoldableDevice)
                        .append(", lastAppWidth:").append(state.lastAppWidth)
                        .append(", lastAppHeight:").append(state.lastAppHeight)
                        .append(", lastFoldableState:").append(state.lastFoldableState)
                        .append(", width:").append(appWidth)
                        .append(", height:").append(appHeight)
                        .append(", foldableState:").append(foldableState)))
                // Any width, height or fold-state difference counts. Example: cached 1200x800, now
                // 800x1200 with the same fold state gives sizeChanged true.
                val sizeChanged = appWidth != state.lastAppWidth || 
                                appHeight != state.lastAppHeight || 
                                stateChanged
                
                // Handle foldable state changes
                if (stateChanged && currentActivity != null) {
                    if (foldableState == 1 && FoldableUtils.isFoldableActivity(currentActivity)) {
                        currentActivity.window.clearFlags(1024)
                    }
                    // The requested orientation is rewritten only when the fold state actually
                    // changed.
                    currentActivity.requestedOrientation = if (foldableState == 1) 2 else 1
                }
                
                state.lastAppWidth = appWidth
                state.lastAppHeight = appHeight
                state.lastFoldableState = foldableState
                
                // Gives 1 when the fold state changed to something other than 1, or when the app
                // is not wider than tall; otherwise 0. Example: fold state unchanged at 2000x1200
                // gives 0, and 800x1200 gives 1.
                val orientation = if ((stateChanged && foldableState != 1) || appWidth <= appHeight) 1 else 0
                
                val pair = Pair(orientation, sizeChanged)
                Logger13.info("LivePlayFragmentPadProxy",
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("onConfigurationChanged result:").append(pair)))
                pair
            } else {
                // Plain phones keep the requested orientation and never force a rotation capture.
                Pair(targetOrientation, false)
            }
            
            targetOrientation = result.first
            shouldCaptureRotation = result.second
            
            // A pad or foldable size change marks the orientation as changing and refreshes the
            // layout before anything else runs. This flag later bypasses the orientationChanged
            // checks.
            if (shouldCaptureRotation) {
                markOrientationChanging(true)
                refreshLayout()
                RoomTracker.trackRoomEnter(sessionId)
                ListenerRegistry.INSTANCE.notifyChanged()
            }
        }
        
        // Handle orientation change
        if (ServiceLocator7.get(IHostPad::class.java).isPad() && screenOrientation != targetOrientation) {
            // Stays true until a handled switch clears it, so a later configuration change can
            // still apply the orientation.
            isCaptureEnabled = true
            markOrientationChanging(true)
        }
        
        lastConfig = newConfig
        isLandscapeVideo = false
        
        // Reset player status
        PlayerStatus.reported = false
        // These shared player status values are reset on every configuration change, including
        // ones that return early just below.
        PlayerStatus.startTime = 0L
        PlayerStatus.count = 0
        PlayerStatus.endTime = 0L
        PlayerStatus.pending = false
        PlayerStatus.lastKey = ""
        PlayerStatus.duration = 0L
        PlayerStatus.active = false
        
        // Check PIP mode
        if (dataChannel?.get(PIPStatusData::class.java) == true) {
            // In picture-in-picture, the rest of the method runs only on a pad with both capture
            // flags set; otherwise it stops here.
            val isPiP = ServiceLocator7.get(IHostPad::class.java).isPad() && 
                       isCaptureEnabled && shouldCaptureRotation
            if (!isPiP) return
        }
        
        // Update resources
        resources?.configuration?.let { _ ->
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        
        // Handle orientation-specific logic
        val isSupportedOrientation = ViewUtils4.isLandscapeOrientation(targetOrientation) || 
                         targetOrientation == Configuration.ORIENTATION_PORTRAIT
        // Counts only portrait or landscape targets that differ from the current
        // screenOrientation.
        val orientationChanged = isSupportedOrientation && targetOrientation != screenOrientation
        
        if (orientationChanged || shouldCaptureRotation) {
            // Update mask layer widget
            room?.let { currentRoom ->
                maskLayerWidget?.let { widget ->
                    if (MaskLayerHelper.shouldShowMaskLayer(currentRoom, enterRoomConfig, maskLayerFlag)) {
                        val widgetManager = obtainWidgetManager()
                        // The old widget is unloaded before the new one is loaded into the same
                        // container, so only one mask layer exists.
                        widgetManager.unload(widget)
                        val newWidget = LiveMaskLayerWidget(
                            currentRoom,
                            currentRoom.maskLayer,
                            player,
                            this,
                            enterRoomConfig
                        )
                        maskLayerWidget = newWidget
                        widgetManager.load(R.id.amx, newWidget)
                    }
                }
            }
        }
        
        // Update data channel
        dataChannel?.let {
            if (orientationChanged || shouldCaptureRotation) {
                // The pair is (previous, new), because it is stored before screenOrientation is
                // updated below.
                it.put(OrientationChangeEvent::class.java, Pair(screenOrientation, targetOrientation))
            }
        }
        
        if ((orientationChanged && isCaptureEnabled) || shouldCaptureRotation) {
            // A differing orientation alone is not enough. isCaptureEnabled or a pad size change
            // is also needed, otherwise screenOrientation keeps its old value.
            screenOrientation = targetOrientation
        }
        
        // Called with screenOrientation even when it did not change.
        onScreenOrientationUpdated(screenOrientation)
        
        // Handle immersive mode
        immersiveController.let { controller ->
            if (controller.isImmersiveActive()) {
                // Any old layout listener is removed before a new one is added, so at most one is
                // attached. A new listener is added only when the controller knows a positive
                // video size.
                controller.pendingState = null
                controller.resetLayout()
                val videoView = (controller.fragmentHost as LivePlayFragment).videoView?.getParentView()
                if (videoView is View) {
                    controller.holder?.let { 
                        videoView.removeOnLayoutChangeListener(it)
                    }
                    controller.holder = null
                    if (controller.videoWidth > 0 && controller.videoHeight > 0) {
                        val listener = LayoutChangeListener(controller)
                        controller.holder = listener
                        videoView.addOnLayoutChangeListener(listener)
                    }
                }
            }
        }
        
        // Update resource utils
        ResourceUtils.orientation = targetOrientation
        
        // Handle preload widget visibility
        if (ResourceUtils.shouldShowPreloadWidget() && preloadUserInfoWidget != null) {
            preloadUserInfoWidget?.show()
        } else {
            preloadUserInfoWidget?.hide()
        }
        
        // Handle player setup
        val videoSize = IntArray(2)
        player?.let { playerInstance ->
            playerInstance.setScreenOrientation(targetOrientation == Configuration.ORIENTATION_PORTRAIT)
            
            // The setting picks the uncached size query, so the size reflects the player's current
            // state.
            if (LinkmicRtcRatioOptimizePlayerSize.isEnable()) {
                playerInstance.getVideoSizeNoCache(videoSize)
            } else {
                playerInstance.getVideoSize(videoSize)
            }
        }
        
        // Update the video layout for the new screen width
        val lastVideoOrientation = videoOrientation
        val videoWidth = videoSize[0]
        val videoHeight = videoSize[1]
        
        if (videoWidth > 0 && videoHeight > 0) {
            val ctx = context
            // From API 30 onward with a context, the width comes from the current window bounds.
            // Otherwise the configuration's screenWidthDp is converted to pixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ctx != null) {
                WindowMetricsSupport.ensureInitialized()
                val displayWidth = WindowMetrics2.compute(ctx).getBounds().width()
                updateVideoLayout(videoWidth, videoHeight, displayWidth, "configure")
            } else {
                updateVideoLayout(videoWidth, videoHeight, 
                   ResourceUtils.dpToPx(newConfig.screenWidthDp).toInt(), 
                   "configure")
            }
        }
        
        // Update room config
        applyEnterRoomConfig(enterRoomConfig)
        
        if (backHelper != null && LiveWatchDualPlayerOptimize.isDefault()) {
            // With the default dual-player setting, this runs on every configuration change.
            // Otherwise it runs only inside the handled-switch branch, so it runs at most once per
            // change.
            updateDualPlayerOrientation(targetOrientation)
        }
        
        // Update UI based on changes
        if (!isCaptureEnabled && !shouldCaptureRotation) {
            // When no switch was captured, only a video-orientation change is broadcast, and the
            // rest of the method is skipped.
            if (lastVideoOrientation != videoOrientation) {
                dataChannel?.dispatch(
                    VideoOrientationChangeChannel::class.java,
                    VisibilityEvent3(orientationFlag, videoOrientation)
                )
            }
            return
        }
        
        dataChannel?.let {
            it.dispatch(VideoOrientationChangeChannel::class.java, 
                  VisibilityEvent3(orientationFlag, videoOrientation))
            // On a captured switch, the orientation event is always dispatched and a video switch
            // marker is stored.
            it.put(VideoSizeEvent::class.java, VideoSwitchEvent())
        }
        
        if (orientationChanged || shouldCaptureRotation) {
            // Cleared so the next change needs a fresh orientation mismatch before it is applied.
            isCaptureEnabled = false
            
            // Handle pre-enter cache
            preEnterCache?.roomInfo?.room?.let { roomInfo ->
                reloadRoom(true, roomInfo)
                // Reloads the pre-entered room right away, then schedules a further reload task
                // 2000 ms later on the main handler.
                ViewUtils.postDelayed(2000L, mainHandler, ReloadTask(this))
            }
            
            // Update pull status
            pullStatusHolder.apply {
                // The holder's orientation must be set before update() so it publishes the new
                // value.
                orientation = screenOrientation
                update()
            }
            
            // Insert an orientation message into the room's message stream
            val currentRoom = room
            // Only in debug builds: inserts a message into this room's message stream, flagged
            // true when the target is portrait.
            if (DebugFlags.enabled && currentRoom != null) {
                ServiceLocator7.get(IMessageService::class.java).get(currentRoom.id).insertMessage(
                    MessageContent(targetOrientation == Configuration.ORIENTATION_PORTRAIT), 
                    true
                )
            }
            
            if (backHelper != null && !LiveWatchDualPlayerOptimize.isDefault()) {
                updateDualPlayerOrientation(targetOrientation)
            }
            
            // Handle pad survey
            if (ServiceLocator7.get(IHostPad::class.java).isPad() &&
                ViewUtils4.isLandscapeOrientation(screenOrientation)) {
                // Disabled on pads in landscape; nothing here turns it back on.
                cardManager?.surveyView?.setSurveyEnable(false)
            }
        }
        
        // Handle data channel value switches
        dataChannel?.let {
            // The follow-up event fires only when the stored value is exactly true; null counts as
            // false.
            if (true == it.get(RandomMatchTypeData::class.java)) {
                it.dispatch(RandomMatchTypeDataWhenHVSwitch::class.java, true)
            }
        }
        
        dataChannel?.let {
            if (true == it.get(MultiGuestContinuousTypeData::class.java)) {
                it.dispatch(MultiGuestContinuousTypeDataWhenHVSwitch::class.java, true)
            }
        }
        
        // Handle orientation callback
        orientationCallback?.let {
            it.onOrientationChanged(activity)
            // One-shot callback: it is cleared after use, so each registration fires on a single
            // configuration change.
            orientationCallback = null
        }
        
        backgroundLoaded = false
        
        // Handle container background
        rootContainer?.let { container ->
            if (targetOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait restores the normal background. Other orientations set a fixed color
                // and hide the avatar.
                updateContainerBackground(false)
            } else {
                container.setBackgroundColor(-0x1000000)
                avatarView?.let { ViewUtils.setVisibility(it, View.GONE) }
            }
        }
        
        if (orientation == 0) {
            // Runs only while the orientation field is 0. PlayerFlags chooses which tracker gets
            // the landscape flag, and leaving landscape resets the active tracker.
            val isLandscape = ViewUtils4.isLandscapeOrientation(targetOrientation)
            
            if (PlayerFlags.enabled) {
                if (Constants2.active) {
                    Constants2.landscape = isLandscape
                    if (!isLandscape) {
                        Constants2.instance.reset()
                    }
                }
            } else {
                OrientationTracker.getInstance().apply {
                    if (active) {
                        landscape = isLandscape
                        if (!isLandscape) {
                            reset()
                        }
                    }
                }
            }
        }
        
        // Runs 50 ms later on the root container, using the video size read above.
        HandlerHook.viewPostDelay(rootContainer, ViewportRunnable(this, videoSize), 50L)
        
        // Reports screenOrientation, which may still hold its old value when no switch was
        // captured.
        ServiceLocator7.get(IPullStreamService::class.java).getPlayerStatus().updateOrientation(screenOrientation)
        
        if (java.lang.Boolean.TRUE == dataChannel?.get(SwitchEvent::class.java)) {
            // Zoom is turned on when the switch event is true, but never turned off here.
            zoomEnabled = true
            onZoomStateChanged(ZoomState(true))
        }
    }


}
