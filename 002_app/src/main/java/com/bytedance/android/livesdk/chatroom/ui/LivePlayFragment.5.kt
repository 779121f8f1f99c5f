/*
 * Drives playback for one live room: it scales the video view for zoom requests, starts the
 * player, moves a SurfaceView off screen when the surface is detached, starts room entry when the
 * page is shown, and reacts to illegal-content notices. Most of the work happens in
 * onFragmentShown. It records tracker timings, releases the warm-up player and starts a prefetch
 * entry for an INITIALIZED room, then posts background and cover tasks to the root view. State is
 * kept in public fields rather than passed between calls. Flags such as coverPending, viewPosted,
 * backgroundLocked and fullScreenZoomPending link calls that arrive at different times. The two
 * monitors are volatile because getMonitor creates the playback monitor lazily with double-checked
 * locking.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.os.SystemClock
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.base.service.IHostMonitorAndLog
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.livesetting.LiveStreamTranslationEnableSetting
import com.bytedance.android.livesdk.livesetting.performance.LivePreFetchControllerIsolationFix
import com.bytedance.android.livesdk.livesetting.watchlive.LiveFeedDeDupOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.LivePinchZoomConfigSetting
import com.bytedance.android.livesdk.model.message.RemindMessage
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.workaround.LiveFixScrollBlackExp
import com.bytedance.android.livesdk.workaround.LiveInnerBlackScreenFixExp
import com.bytedance.android.livesdk.workaround.LiveInnerSurfaceRemoveTransSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostCommerce
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatter
import helpers.AbilityHost
import app.ui.BattleStateListener
import helpers.ColdStartCoverTask
import helpers.CommerceHelper
import helpers.CoverController
import app.ui.DataChannelAware
import helpers.DetachReason
import helpers.DetachSurfaceTask
import app.ui.DragLayout
import app.ui.DrawRoomListProvider
import app.ui.EnterRoomApiCallback
import app.ui.EnterRoomRequestQueue
import helpers.EventCenter
import helpers.FragmentHost
import app.ui.LiveLog
import app.ui.LivePlayCallback
import helpers.LivePlayerController
import app.ui.LiveRoomCallbacks
import helpers.LiveState
import helpers.Logger
import helpers.MainHandler
import app.ui.MultiTrackSelectionParam
import helpers.OnBackPressListener
import helpers.PaddingHelper
import helpers.PlaybackMonitor
import helpers.PostedBackgroundTask
import helpers.PreFetchLiveService
import helpers.PreFetchNewLiveServiceManager
import helpers.PullStreamMonitor
import helpers.ReportHelper
import helpers.ResourceUtils
import app.ui.RoomEventListener
import helpers.RoomFragmentHost
import app.ui.RoomLifecycleListener
import helpers.RoomLoadCallback
import helpers.RoomLoader
import helpers.RoomPageCallbacks
import helpers.RoomPlayCallbacks
import helpers.RoomVideoView
import helpers.ServiceLocator
import helpers.StringBuilderUtils
import helpers.StringUtils
import helpers.ViewUtils
import helpers.ZoomStartAction
import helpers.ZoomState
import java.util.HashMap

/**
 * Fragment for a single live room in the audience view, registered as many room, page and playback
 * callbacks; roomLoader and enterRoomQueue are built once per instance with callbacks that point
 * back to this fragment.
 */
open class LivePlayFragment : BaseFragment(), LivePlayCallback, FragmentHost, RoomPlayCallbacks, BattleStateListener, RoomEventListener, DataChannelAware, AbilityHost, LiveRoomCallbacks, RoomLifecycleListener, RoomPageCallbacks, OnBackPressListener {

