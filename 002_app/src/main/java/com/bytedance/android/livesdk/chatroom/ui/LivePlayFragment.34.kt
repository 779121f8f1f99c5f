/*
 * Handles the event-bus events that reach the live playback screen and turns each into changes to
 * the room, the player, the layout or analytics. The event handlers share mutable fields such as
 * room, dataChannel, interactionFragment, roomFragment and enterRoomConfig, and most of them
 * return early when those are null or when the event's room id differs from room.id. Orientation
 * requests go through checks for visibility, readiness, link settings and pad devices before the
 * activity orientation changes and OrientationChangedChannel is emitted. Room jumps from the mic
 * room are turned into an EnterRoomEvent and handled by the same path as other jumps.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.ui.AbilityHost2
import app.ui.ActionEvent4
import app.ui.ApiCallType
import app.ui.AudioController
import app.ui.BattleStateListener
import app.ui.BlockStateManager
import app.ui.ChannelDispatcher
import app.ui.ChannelOptions
import app.ui.DataChannelAware
import app.ui.DefaultChannelCallback
import app.ui.DragLayoutFinder
import app.ui.EnterRoomEvent
import app.ui.EnterRoomHelper2
import app.ui.EventBus7
import app.ui.EventCenter4
import app.ui.EventFactory
import app.ui.ExitCause
import app.ui.FloatingSkylightEvent
import app.ui.FragmentHost3
import app.ui.FullscreenHelper
import app.ui.GamePartnershipMuteEvent
import app.ui.GiftResourceEvent
import app.ui.GuideDefaultTypeToken
import app.ui.InteractPanelController
import app.ui.JumpRunnable
import app.ui.KeyboardStatusEvent
import app.ui.LandscapeCanvasAdjuster
import app.ui.ListenerRegistryHolder
import app.ui.LivePlayCallback
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveState3
import app.ui.LogWriter
import app.ui.Logger13
import app.ui.MarginAnimatorListener
import app.ui.MicRoomJumpEvent
import app.ui.MuteEvent
import app.ui.MuteStatusResponse
import app.ui.OrientationCallback
import app.ui.PadOrientationChannel
import app.ui.PaidRoomEvent
import app.ui.PanelMarginEvent
import app.ui.PipCloseEvent
import app.ui.PipPlaybackTracker
import app.ui.PlayerStopEvent
import app.ui.PreEnterCache
import app.ui.ProfileOpenEvent
import app.ui.RepostEvent
import app.ui.RepostNoteEvent
import app.ui.ResourceUtils
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.RoomSwitcher
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.SettingsHolder3
import app.ui.StringBuilderUtils
import app.ui.SubOnlyEvent
import app.ui.Subscribe
import app.ui.ToastUtils
import app.ui.ViewUtils
import app.ui.VisibilityEvent2
import app.ui.WidgetHolder2
import app.ui.WidgetTracker
import app.ui.ZoomState
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment
import com.bytedance.android.livesdk.dataChannel.OrientationChangedChannel
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkEnableRotateInLinkProgressSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkLinkMicLandscapeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePinchZoomConfigSetting
import com.bytedance.android.livesdk.pip.PipVideoViewContainDialog
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.RepostInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

/**
 * Fragment hosting live playback; each onEvent overload handles one event type and reads or
 * updates the fields below, which hold the state the handlers share.
 */
