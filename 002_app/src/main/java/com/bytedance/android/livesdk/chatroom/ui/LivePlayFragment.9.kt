/*
 * Runs a viewer's live-room screen: it holds the room, the player, the video view and a data
 * channel, and changes all of them when the viewer joins or leaves an interaction. Interaction
 * events are stored in actionList while the fragment is not resumed. They act only when the
 * fragment is resumed and liveState is LIVE_STARTED. Joining an interaction stops the player and
 * hides the video and bottom bar, and leaving restores them. Other methods release pending tasks,
 * tear the player down on slide-out, size the video for screen-style modes and build the host
 * avatar image request.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.graphics.Rect
import android.view.View
import app.ui.AbilityHost2
import app.AuthEventReporter
import app.AuthEventReporterHolder
import app.AvatarRequest
import app.AvatarView
import app.BackgroundState
import app.ui.ChannelDispatcher
import app.ui.DataChannelAware
import app.ui.EffectStatusEvent
import app.EventListener
import app.ExtraMapKey
import app.ui.FragmentHost3
import app.ImageRequestBuilder
import app.ui.ImmersiveVideoController
import app.ui.LivePlayCallback
import app.LivePlayer
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveState3
import app.ui.LiveTextureView
import app.ui.Logger13
import app.ui.NinePatchUtils
import app.PageLayoutHelper
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.ScaledBitmapMapper
import app.ui.SchedulerProvider
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.StartRoomTask
import app.StreamDataHolder
import app.StringBuilderUtils
import app.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.LinkMicAudienceCancelEvent
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.viewmodule.CloseWidget
import com.bytedance.android.livesdk.dataChannel.IsInteractingData
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.livesetting.watchlive.LiveClickEnterDelayShowLoadingTimeSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.LCCCloseWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.widget.Widget
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.ArrayList
import java.util.HashMap

class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks3, RoomLifecycleListener, RoomEventListener, EventListener, LiveRoomCallbacks, LivePlayCallback, LiveRoomCallbacks2, AbilityHost2, ScopeProvider {
    @JvmField
    var interactionFragment: AbsAudienceInteractionFragment? = null

    @JvmField
    var videoView: StreamDataHolder? = null

    @JvmField
    var room: Room? = null

    /**
     * handleVideoCutting does nothing unless this value is 1.
     */
    @JvmField
    var screenOrientation = 1

    @JvmField
    var liveMode: LiveMode? = null

    @JvmField
    var player: LivePlayer? = null

    @JvmField
    var isVideoCutting = false

    @JvmField
    var label: String? = null

    /**
     * Read once from the setting, when the fragment is created.
     */
    @JvmField
    val showLoadingDelay: Int = LiveClickEnterDelayShowLoadingTimeSetting.INSTANCE.getValue()

    @JvmField
    var closeWidget: CloseWidget? = null

    @JvmField
    var lccCloseWidget: LCCCloseWidget? = null

    @JvmField
    var bottomBar: AvatarView? = null

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var layoutHelper: PageLayoutHelper? = null

    @JvmField
    var interactInProgress = false

    /**
     * releaseDelayedTasks cancels this dispatcher under its lock and then drops the reference.
     */
    @JvmField
    var enterDeferTask: ChannelDispatcher? = null

    /**
     * Posted on uiHandler; releaseDelayedTasks removes it before it runs.
     */
    @JvmField
    var delayedRunnable2: StartRoomTask? = null

    @JvmField
    var enterRoomConfig: EnterRoomConfig? = null

    /**
     * In handleVideoCutting this is handled the same as a request to enter cutting, so the video
     * size is not restored while it is set.
     */
    @JvmField
    var fullyHidden = false

    // Interaction events received while the fragment is not resumed
    @JvmField
    val actionList: MutableList<EffectStatusEvent> = ArrayList()

    /**
     * Returned by getOrientation; this is a separate value from screenOrientation.
     */
    @JvmField
    var orientation = 0

    @JvmField
    val immersiveVideoController = ImmersiveVideoController(this)

    /**
     * onInteractEvent ignores resumed-state events unless this is LIVE_STARTED.
     */
    @JvmField
    var liveState = LiveState3.IDLE

    /**
     * When set, the player is muted again right after the viewer leaves an interaction.
     */
    @JvmField
    var backgroundLocked = false

    @JvmField
    var backgroundState: BackgroundState? = null

    /**
     * Picks one source view in priority order: the interaction widget, then the LCC close widget,
     * then the close widget. If an interaction fragment exists but its widget or view is null,
     * there is no fallback and outRect stays unchanged.
     */
    override fun fillGlobalVisibleRect(outRect: Rect) {
        val fragment = interactionFragment
        if (fragment != null) {
            val widget = fragment.interactionWidget
            val view = widget?.view
            view?.getGlobalVisibleRect(outRect)
        } else {
            val closeButton: Widget? = lccCloseWidget
            if (closeButton != null) {
                closeButton.view?.getGlobalVisibleRect(outRect)
            } else {
                closeWidget?.view?.getGlobalVisibleRect(outRect)
            }
        }
    }

    /**
     * Both steps are null-safe and clear their field, so calling this twice does nothing the
     * second time.
     */
    fun releaseDelayedTasks() {
        delayedRunnable2?.let { uiHandler.removeCallbacks(it); delayedRunnable2 = null }
        enterDeferTask?.let {
            // The cancel flag, running flag and queue are changed together under the dispatcher's
            // own lock, so code holding that lock sees all three at once.
            synchronized(it.lock) {
                it.cancelled = true
                it.running = false
                it.queue.clear()
            }
            enterDeferTask = null
        }
    }

    fun onInteractEvent(event: EffectStatusEvent) {
        Logger13.info("InteractALogUtil", StringBuilderUtils.release(StringBuilderUtils.acquire().append("viewer: onInteractStateChanged event:").append(event.state)))
        if (!isResumed) {
            // While in picture-in-picture, any event other than a join (state 3) posts a link-mic
            // cancel on the data channel.
            if (dataChannel?.get(PIPStatusData::class.java) == true && 3 != event.state) {
                dataChannel?.post(LinkMicAudienceCancelEvent::class.java, true)
            }
            // The stored event is not applied now; the player and views stay as they are.
            actionList.add(event)
            return
        }
        // Unlike the paused case, events that arrive while resumed but not yet live are dropped
        // rather than stored.
        if (liveState != LiveState3.LIVE_STARTED) {
            return
        }
        // 3: the viewer joined an interaction, 4: the viewer left it
        when (event.state) {
            3 -> {
                dataChannel?.put(IsInteractingData::class.java, true)
                player?.stopWhenJoinInteract()
                val callback = getRoomCallback()
                if (callback is LiveRoomFragment) {
                    callback.onJoinInteract()
                }
                // Tells the pull-stream player listener that an interaction started, then attaches
                // the current player, which may be null, to the shared stream info.
                ServiceLocator7.getService(IPullStreamService::class.java).getPlayerListener().onInteractStart(ServiceLocator7.getService(IHostAppContext::class.java).context())
                val streamInfo = ServiceLocator7.getService(IPullStreamService::class.java).getStreamInfo()
                val currentPlayer = player
                ServiceLocator7.getService(IHostAppContext::class.java).context()
                streamInfo.attachPlayer(currentPlayer)
                videoView?.setVisibility(View.INVISIBLE, "onInteractStateChanged")
                bottomBar?.let { ViewUtils.setVisibility(it, View.GONE) }
                backgroundState?.interacting = true
                hideInteractionLayer()
            }
            // Making the video visible happens before the player check, so the view is restored
            // even when there is no player.
            4 -> {
                dataChannel?.put(IsInteractingData::class.java, false)
                videoView?.setVisibility(View.VISIBLE, "onInteractStateChanged")
                player?.let {
                    it.tryResumePlay()
                    backgroundState?.interacting = false
                    // Low-latency mode is switched back on only for rooms that support it, using
                    // the room's multi-stream data and default quality key.
                    if (supportsLowLatency(room)) {
                        it.changeLowLatencyMode(true, room?.multiStreamData, room?.multiStreamDefaultQualitySdkKey)
                    }
                    if (backgroundLocked) {
                        it.setMute(true, "link mic to normal")
                    }
                }
            }
        }
        // Runs after both branches and also for any other state value, as long as the fragment is
        // resumed and live.
        immersiveVideoController.refresh()
    }

    /**
     * Requires a layout helper and screenOrientation 1. With enterCutting=false and
     * fullyHidden=false the video is resized for liveMode and the layout refreshed. Otherwise the
     * texture view is only made visible, and only when isVideoCutting is already true.
     */
    fun handleVideoCutting(enterCutting: Boolean) {
        if (layoutHelper == null || screenOrientation != 1) return
        if (enterCutting || fullyHidden) {
            if (isVideoCutting) {
                val surface = videoView?.renderView
                if (surface is LiveTextureView) {
                    surface.setVisibility(View.VISIBLE, "resizeVideoViewForCutting")
                }
            }
        } else {
            applyVideoSizeForMode(liveMode)
            refreshVideoLayout()
        }
    }

    override fun getOrientation(): Int = orientation

    /**
     * Shows the background and releases the player before hiding the video view and bottom bar,
     * then resets the room views.
     */
    override fun stopWhenFullySlidingOut() {
        AuthEventReporterHolder.getInstance()
        AuthEventReporter.report("invite_issue_check", "LinkIn_Guest_stopWhenFullySlidingOut")
        showBackground("reset player")
        releasePlayer()
        videoView?.setVisibility(View.GONE, "stopWhenFullySlidingOut")
        bottomBar?.let { ViewUtils.setVisibility(it, View.GONE) }
        resetRoomViews()
    }

    /**
     * Returns null when there is no room or owner. If the mic-room service exists and the mic room
     * can open and is open, it uses the official channel user's medium avatar. Otherwise it uses
     * the owner's medium avatar, or the thumbnail if that is null. The result is scaled and
     * subscribed on the provided scheduler.
     */
    fun buildAvatarRequest(): AvatarRequest? {
        val micRoomService = ServiceLocator7.getService(IMicRoomService::class.java)
        val micRoomEnable = micRoomService != null && micRoomService.canOpenMicRoom(room) && micRoomService.isMicRoomOpen(room)
        val owner: User = room?.owner ?: return null
        val primaryRequest = if (micRoomEnable) {
            NinePatchUtils.toImageRequest(room?.officialChannelInfo?.channelUser?.avatarMedium)
        } else {
            NinePatchUtils.toImageRequest(owner.avatarMedium ?: owner.avatarThumb)
        }
        return ImageRequestBuilder(primaryRequest)
            .map(ScaledBitmapMapper())
            .subscribeOn(SchedulerProvider.get())
    }

    /**
     * Without a data channel a new map is returned but never stored, so writes to it are lost.
     * With a data channel the map is created once and stored, and later calls return that same
     * instance.
     */
    fun getOrCreateExtraMap(): HashMap<String, String> {
        val dc = dataChannel ?: return HashMap()
        return dc.get(ExtraMapKey::class.java) ?: HashMap<String, String>().also {
            dc.set(ExtraMapKey::class.java, it)
        }
    }

    /**
     * False when there is no config or no feed cover data.
     */
    fun isEnterPreviewSmooth(): Boolean {
        val mode = enterRoomConfig?.mFeedCoverData
        return mode != null && mode.enterPreviewSmooth
    }

    /**
     * Acts only for SCREEN_RECORD, LIVE_STUDIO and THIRD_PARTY. For example, a 1280x720 size calls
     * startPlayback(1280, 720, screenWidth, "game"). A zero width or height means the size is not
     * known yet, so nothing happens.
     */
    fun applyVideoSizeForMode(liveModeType: LiveMode?) {
        if (liveModeType == null) return
        val currentPlayer = player ?: return
        if (liveModeType != LiveMode.SCREEN_RECORD && liveModeType != LiveMode.LIVE_STUDIO
            && liveModeType != LiveMode.THIRD_PARTY) return
        val videoSize = IntArray(2)
        currentPlayer.getVideoSize(videoSize)
        val videoWidth = videoSize[0]
        val videoHeight = videoSize[1]
        if (videoWidth == 0 || videoHeight == 0) return
        startPlayback(videoWidth, videoHeight, ViewVisibility.getScreenWidth(context), "game")
    }

}