    @JvmField var roomId: Long = 0L
    @JvmField var room: Room? = null
    @JvmField var player: LivePlayerController? = null
    @JvmField var videoView: RoomVideoView? = null
    @JvmField var coverController: CoverController? = null
    @JvmField var interactionFragment: AbsAudienceInteractionFragment? = null
    @JvmField var rootView: View? = null
    @JvmField var eventListener: RoomEventListener? = null
    @JvmField var playPosition: Int = 0
    @JvmField var enterRoomConfig: EnterRoomConfig? = null
    @JvmField var roomFragment: RoomFragmentHost? = null
    /**
     * Starts as IDLE; onFragmentShown begins room entry only when this is INITIALIZED and removes
     * the room from the pending set only when it is LIVE_FINISHED.
     */
    @JvmField var roomState: LiveState? = LiveState.IDLE
    @JvmField val enterRoomQueue: EnterRoomRequestQueue = EnterRoomRequestQueue(EnterRoomApiCallback(this))
    @JvmField val roomLoader: RoomLoader = RoomLoader(RoomLoadCallback(this), this)
    @JvmField var isReady: Boolean = false
    /**
     * Makes sure PostedBackgroundTask is posted to the root view at most once for the fragment's
     * lifetime; it is set before posting, so a second onFragmentShown skips the post.
     */
    @JvmField var viewPosted: Boolean = false
    /**
     * Last lock state applied by handleIllegalNotice, so a repeated notice of the same kind
     * returns at once.
     */
    @JvmField var backgroundLocked: Boolean = false
    @JvmField var stateFlag: Boolean = false
    /**
     * While true, a "full_screen_btn" zoom state skips the interaction fragment and is applied to
     * the video view directly; applyZoomState clears the flag afterwards.
     */
    @JvmField var fullScreenZoomPending: Boolean = false
    @JvmField var pendingTag: String? = null
    @JvmField var startFlag: Boolean = false
    @JvmField var enterRoomStartTime: Long = 0L
    @JvmField var enterRoomRealStartTime: Long = 0L
    @JvmField var stateTimestamp: Long = 0L
    @JvmField var enterRoomToken: String? = null
    @JvmField var coverPending: Boolean = false
    @JvmField var cachedStartTime: Long? = null
    @JvmField var extraTag: String? = null
    /**
     * Volatile so the unsynchronized first null check in getMonitor sees a monitor that was fully
     * created by another thread.
     */
    @Volatile @JvmField var monitor: PlaybackMonitor? = null
    @Volatile @JvmField var pullStreamMonitor: PullStreamMonitor? = null
    @JvmField var monitorFlag: Boolean = false

    /**
     * Sends the zoom to the interaction fragment when pinch zoom is enabled and the request comes
     * from the full-screen button. Otherwise it scales the video view to cover its root view,
     * adjusts the padding container and updates the landscape margin. Zooming out uses a scale of
     * 1.
     */
    fun applyZoomState(zoomState: ZoomState?) {
        if (LivePinchZoomConfigSetting.enablePinch(false) && zoomState != null && !this.fullScreenZoomPending && this.interactionFragment != null && "full_screen_btn" == zoomState.tag) {
            this.interactionFragment?.onZoomStateChanged(zoomState.isZoomIn)
            return
        }
        val videoView = this.videoView
        if (videoView != null) {
            val view: View? = videoView.view
            if (view != null) {
                var scale = 1.0f
                if (zoomState!!.isZoomIn) {
                    val rootView: View? = view.rootView
                    val width: Int
                    val height: Int
                    if (rootView != null) {
                        width = rootView.width
                        height = rootView.height
                    } else {
                        width = ResourceUtils.getScreenWidth()
                        height = ResourceUtils.getScreenHeight()
                    }
                    // The view gets the larger of the two ratios so that it fills both dimensions.
                    // For example, a 1080x2400 root and a 1080x1920 view give max(1.0, 1.25) =
                    // 1.25.
                    scale = Math.max(width * 1.0f / view.width, height * 1.0f / view.height)
                }
                val zoomIn: Boolean = zoomState.isZoomIn
                val rootView2: View = view.rootView
                // The container with id uuy is used only if it is a DragLayout; otherwise
                // PaddingHelper searches the root for a padding container.
                var paddingHelperView: View? = rootView2.findViewById<View>(online.lihon.tiktok.R.id.uuy)
                if (paddingHelperView !is DragLayout) {
                    paddingHelperView = PaddingHelper.findPaddingContainer(rootView2)
                }
                if (paddingHelperView != null && paddingHelperView is ViewGroup) {
                    // Clipping is turned off so that the enlarged video can draw past the
                    // container bounds and its padding.
                    paddingHelperView.setClipChildren(false)
                    paddingHelperView.setClipToPadding(false)
                    // The left padding is saved once in a shared static field. If the saved value
                    // is 0, it is read again on each call.
                    if (PaddingHelper.originalPaddingLeft == 0) {
                        PaddingHelper.originalPaddingLeft = paddingHelperView.paddingLeft
                    }
                    // Zooming in sets the left padding to 0, and zooming out restores the saved
                    // left padding. The right and bottom padding are set to 0 in both cases, and
                    // the top padding is kept.
                    paddingHelperView.setPadding(if (zoomIn) 0 else PaddingHelper.originalPaddingLeft, paddingHelperView.paddingTop, 0, 0)
                }
                if (zoomState.animated) {
                    // Cancelling first stops a running 200 ms zoom from fighting the new one. In
                    // this branch the start of the animation is handed to ZoomStartAction instead
                    // of calling setLandscapeMargin here.
                    view.animate().cancel()
                    view.animate().scaleX(scale).scaleY(scale).withStartAction(ZoomStartAction(this, zoomState)).setDuration(200L).start()
                } else {
                    ViewUtils.setScaleX(view, scale)
                    ViewUtils.setScaleY(view, scale)
                    setLandscapeMargin(zoomState.isZoomIn)
                }
                // The flag is cleared only after a full-screen-button state has reached the view,
                // so states from other sources leave it set.
                if (this.fullScreenZoomPending && "full_screen_btn" == zoomState.tag) {
                    this.fullScreenZoomPending = false
                }
            }
        }
    }