class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks, RoomLifecycleListener,
    RoomEventListener, BattleStateListener, LiveRoomCallbacks2, LivePlayCallback, LiveRoomCallbacks3, AbilityHost2,
    ScopeProvider {

    var startTime: Long = 0L
    /**
     * Null until an end time is set; startTime starts at zero.
     */
    var endTime: Long? = null

    /**
     * Current room; the repost, note, gift-resource and sub-only handlers act only when it is
     * non-null, and most of them also require a matching id.
     */
    var room: Room? = null
    var enterRoomHelper: EnterRoomHelper2? = null
    var preEnterCache: PreEnterCache? = null
    var pipPlaybackTracker: PipPlaybackTracker? = null

    /**
     * Read with !! in the orientation handler, so that path expects it to be set once the
     * interaction fragment exists.
     */
    var dataChannel: DataChannel? = null
    var rootContainer: ViewGroup? = null
    var fragmentContainer: ViewGroup? = null

    var audioController: AudioController? = null

    /**
     * Copied into originatingRoomId when a jump starts from a portal.
     */
    var currentRoomId = 0L
    var lastSeiData: String? = null

    var canvasAdjuster: LandscapeCanvasAdjuster? = null
    var roomFragment: RoomSwitcher? = null
    /**
     * Non-null means the live interaction UI is shown; the orientation handler uses it to choose
     * the live branch over the end-screen branch.
     */
    var interactionFragment: AbsAudienceInteractionFragment? = null

    var audienceEndFragment: LiveNewAudienceEndFragment? = null

    /**
     * Reused by the end-screen orientation branch, which sets its orientation and feeds it back to
     * onConfigurationChanged.
     */
    var lastConfig: Configuration? = null

    /**
     * Set from each accepted orientation event; only the pad portrait path in this file invokes it
     * and then clears it, so it runs at most once per event.
     */
    var orientationCallback: OrientationCallback? = null

    var overlayView: View? = null
    /**
     * Source of enterFromMerge and enterMethod when a mic-room jump builds a new config; the mic
     * jump handler does nothing while this is null.
     */
    var enterRoomConfig: EnterRoomConfig? = null
    var widgetHolder: WidgetHolder2? = null
    var interactPanelController: InteractPanelController? = null
    var gameMomentManager: WidgetTracker? = null

    /**
     * Jumps are handed to the interaction fragment only in LIVE_STARTED; any other state tears
     * down to the default view first.
     */
    var liveState: LiveState3 = LiveState3.IDLE

    @Volatile
    var isPlayerStopping = false

    var isCaptureEnabled = false
    var isStopRequested = false
    var isEntered = false
    var isSwitching = false
    var isDestroyed = false
    var isPreview = false
    var enterSource: String? = null

    /**
     * Orientation values used here: 1 is portrait, 2 landscape, 5 inverted landscape; other values
     * skip the switch and go straight to the shared post-switch steps.
     */
    override fun onEvent(event: ActionEvent4) {
        // Ignored while the fragment is not user-visible, so background fragments never rotate the
        // activity.
        if (!getUserVisibleHint()) {
            return
        }
        val fragment = interactionFragment
        if (fragment != null) {
            if (!getRoomCallback().isReady()) {
                return
            }
            this.orientationCallback = event.callback
            // Captured before any change so the pad analytics below report the orientation the
            // screen had when the event arrived.
            val orientation = this.screenOrientation

            when (event.orientation) {
                1 -> {
                    // Portrait
                    if (!mStatusViewValid || orientation == 1) { // Already portrait
                        return
                    }
                    // Blocks rotating back to portrait during a landscape link session when link
                    // landscape is enabled, the device reports no landscape support and rotation
                    // during a link is disabled.
                    if (LiveSdkLinkMicLandscapeSetting.isEnable() &&
                        ResourceUtils.isLandscapeSupported().not() &&
                        SettingsHolder3.getInstance().isLinkLandscape &&
                        LiveSdkEnableRotateInLinkProgressSetting.isEnable().not()
                    ) {
                        return
                    }

                    // Pad device check
                    val hostPad = ServiceLocator7.getService(IHostPad::class.java)
                    // Pad path for non-forced requests: applies portrait through applyOrientation,
                    // fires the pending callback once, then returns before the channel emit and
                    // drag-layout update below.
                    if (hostPad.isPad && event.isForced.not()) {

                        handlePrivilegeEntrance(event)
                        applyOrientation(1)
                        val callback = orientationCallback
                        if (callback != null) {
                            callback.onRequested(activity)
                            orientationCallback = null
                        }
                        return
                    }

                    // Ends landscape-lock tracking before portrait is applied.
                    reportLandscapeLockDuration(false, false)

                    val hostActivity = activity
                    if (hostActivity != null) {
                        val window = hostActivity.window
                        // Flag 1024 is cleared only when FullscreenHelper reports the activity as
                        // fullscreen.
                        if (window != null && FullscreenHelper.isFullscreen(hostActivity)) {
                            window.clearFlags(1024)
                        }
                    }

                    val rotationHelper = enterRoomHelper
                    rotationHelper?.notifySwitch(room, "switch_to_portrait")

                    // The orientation lock is updated before requestedOrientation changes, and
                    // capture is enabled afterwards.
                    updateOrientationLock(true)

                    if (hostActivity != null) {
                        hostActivity.requestedOrientation = 1
                    }
                    isCaptureEnabled = true

                    handlePrivilegeEntrance(event)

                    // If the pad orientation flag is set it is reset to false and zoom is turned
                    // off, so leaving portrait mode on a pad does not keep a stale zoom state.
                    if (dataChannel!!.get(PadOrientationChannel::class.java) as Boolean) {
                        dataChannel!!.put(PadOrientationChannel::class.java, false)
                        applyZoomState(ZoomState(false))
                    }
                }
                // Landscape or inverted landscape
                2 -> if (!requestLandscape(0)) return
                5 -> if (!requestLandscape(8)) return
            }

            val channel = dataChannel!!
            // Reached after every accepted switch, including values outside 1, 2 and 5, to tell
            // channel observers the orientation changed.
            channel.emit(OrientationChangedChannel::class.java, true)

            val config = activity
            // The second argument is true only for a portrait request.
            DragLayoutFinder.onOrientationChanged(config, event.orientation == 1)

            // Extra pad work: sets the guide flag, clears all listeners in the shared registry and
            // clears the fullscreen flag.
            if (isPad2()) {
                dataChannel!!.put(GuideDefaultTypeToken::class.java, true)
                ListenerRegistryHolder.instance.clearAll()
                val hostActivity = activity
                if (hostActivity != null) {
                    val window = hostActivity.window
                    if (window != null
                        && FullscreenHelper.isFullscreen(hostActivity)
                    ) {
                        window.clearFlags(1024)
                    }
                }

                val targetOrientation = if (orientation == 1) "portrait" else "landscape"
                val switchType = if (event.orientation == 1) "portrait" else "landscape"

                // Reported only on a real change; for example, screenOrientation 1 with an event
                // orientation of 2 sends switch_from portrait and switch_to landscape, while 2
                // followed by 5 maps to landscape both times and sends nothing.
                if (targetOrientation != switchType) {
                    val params = HashMap<String, String>()
                    params.put("switch_from", targetOrientation)
                    params.put("switch_to", switchType)
                    params.put("switch_type", "gravity_sensor")
                    val eventBuilder = EventFactory.create("livesdk_pad_landscape_swtich")
                    eventBuilder.addParams(params)
                    eventBuilder.attachChannel(dataChannel)
                    eventBuilder.report()
                }
            }
        } else if (isPad2() && audienceEndFragment != null) {
            val hostActivity = activity
            if (hostActivity != null && mStatusViewValid) {
                when (event.orientation) {
                    1 -> {
                        // Portrait
                        hostActivity.requestedOrientation = 1
                    }

                    2 -> {
                        // Landscape
                        hostActivity.requestedOrientation = 0
                        // After a landscape request, the stored configuration is marked and passed
                        // to onConfigurationChanged so the end screen relayouts at once.
                        if (hostActivity.requestedOrientation != 1) {
                            val config = lastConfig
                            if (config != null) {
                                config.orientation = 0
                                this.onConfigurationChanged(config)
                            }
                        }
                    }

                    5 -> {
                        // Inverted landscape
                        hostActivity.requestedOrientation = 8
                        if (hostActivity.requestedOrientation != 1) {
                            val config = lastConfig
                            if (config != null) {
                                config.orientation = 0
                                this.onConfigurationChanged(config)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the single margin animation so a newer PanelMarginEvent can cancel it before starting
     * its own.
     */
    var animator: ValueAnimator? = null

    var listener: RoomEventListener? = null

    /**
     * Input state goes to LiveRoomFragment only for the portrait interaction fragment, or the
     * landscape one when pinch zoom is off or its zoom config is not enabled; in all other cases
     * the event is dropped.
     */
    override fun onEvent(event: KeyboardStatusEvent) {
        val fragment = roomFragment ?: return
        val interactionFragment = interactionFragment
        if ((interactionFragment is LandscapeAudienceInteractionFragment &&
                    (!LivePinchZoomConfigSetting.enablePinch(false) ||
                            interactionFragment.pinchZoomState?.zoomConfig?.isEnabled != true))
            || interactionFragment is PortraitAudienceInteractionFragment
        ) {
            // roomFragment is assumed to be a LiveRoomFragment; the cast throws otherwise.
            val liveRoomFragment = fragment as LiveRoomFragment
            liveRoomFragment.isInputShowing = event.isOpen
            liveRoomFragment.onStateChanged("onInputStateChange")
        }
    }

    /**
     * The body stops, recycles and drops the audio controller, clears the stopping flag, restarts
     * the player with the stored liveMode and srConfig, and shows a toast.
     */
    override fun onEvent(event: PlayerStopEvent) {
        if (liveState == LiveState3.LIVE_STARTED && !TextUtils.isEmpty(
                null
            )
        ) {
            isStopRequested = true
            audioController!!.stop(false)
            audioController!!.recycle()
            audioController!!.setSessionIdFromFullLinkContext(null)
            audioController = null
            isPlayerStopping = false
            startPlayer(null, liveMode, srConfig, null, false, null, false)
            ToastUtils.showToast(getString(2131855364))
        }
    }

    /**
     * Moves the content container's end margin between 0 and the av2 dimension to make room for a
     * side panel.
     */
    override fun onEvent(event: PanelMarginEvent) {
        val rootView = rootContainer
        if (rootView != null) {
            val contentView = fragmentContainer
            if (contentView != null && contentView.layoutParams is ViewGroup.MarginLayoutParams) {
                val targetMargin = ResourceUtils.getDimenPx(R.dimen.av2)

                // When a landscape canvas adjuster exists, the whole layout change goes to
                // applyLandscapeLayout and the margin logic below is skipped.
                val adjuster = canvasAdjuster
                if (adjuster != null) {
                    applyLandscapeLayout(targetMargin, event.enabled, event.animate)
                    return
                }

                // Animated path: cancels any running animation, then animates from the current
                // marginEnd to the target (or 0) over 200 ms, with MarginAnimatorListener applying
                // each value.
                if (event.animate) {
                    animator?.cancel()
                    animator = ValueAnimator.ofInt(
                        (fragmentContainer?.layoutParams as ViewGroup.MarginLayoutParams).marginEnd,
                        if (event.enabled) targetMargin else 0
                    ).setDuration(200)

                    animator?.addUpdateListener(MarginAnimatorListener(this@LivePlayFragment))
                    animator?.start()
                    return
                } else {
                    val finalMargin = if (event.enabled) targetMargin else 0
                    val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
                    // Layout params are written only when the margin actually changes, which
                    // avoids a needless relayout.
                    if (finalMargin != params.marginEnd) {
                        params.setMarginEnd(finalMargin)
                        ViewUtils.updateLayoutParams(params, contentView)
                    }
                }
            }
            return
        }
    }

    override fun onEvent(event: MicRoomJumpEvent) {
        Logger13.info(
            "LivePlayFragment",
            ViewUtils.format(
                "MicRoomJumpEvent MicRoomJumpEvent isGuestInteracting=%s isInteractingAsAudience=%s",
                event.isGuestInteracting,
                event.isInteractingAsAudience
            )
        )
        // Needs a positive room id and a current enterRoomConfig to copy entry context from.
        if (event.roomId > 0 && enterRoomConfig != null) {
            val autoJump = event.autoJump

            // This local shadows the field, so the field is reached through this@LivePlayFragment
            // below.
            val enterRoomConfig = EnterRoomConfig()
            enterRoomConfig.mRoomsData.roomId = event.roomId

            if (event.userId != null) {
                enterRoomConfig.mRoomsData.userId =
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(event.userId).append(""))
            }

            val source = this@LivePlayFragment.enterRoomConfig!!.mRoomsData
            val target = enterRoomConfig.mRoomsData
            target.enterFromMerge = source.enterFromMerge
            target.enterMethod = source.enterMethod
            target.fromAutoJump = autoJump
            val service = ServiceLocator7.getService(IMicRoomService::class.java)
            // Multi-guest flags are set only when the mic room is not visible: auto-join follows
            // guest interaction and auto-notify follows audience interaction.
            target.previousRoomIsMicRoom = service.isMicRoomActive()
            target.shouldAutoJoinMultiguest = (!service.isMicRoomVisible() && event.isGuestInteracting)
            target.shouldAutoNotifyMultiguest = (!service.isMicRoomVisible() && event.isInteractingAsAudience)

            // Records the jump on the new config's link session for tracing before the jump is
            // handled.
            val linkSession2 = EnterRoomLinkSession.getSession(enterRoomConfig)
            val session = Event("mic_room_jump_event", 1033, ApiCallType.MessageReceived)
            session.setDescription(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("roomid:").append(event.roomId).append(" autojump:").append(
                        autoJump
                    )
                )
            )
            linkSession2.addEvent(session)

            // Reuses the general jump handler, so LIVE_STARTED checks and backRoomSource handling
            // apply to mic-room jumps with source jump_source_mic_room.
            onEvent(EnterRoomEvent(event.roomId, enterRoomConfig, "jump_source_mic_room"))

            val channel = dataChannel
            val callback = DefaultChannelCallback()
            val result = ChannelDispatcher.dispatch(channel, ChannelOptions.forType(2), callback)

            // If the dispatch of channel option type 2 returns false, the block state is cleared.
            if (!result) {
                BlockStateManager.getInstance().clearBlock()
            }
        }
    }

    /**
     * PipCloseEvent acts only while this dialog reference is non-null.
     */
    var pipDialog: PipVideoViewContainDialog? = null

    override fun onEvent(event: MuteEvent) {
        val channel = dataChannel
        // Tracking, analytics and the PIP icon change only while PIPStatusData is true; the
        // block-state update at the end runs in every case.
        if (channel != null && channel.get(PIPStatusData::class.java) as Boolean) {
            if (event.isMuted) {
                val tracker = pipPlaybackTracker
                // The isMuted guard keeps a repeated mute event from restarting the mute timer or
                // overwriting isAuto.
                if (tracker != null && !tracker.isMuted) {
                    tracker.isMuted = true
                    tracker.isAuto = event.isAuto
                    tracker.muteStartTime = SystemClock.currentThreadTimeMillis()
                }

                val builder = EventFactory.createSampled(
                    "livesdk_mini_window_mute_or_pause_click",
                    LiveLogSampleConfigSetting.getSAMPLE_0()
                )
                builder.addParam("mute", "mute_or_pause")
                builder.addParam(
                    if (event.isAuto) "yes" else "no",
                    "is_auto"
                )
                builder.report()

                updatePipIcon(R.drawable.ev2, 2, 2)
            } else {
                val tracker = pipPlaybackTracker
                if (tracker != null && tracker.isMuted) {
                    tracker.isMuted = false
                    tracker.onUnmute()
                }

                val builder = EventFactory.createSampled(
                    "livesdk_mini_window_mute_or_pause_click",
                    LiveLogSampleConfigSetting.getSAMPLE_0()
                )
                builder.addParam("unmute", "mute_or_pause")
                // On unmute, is_auto comes from the value stored at mute time, not from the unmute
                // event.
                builder.addParam(
                    if (pipPlaybackTracker?.isAuto == true) "yes" else "no",
                    "is_auto"
                )
                builder.report()

                updatePipIcon(R.drawable.ev1, 1, 1)
            }

            Logger13.info(
                "picture_in_picture",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("onEvent(MuteEvent event): ")
                        .append(event.isMuted).append(event.isAuto)
                )
            )
        }
        val blockState = BlockStateManager.getInstance()
        blockState.setAudioMuted(event.isMuted)
    }

    override fun onEvent(event: PaidRoomEvent?) {
        // Paid room: prepares the pre-enter cache for this room key and reports leaving with
        // enter_api, if a cache exists; a null or unpaid event exits through showDefault instead.
        if (event != null && event.isPaid) {
            val cache = preEnterCache
            if (cache != null) {
                cache.prepare(getRoomKey(), null, true, false)
                reportLeaveRoom("enter_api")
            }
            return
        }
        showDefault(ExitCause.PAID_ROOM_EXIT)
    }

    override fun onEvent(event: VisibilityEvent2) {
        val roomDetailFragment = roomFragment
        if (roomDetailFragment != null) {
            val liveRoomFragment = roomDetailFragment as LiveRoomFragment
            liveRoomFragment.isProgrammedLiveMenuShowing = event.isVisible
            liveRoomFragment.onStateChanged("onProgrammedLiveMenuStateChange")
        }
        // Overlay alpha is the inverse of the menu: visible menu gives alpha 0, hidden gives 1.
        overlayView?.let {
            if (!event.isVisible) {
                ViewUtils.setAlpha(it, 1f)
            } else {
                ViewUtils.setAlpha(it, 0f)
            }
        }
    }

    override fun onEvent(event: FloatingSkylightEvent) {
        val roomDetailFragment = roomFragment
        if (roomDetailFragment != null) {
            val liveRoomFragment = roomDetailFragment as LiveRoomFragment
            // Always cleared to false, whatever the event carries.
            liveRoomFragment.isFloatingSkylightShowing = false
            liveRoomFragment.onStateChanged("onFloatingSkylightStateChange")
        }
    }

    override fun onEvent(repostEvent: RepostEvent) {
        val currentRoom = this.room
        // Applies only to the room currently shown.
        if (currentRoom != null && currentRoom.id == repostEvent.roomId) {
            val isReposted = repostEvent.isReposted
            currentRoom.reposted = isReposted
            // Un-reposting also clears the note; the reposter count moves by one, for example 5
            // becomes 6 on repost and 4 on un-repost.
            if (!isReposted) {
                currentRoom.repostNote = ""
            }
            val repostInfo: RepostInfo? = currentRoom.repostInfo
            if (repostInfo != null) {
                if (!isReposted) {
                    repostInfo.repostersCnt -= 1L
                    return
                }
                repostInfo.repostersCnt += 1L
            }
        }
    }

    override fun onEvent(event: RepostNoteEvent) {
        val currentRoom = this.room
        if (currentRoom != null && currentRoom.id == event.roomId) {
            currentRoom.repostNote = event.note
        }
    }

    override fun onEvent(event: PipCloseEvent) {
        try {
            if (pipDialog == null) return
            val activity = activity ?: return
            // Unless the event skips the check, the host activity's local class name must end with
            // .DetailActivity, so other screens are not finished.
            if (!event.skipDetailCheck) {
                val className = activity.localClassName
                if (TextUtils.isEmpty(className) || !className.endsWith(".DetailActivity")) return
            }
            finishActivity(activity)
        } catch (e: Exception) {
            Logger13.error(e)
        }
    }

    override fun onEvent(event: GamePartnershipMuteEvent) {
        // Safe-call: nothing happens when no audio controller exists.
        audioController?.setMute(event.isMuted, "game partnership detail video play")
    }

    override fun onEvent(statusResponse: MuteStatusResponse?) {
        if (statusResponse == null) {
            return
        }
        try {
            val statusArray = statusResponse.statusArray
            // Only type 2 responses carry the partner mute flag, read from index 2; an
            // out-of-range index or failing cast is caught and logged.
            if (statusResponse.type == 2) {
                val isPartnerMuted = statusArray.get(2)
                (getRoomCallback() as LiveRoomFragment).isPartnerMuted = isPartnerMuted
            }
        } catch (e: Exception) {
            Logger13.error("LivePlayFragment", e)
        }
    }

    /**
     * Defaults to 1, portrait in the numbering the orientation handler uses.
     */
    var screenOrientation: Int = 1


    /**
     * Stored stream settings passed back into startPlayer when the player is restarted.
     */
    var srConfig: StreamUrlExtra.SrConfig? = null
    var liveMode: LiveMode? = null

    override fun onEvent(event: EnterRoomEvent) {
        EventCenter4.instance.getReporter().send(Event("live_play_on_jump_to_other_event", 1027, ApiCallType.BussinessApiCall))
        LogWriter.write("ttlive_room", "received JumpToOtherRoomEvent")

        // A jump without a config is dropped after the receipt has been reported and logged.
        val fragmentConfig = event.config ?: return
        val logData = fragmentConfig.mLogData

        // Portal jumps record the current room as the originating room.
        if (logData.fromPortalId > 0L) {
            LogWriter.write(
                "ttlive_portal",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("preparing jump bundle, portalId=")
                        .append(logData.fromPortalId).append(" originatingRoomId=").append(currentRoomId)
                )
            )
            event.config.mLogData.originatingRoomId = currentRoomId
        }
        // Back jumps always use jump_source_room_back; other jumps keep the event's own source.
        if (!event.isBack) {
            event.config.mRoomsData.backRoomSource = event.source
        } else {
            event.config.mRoomsData.backRoomSource = "jump_source_room_back"
        }
        event.config.mRoomsData.isBackPreRoom = event.isBack
        if (liveState === LiveState3.LIVE_STARTED) {

            val jumpLogic = JumpRunnable(this, event)

            val fragment = interactionFragment
            // The interaction fragment may take the jump itself; when tryEnterRoom returns false
            // the jump runnable runs at once, and when the fragment is null nothing runs.
            if (fragment != null && !fragment.tryEnterRoom(
                    jumpLogic, true, true, null, event.source, false, fragmentConfig
                )
            ) {
                jumpLogic.run()
            }
        } else {
            // Outside LIVE_STARTED the screen drops to the default state before LiveRoomFragment
            // jumps directly.
            showDefault(ExitCause.JUMP_TO_OTHER)
            val roomSwitcher = roomFragment
            if (roomSwitcher != null) {
                (roomSwitcher as LiveRoomFragment).jumpToRoom(
                    event.roomId, event.config, event.isBack, event.isReenter
                )
            }
        }
    }

    override fun onEvent(resourceEvent: GiftResourceEvent) {
        val currentRoom = room
        if (currentRoom != null && currentRoom.id == resourceEvent.roomId) {
            // Removes pending player-handler work posted with the sync_gift_resource_opt token,
            // only for the current room.
            playerHandler.removeCallbacksAndMessages("sync_gift_resource_opt")
        }
    }

    override fun onEvent(subOnlyEvent: SubOnlyEvent) {
        if (room == null) {
            return
        }
        if (subOnlyEvent.isSubOnlyLive) {
            val blockState = BlockStateManager.getInstance()
            // Only a blocked viewer of a sub-only live is muted; the flag is stored and a
            // MuteEvent is posted, the type the MuteEvent handler above consumes.
            if (blockState.isBlocked) {
                audioController!!.setMute(true, "sub only live")
                BlockStateManager.getInstance().isSubOnly = true
                EventBus7.getInstance().post(MuteEvent(true, false))
                return
            }
        }
    }

    /**
     * Empty body: ProfileOpenEvent delivered here causes no action.
     */
    @Subscribe
    fun onLiveOpenProfileEvent(openEvent: ProfileOpenEvent) {
    }


}