    /**
     * Convenience overload that starts playback with no event argument.
     */
    fun startPlayback(first: Int, second: Int, third: Int, tag: String?) {
        startPlaybackWithEvent(first, second, third, tag, null)
    }

    /**
     * Configures and starts the player; player must be non-null. The order here is: track
     * selection, start, onRoomStart, cold-start cover, state reset, and finally low-latency mode.
     */
    fun startPlayer() {
        if (LiveStreamTranslationEnableSetting.enable()) {
            val enterRoomConfig = this.enterRoomConfig
            val streamData = enterRoomConfig?.mStreamData
            // Missing stream data yields an empty language, which the next check turns into
            // "original"; for example, a null mStreamData selects the "original" track.
            val streamLanguage: String? = if (streamData != null) streamData.streamLanguage else ""
            Logger.info("LivePlayFragment",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startPlayerIfWithoLowLantency: lang+").append(streamLanguage)))
            val language: String? = if (TextUtils.isEmpty(streamLanguage)) "original" else streamLanguage
            this.player!!.setDefaultMultiTrackSelectionForLive(MultiTrackSelectionParam(language))
        }
        this.player!!.start()
        this.player!!.onRoomStart()
        tryShowColdStartCover()
        resetPlaybackState()
        if (supportsLowLatency(this.room)) {
            this.player!!.changeLowLatencyMode(true)
        }
    }

    /**
     * Saves the current pager position and play position into detachReason and marks the video
     * view as detached. getRoomCallback() must be non-null whenever videoView is set.
     */
    final override fun onSurfaceDetach(detachReason: DetachReason) {
        if (this.videoView != null) {
            detachReason.position = getRoomCallback()!!.currentPosition
            detachReason.playPosition = this.playPosition
            val videoView = this.videoView!!
            videoView.attached = false
            // When LiveInnerSurfaceRemoveTransSetting is enabled, the surface is only marked
            // detached and no translation or delayed task happens.
            if (!LiveInnerSurfaceRemoveTransSetting.isEnable()) {
                val view: View? = videoView.view
                if (view is SurfaceView && view.parent is ViewGroup) {
                    // Shifting the parent off screen detaches the surface; if it really moved, finish detaching later.
                    val translationX: Float = (videoView.view.parent as View).translationX
                    val parent = videoView.view.parent as ViewGroup
                    // Moves the parent five screen heights to the right. For a 2400 px tall screen
                    // this is 12000 px.
                    ViewUtils.setTranslationX(ResourceUtils.getScreenHeight() * 5.0f, parent)
                    // The delayed task is posted only if the translation actually changed, so a
                    // parent that is already off screen is not detached twice. It is also skipped
                    // when the fix type is 1.
                    if (translationX != (videoView.view.parent as View).translationX && LiveInnerBlackScreenFixExp.getFixType() != 1) {
                        ViewUtils.postDelayed(100L, MainHandler.get(), DetachSurfaceTask(videoView, detachReason))
                        LiveLog.info("LiveRoomVideoView",
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("In room: detachSurfaceView ").append(videoView.hashCode())
                                        .append(", detach reason: ").append(detachReason)))
                    }
                }
            }
        }
    }

    /**
     * Runs each time this room's page is shown. It records timing for "draw" entries and hides a
     * pending cover. For an INITIALIZED room it starts entry through the prefetch manager and the
     * commerce host. It then stamps start times and posts background and cover tasks.
     * enterRoomConfig and its mRoomsData must be non-null by the reporting step.
     */
    final override fun onFragmentShown() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val enterRoomConfig = this.enterRoomConfig
        if (enterRoomConfig != null) {
            val roomsData = enterRoomConfig.mRoomsData
            if (roomsData != null && StringUtils.areEqual(roomsData.actionType, "draw")) {
                val tracker = this.pullStreamMonitor!!.tracker
                if (tracker != null) {
                    var enterRoomId: Long = this.enterRoomConfig!!.mRoomsData.enterRoomId
                    // A missing or non-positive enter room id falls back to this fragment's
                    // roomId.
                    if (enterRoomId <= 0L) {
                        enterRoomId = this.roomId
                    }
                    tracker.recordEnterTime(enterRoomId, currentTimeMillis)
                    val roomsData1 = this.enterRoomConfig!!.mRoomsData
                    tracker.recordRoomInfo(enterRoomId, roomsData1.userId, roomsData1.enterMethod)
                    // Records the start time and, when a failure was logged first, the time between them.
                    synchronized(tracker.lock) {
                        if (tracker.enabled && currentTimeMillis > 0L) {
                            tracker.startTimestamp = currentTimeMillis
                            tracker.eventParams.put("event_start_ts", currentTimeMillis)
                            val failureTs = tracker.eventParams.get("event_failure_ts")
                            if (failureTs is Long) {
                                // The duration is clamped at 0. For example, a failure at 1200 and
                                // a start at 1000 give 200, while a failure at 900 gives 0.
                                val duration: Long = failureTs - currentTimeMillis
                                tracker.eventParams.put("duration_start_to_failure", if (duration >= 0L) duration else 0L)
                            }
                        }
                    }
                }
            }
        }
        // Under this experiment a pending cover is hidden right away. hideBackgroundIfReady is
        // used if the room has already loaded; otherwise the background is hidden directly.
        if (LiveFixScrollBlackExp.isEnable() && this.coverPending) {
            if (this.roomLoader.hasLoaded()) {
                hideBackgroundIfReady()
            } else {
                hideBackground("on play fragment selected")
            }
        }
        this.isReady = true
        val coverController = this.coverController
        if (coverController != null) {
            coverController.update()
        }
        // The shared report parameters are reset on every show, so values from the previously
        // shown room do not carry over.
        ReportHelper.clear()
        ReportHelper.put("is_anchor", "false")
        ReportHelper.put("room_id", this.enterRoomConfig!!.mRoomsData.roomId.toString())
        if (this.roomState == LiveState.INITIALIZED) {
            val warmUpPlayerTag: String? = EventCenter.instance.get().mEnterRoomConfig.mRoomsData.warmUpPlayerTag
            // A warm-up player is found by the tag stored on EventCenter's current config and
            // released before this room's entry starts.
            val warmUpPlayer = ServiceLocator.get(IPullStreamService::class.java).getPlayerManager().findPlayer(warmUpPlayerTag)
            if (warmUpPlayer != null) {
                warmUpPlayer.release()
            }
            if (!LivePreFetchControllerIsolationFix.enable()) {
                val prefetchServiceHolder = PreFetchLiveService.instanceHolder
                PreFetchNewLiveServiceManager.getInstance().destroy()
            }
            val p11 = this.enterRoomConfig
            val hostManage: Boolean
            // Prefetch pin is used only when the config qualifies and the commerce host enables
            // it. The result is written to the config as 1 or 0, and in the 0 branch p11 must be
            // non-null.
            if (p11 != null && CommerceHelper.isPrefetchPinEligible(p11) && ServiceLocator.get(IHostCommerce::class.java).enablePrefetchPin()) {
                hostManage = true
                p11.mECData.isPrefetchPinEnabled = 1
            } else {
                hostManage = false
                p11!!.mECData.isPrefetchPinEnabled = 0
            }
            // The token is the current time in milliseconds as a string and is passed with this
            // entry request.
            this.enterRoomToken = System.currentTimeMillis().toString()
            val enterRoomQueue = this.enterRoomQueue
            // The prefetch entry is skipped while the enter-room queue is requesting or holds a
            // pending request, so the same entry is not sent twice.
            if (!enterRoomQueue.requesting && !enterRoomQueue.isPending()) {
                val prefetchServiceHolder = PreFetchLiveService.instanceHolder
                PreFetchNewLiveServiceManager.getInstance().enter(getContext(), p11, getRoomTag(), this.enterRoomToken)
            }
            if (hostManage) {
                // The commerce extra params are copied into a new map, and an absent map sends an
                // empty one.
                val hashMap: HashMap<String, String> = HashMap<String, String>()
                val ecData = p11.mECData
                if (ecData != null) {
                    val ecCommonExtraParam: HashMap<String, String>? = ecData.ecCommonExtraParam
                    if (ecCommonExtraParam != null) {
                        hashMap.putAll(ecCommonExtraParam)
                    }
                }
                ServiceLocator.get(IHostCommerce::class.java).prefetchPin(this.roomId, hashMap, this)
            }
            ServiceLocator.get(IHostCommerce::class.java).setCurrentRoomId(this.roomId)
        }
        this.enterRoomStartTime = System.currentTimeMillis()
        val timeStamps = this.enterRoomConfig!!.mRoomsData.timeStamps
        if (timeStamps != null) {
            // enterRoomRealStartTime changes only when timestamps exist; otherwise it keeps its
            // earlier value.
            this.enterRoomRealStartTime = timeStamps.enterRoomStarTimeReal
        }
        // Uptime milliseconds are stored as a string under the slot start key.
        getOrCreateExtraMap().put("param_live_slot_start_time_long",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(SystemClock.uptimeMillis()).append("")))
        if (!this.viewPosted) {
            val rootView: View? = this.rootView
            if (rootView != null) {
                this.viewPosted = true
                HandlerHook.viewPost(rootView, PostedBackgroundTask(this, rootView))
            }
        }
        // This second cover check runs whatever the experiment flag, but only once the room has
        // loaded.
        if (this.coverPending && this.roomLoader.hasLoaded()) {
            hideBackgroundIfReady()
        }
        val view: View? = this.rootView
        if (view != null) {
            HandlerHook.viewPost(view, ColdStartCoverTask(this))
        }
        if (this.roomState == LiveState.LIVE_FINISHED) {
            removeRoomFromPendingSet()
        }
        // Marks the current room as not shown when the room callback reports this fragment as the
        // current one.
        if (getRoomCallback() != null && getRoomCallback()!!.currentFragment === this) {
            LiveExitRoomRunnableScatter.setCurrentRoomShown(false)
        }
    }

    final override fun setPlayPosition(playPosition: Int) {
        this.playPosition = playPosition
    }

    /**
     * Creates the playback monitor at most once through the host service. The inner check under
     * the lock stops two threads from both creating one.
     */
    fun getMonitor(): PlaybackMonitor? {
        if (this.monitor == null) {
            synchronized(this) {
                if (this.monitor == null) {
                    this.monitor = ServiceLocator.get(IHostMonitorAndLog::class.java).createPlaybackMonitor()
                }
            }
        }
        return this.monitor
    }

    /**
     * Returns true only when the feed de-dup experiment is on and the room fragment's anchor scene
     * is a DrawRoomListProvider. roomFragment is cast to LiveRoomFragment, so any other
     * RoomFragmentHost type would throw here.
     */
    fun isDeDupFeedFragment(): Boolean {
        val enable: Boolean = LiveFeedDeDupOptExp.enable()
        var deDup = false
        if (enable) {
            val roomFragment = this.roomFragment
            if (roomFragment != null && (roomFragment as LiveRoomFragment).anchorsScene is DrawRoomListProvider) {
                deDup = true
            }
        }
        return deDup
    }

    /**
     * Ignored while the fragment is not added. noticeType 2 locks the background and anything else
     * unlocks it, and a notice that matches the current lock state does nothing.
     */
    fun handleIllegalNotice(remindMessage: RemindMessage) {
        if (!isAdded) {
            return
        }
        val z = remindMessage.noticeType == 2
        if (z == this.backgroundLocked) {
            return
        }
        this.backgroundLocked = z
        if (z) {
            showBackground("illegal Status")
            // Muting and unmuting happen only while mStatusViewValid is true and a player exists.
            if (this.mStatusViewValid) {
                val player = this.player
                if (player != null) {
                    player.setMute(true, "enter illegal")
                }
            }
        } else {
            val player = this.player
            // When unlocking, the background is hidden only if the player's decodeStatus is 1;
            // otherwise it stays shown.
            if (player != null && player.decodeStatus == 1) {
                hideBackground("recover from illegal status")
            }
            if (this.mStatusViewValid) {
                val player1 = this.player
                if (player1 != null) {
                    player1.setMute(false, "exit illegal")
                    return
                }
            }
        }
    }
}
