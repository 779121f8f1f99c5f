/*
 * Runs the live room playback screen: painting the smooth-entry background, reporting room status
 * to the host, showing a one-time DRM toast, arming a cold-start cover over the player surface,
 * routing badge and subscription schemes, dismissing hybrid dialogs, hiding the placeholder
 * background and routing privilege entrance events. All methods share per-room state held in
 * mutable fields (roomId, room, userId, streamId, dataChannel, views). enterRoomConfig must be
 * assigned before applyPreviewSmoothEnter or shouldUseSurfaceView runs. tryShowColdStartCover
 * creates its cover controller once and re-arms it for each room and stream, so it can be called
 * again for every room switch.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.Window
import X.AbilityHost
import X.ActionEvent
import X.AnimatedImageView
import X.BackgroundBlurHelper
import X.BattleStateListener
import X.CoverRevealCallback
import X.CreativeToolHolder
import X.CrossRoomCache
import X.DarkModeHost
import X.DataChannelAware
import X.FeatureFlags
import X.FragmentEntry
import X.FragmentHost
import X.GLSurfaceWrapper
import X.KeyUtils
import X.LifecycleCallbacks
import X.LifecycleHelper
import X.LiveDataHelper
import X.LiveEnterStateMachine
import X.LiveLog
import X.LivePlayCallback
import X.LiveRoomCallbacks
import X.LiveRoomState
import X.LiveStateListener
import X.Logger
import X.OpenPrivilegePageConsumer
import X.ParamsBuilder
import X.PredictionRecordRegistry
import X.ResultCallback
import X.RoomDataKey
import X.RoomEventListener
import X.RoomFragmentRef
import X.RoomLifecycleListener
import X.RoomSearchHost
import X.RoomSwipeListener
import X.RoomSwitchListener
import X.RoomUtils
import X.ServiceLauncher
import X.ServiceLocator
import X.StringBuilderUtils
import X.SubscribeRouter
import X.TextureViewWrapper
import X.ThreadMode
import X.ToastUtils
import X.ViewUtils
import X.WatchUserCountKey
import X._02um
import X._02y2
import X._03OW
import X._04Fx
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.RoomStatus
import com.bytedance.android.live.browser.IHybridContainerManageService
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.dataChannel.ShowPrivilegeCenterEvent
import com.bytedance.android.livesdk.livesetting.watchlive.LivePaidEventDRMSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveSurfaceViewSceneSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveUseSurfaceViewExperiment
import com.bytedance.android.livesdk.livesetting.watchlive.liveend.LiveCheckRoomWhenDismissAllDialogsSetting
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveColdStartSurfaceCoverExp
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.concurrent.TimeUnit

/**
 * Declared open so subclasses can extend it; it implements many host and listener interfaces and
 * keeps the state for the room currently bound to it.
 */
open class LivePlayFragment : BaseFragment(), FragmentHost, DataChannelAware, LiveRoomCallbacks,
    RoomEventListener, RoomLifecycleListener, AbilityHost, LivePlayCallback, LiveStateListener,
    BattleStateListener, RoomSwitchListener, RoomSwipeListener {

    /**
     * Read for the watch-user count in sendRoomStatus and written with ShowPrivilegeCenterEvent in
     * handlePrivilegeEntrance; when null, both of those steps are skipped.
     */
    var dataChannel: DataChannel? = null
    /**
     * Set by every hideBackground call that gets past the intercept: true only when the reason is
     * exactly "share", false for any other reason.
     */
    var hiddenForShare = false
    var roomId: Long = 0
    var room: Room? = null
    var userId: Long = 0
    var backgroundView: AnimatedImageView? = null
    var surfaceView: SurfaceView? = null
    var coverController: LiveRoomState? = null
    var playerView: View? = null
    var recommendSwipeWidget: RecommendSwipeNewWidget? = null
    var streamId: String? = null
    var backgroundBlurHelper: BackgroundBlurHelper? = null
    var dataHelper: LiveDataHelper? = null
    var gaussianBlurSkipped = false
    var crossRoomCache: CrossRoomCache? = null
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var enterRoomConfig: EnterRoomConfig
    var roomFragment: RoomFragmentRef? = null
    /**
     * Its activeListener is pointed at the cover controller once tryShowColdStartCover has run.
     */
    val lifecycleHelper = LifecycleHelper(LifecycleCallbacks(this), this)
    /**
     * Zero means the background has not been hidden yet; the first hideBackground stores
     * elapsedRealtime, and later calls keep that first value.
     */
    var backgroundHiddenTime: Long = 0L
    /**
     * Together with userVisibleHint, decides whether tryShowColdStartCover updates the cover at
     * once.
     */
    var userVisibleReady = false
    var pageResumed = false
    var pendingTag: String? = null
    var enterStartTime: Long = 0L
    /**
     * Once true, checkStandardDrm never shows the DRM toast again for this instance.
     */
    var drmToastShown = false
    var lastRoomId: Long? = null
    var pendingRefresh = false
    /**
     * Holds the last "subscribe_" event value accepted by handlePrivilegeEntrance.
     */
    var pendingReason: String? = null
    /**
     * This and the next two fields keep the last event value seen with the matching badge prefix.
     */
    var userLevelBadgeKey: String? = null
    var fansClubBadgeKey: String? = null
    var proBadgeKey: String? = null
    lateinit var appLifecycleCallback: LiveEnterStateMachine

    /**
     * Does nothing unless the feed cover data asks for a smooth preview enter. With the feature
     * flag on, host smooth entry on and a DarkModeHost context, it paints the creative tool
     * fragment's root view. Otherwise, for an Activity context, it makes the window opaque and
     * sets the window background.
     */
    fun applyPreviewSmoothEnter() {
        if (enterRoomConfig.mFeedCoverData.enterPreviewSmooth) {
            if (FeatureFlags.isEnabled() && ServiceLocator.getService(IHostSetting::class.java).isSmoothEnterEnabled() && context is DarkModeHost) {
                val creativeTool = CreativeToolHolder.findHolder(this)
                if (creativeTool is FragmentEntry && creativeTool.getFragment()?.view != null) {
                    val drawable =
                        context?.getDrawable(online.lihon.tiktok.R.color.oo)
                    creativeTool.getFragment()?.view?.background = drawable
                }
            } else if (context is Activity) {
                val activity = context as Activity
                // Any Throwable from the reflective lookup or call lands in the empty catch, so
                // entry goes on with the window untouched.
                try {
                    // Turn the translucent activity opaque before painting the window background
                    val method = Activity::class.java.getDeclaredMethod("convertFromTranslucent")
                    method.isAccessible = true
                    method.invoke(activity)
                    val drawable =
                        activity.getDrawable(online.lihon.tiktok.R.color.oo)
                    val activityWindow: Window = activity.window
                    activityWindow.setBackgroundDrawable(drawable)
                    // The logged flag is true when the drawable could not be loaded.
                    LiveLog.log(
                        "LivePlayFragment",
                        "smooth enter convertActivityFromTranslucent(), drawable = ${drawable == null}"
                    )
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Hands the current room status to the host, either through the creative tool fragment or the activity intent.
     */
    fun sendRoomStatus(isFinish: Boolean) {
        // Anything that is not an Int, including a missing value or a null channel, counts as 0
        // watchers.
        val channel = dataChannel
        val o = channel?.get(WatchUserCountKey::class.java)
        val i = if (o is Int) o else 0
        val roomStatus = RoomStatus()
        roomStatus.isFinish = isFinish
        roomStatus.countOfWatchUsers = i
        roomStatus.anchorId = userId
        roomStatus.roomId = roomId

        // With the flag on, the status goes into the creative tool fragment's arguments if it has
        // any, and otherwise goes to ServiceLauncher with a ResultCallback that carries it. With
        // the flag off, it is written into the activity intent.
        if (FeatureFlags.isEnabled()) {
            val creativeTool = CreativeToolHolder.creativeTool
            if (FeatureFlags.isEnabled()) {
                val findFragment = CreativeToolHolder.findFragment(this)
                val arguments = findFragment?.getArguments()
                if (findFragment != null && arguments != null) {
                    ViewUtils.putParcelable(
                        arguments,
                        "host_room_status_event",
                        roomStatus
                    )
                } else {
                    val hostActivity = activity
                    if (hostActivity != null) {
                        ServiceLauncher.launch(
                            hostActivity,
                            ThreadMode.GET_INTENT,
                            ResultCallback(this, roomStatus)
                        )
                    }
                }
            } else if (activity != null) {
                val intent = activity?.getIntent()
                intent?.putExtra(
                    "host_room_status_event",
                    roomStatus
                )
            }
        } else {
            // This early return also skips the search parameter update below; on the flag-on path
            // a missing activity does not stop that update.
            if (activity == null) {
                return
            }
            val intent = activity?.getIntent()
            intent?.putExtra(
                "host_room_status_event",
                roomStatus
            )
        }
        val roomFragmentRef = roomFragment

        // Any non-null roomFragment must be a LiveRoomFragment, because the cast below is
        // unchecked.
        roomFragmentRef?.let {
            val scene = (roomFragmentRef as LiveRoomFragment).anchorsScene
            if (scene is RoomSearchHost) {
                val searchHost = (scene as RoomSearchHost?)
                searchHost?.let {
                    // Every value is passed as a string, e.g. roomId 42, anchorId 7, 0 watchers
                    // and finished give
                    // {"roomId":"42","anchorId":"7","countOfWatchUsers":"0","isFinish":"true"}.
                    val m = java.util.HashMap<String, String>()
                    m["roomId"] = roomStatus.roomId.toString()
                    m["anchorId"] = roomStatus.anchorId.toString()
                    m["countOfWatchUsers"] = roomStatus.countOfWatchUsers.toString()
                    m["isFinish"] = roomStatus.isFinish.toString()

                    searchHost.searchComponent?.setSearchParams(m)
                }
            }
        }
    }

    /**
     * Shows the toast only when the room is valid, the viewer is subscribed to the live event, the
     * toast has not been shown yet, drmType is positive and the setting enables standard DRM.
     */
    fun checkStandardDrm() {
        if (!RoomUtils.isRoomValid(room)) {
            return
        }
        if (room?.liveEventInfo?.subscribed == true && !drmToastShown) {
            room?.let {
                if (it.drmType > 0 && LivePaidEventDRMSetting.getValue().enableStandardDRM) {
                    ToastUtils.show(2131854088)
                    drmToastShown = true
                }
            }
        }
    }

    /**
     * Returns without doing anything when the cover should not show or there is no surface. The
     * LiveRoomState is created once and reused on later calls; its branch flag comes from the
     * experiment at creation time and is not read again.
     */
    fun tryShowColdStartCover() {
        if (shouldShowSurfaceCover()) {
            if (surfaceView == null) return

            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("tryShowColdStartCover: should bind init ")
                    .append(coverController == null).append(", roomId=").append(roomId)
            )

            if (coverController == null) {
                val isBranchRevealOnSelected = LiveColdStartSurfaceCoverExp.isBranchRevealOnSelected()
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("create cover: branch=")
                        .append(if (isBranchRevealOnSelected) "B" else "A").append(", roomId=").append(roomId)
                )

                val newCover = LiveRoomState(surfaceView!!)
                coverController = newCover
                newCover.branchRevealOnSelected = isBranchRevealOnSelected
                val revealCallback = CoverRevealCallback(this)
                // The reveal callback is attached only to a cover that has not been released.
                if (!newCover.released) {
                    newCover.revealCallback = revealCallback
                }
            }

            // The controller is looked up by streamId and may be null; the cover is then still
            // armed but listens to no player.
            val controller = ServiceLocator.getService(IPullStreamService::class.java).playerListener.getController(streamId)

            // Arm the cover for the current room and attach it to the stream's player controller
            val cover = coverController!!
            val currentRoomId = roomId
            if (!cover.released) {
                cover.roomId = currentRoomId
                // Under drawLock, a cover that is drawn and still valid needs no redraw. Otherwise
                // the drawn, revealed, invalidated and first-frame flags are all reset and a
                // redraw is asked for. E.g. on first entry coverDrawn is false, so needDraw is
                // true.
                val needDraw = synchronized(cover.drawLock) {
                    if (cover.coverDrawn && !cover.coverInvalidated) {
                        false
                    } else {
                        cover.coverDrawn = false
                        cover.coverRevealed = false
                        cover.coverInvalidated = false
                        cover.firstFrameReceived = false
                        true
                    }
                }
                if (cover.surfaceView.visibility != View.VISIBLE) {
                    ViewUtils.setViewVisibility(cover.surfaceView, View.VISIBLE)
                }
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("arm: needDraw=").append(needDraw)
                        .append(", surfaceReady=").append(cover.surfaceReady)
                        .append(", hasController=").append(controller != null)
                        .append(", roomId=").append(cover.roomId)
                )
                // Drawing happens here only when the surface is already ready; if it is not, the
                // flags stay reset.
                if (needDraw && cover.surfaceReady) {
                    cover.drawCover()
                }
                if (controller != null) {
                    val previousController = cover.controller
                    // Detaches the cover from the previous stream's controller so that it follows
                    // only the current player.
                    if (previousController != null && previousController !== controller) {
                        previousController.removeListener(cover)
                    }
                    cover.controller = controller
                    controller.addListener(cover)
                }
            }
            lifecycleHelper.activeListener = coverController ?: lifecycleHelper.defaultListener
            // Updates the cover right away only when the page is visible to the user.
            if (userVisibleReady || userVisibleHint) {
                coverController?.updateCover()
            }
            loadCoverImage()
        }
    }

    /**
     * Only logs the reveal, tagged with the roomId.
     */
    override fun onReveal() {
        Logger.info("VariantCardFragment", "LivePlayFragment onReveal -> roomId=$roomId")
    }

    /**
     * Routes by prefix. "subscribe_badge_" (16 chars) is stripped and
     * show_entrance=personal_profile_badge is added when missing. "subscribe_entrance_" (19) is
     * stripped first, then "live_pro_badge_" (15); e.g. "subscribe_entrance_live_pro_badge_abc"
     * becomes "abc". An empty remainder returns without acting.
     */
    fun handleSchemeAction(scheme: String) {
        if (scheme.startsWith("subscribe_badge_")) {
            var schemeUrl = scheme.substring(16)
            if (TextUtils.isEmpty(schemeUrl)) {
                return
            }
            if (!schemeUrl.contains("show_entrance")) {
                val paramsBuilder = ParamsBuilder(schemeUrl)
                paramsBuilder.put("show_entrance", "personal_profile_badge")
                schemeUrl = paramsBuilder.build()
            }
            ServiceLocator.getService(IActionHandlerService::class.java)
                .handle(context, schemeUrl)
            return
        }
        var url = scheme
        if (scheme.startsWith("subscribe_entrance_")) {
            url = scheme.substring(19)
        }
        if (url.startsWith("live_pro_badge_")) {
            url = url.substring(15)
            if (TextUtils.isEmpty(url)) {
                return
            }
            ServiceLocator.getService(IActionHandlerService::class.java)
                .handle(context, url)
            return
        }
        // Any other value needs a non-null room: a subscribed owner opens the subscribe page,
        // otherwise the subscribe panel opens with zero for both numeric arguments.
        if (room!!.getOwner().isSubscribed()) {
            (ServiceLocator.getService(ISubscribeService::class.java)
                .getSubscribeHelper())
            SubscribeRouter.openSubscribePage(context, room, url, null)
            return
        }
        (ServiceLocator.getService(ISubscribeService::class.java)
            .getSubscribeHelper()).openSubscribePanel(context, room, url, null, null, 0L, 0L)
    }

    /**
     * Ignores the argument and always sets the swipe state to false.
     */
    override fun onRecommendSwipeChanged(changed: Boolean) {
        recommendSwipeWidget?.updateSwipeState(false)
    }

    /**
     * With the setting on, dismissal is skipped when the globally shown room is not this
     * fragment's room; a null global room still dismisses. With the setting off, it always
     * dismisses.
     */
    fun dismissAllHybridDialogs() {
        if (LiveCheckRoomWhenDismissAllDialogsSetting.getValue()) {
            val currentRoom =
                DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
            if (currentRoom != null && this.roomId != currentRoom.id) {
                Logger.warn(
                    "HybridDialogs",
                    "Skip dismissing all dialogs due to calling from room that is not showing."
                )
                return
            }
            ServiceLocator.getService(IHybridContainerManageService::class.java).dismissAllDialogs(true)
        } else {
            ServiceLocator.getService(IHybridContainerManageService::class.java).dismissAllDialogs(true)
        }
    }

    /**
     * interceptHideBackground can veto the call before any state changes. Otherwise it stamps the
     * timestamps, hides the view, notifies onHideBackground with false and tells the blur helper
     * the live has left.
     */
    fun hideBackground(reason: String) {
        val view = backgroundView
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("hideBackground called: reason=").append(reason)
                .append(", ts=").append(System.currentTimeMillis())
                .append(", thread=").append(ViewUtils.currentThread().name)
                .append(", bgVisible=").append(view != null && view.visibility == View.VISIBLE)
                .append(", roomId=").append(roomId)
        )
        if (interceptHideBackground(reason)) return

        // Record when the background was first hidden for this room entry
        val roomEnterKey = getRoomEnterKey()
        roomEnterKey?.let { key ->
            val record = PredictionRecordRegistry.records[key]
            // Only a non-positive lastShownTime is set, so the first hide for a room entry keeps
            // its time.
            record?.details?.let { details ->
                if (details.lastShownTime <= 0L) {
                    details.lastShownTime = System.currentTimeMillis()
                }
            }
        }

        if (backgroundHiddenTime == 0L) {
            backgroundHiddenTime = SystemClock.elapsedRealtime()
        }

        hiddenForShare = reason == "share"

        System.currentTimeMillis()
        val v = backgroundView
        // The view is touched only when it is not already GONE.
        if (v != null && v.visibility != View.GONE) {
            ViewUtils.setVisibility(backgroundView, View.GONE)
        }

        LiveLog.log("LivePlayFragment", "hide Background, reason: $reason")
        onHideBackground(reason, false)

        backgroundBlurHelper?.onLiveLeave()
    }

    /**
     * All three must hold: the scene is enabled for the enter config, the experiment is on, and
     * playerView is one of the two wrappers. A plain View gives false.
     */
    fun shouldUseSurfaceView(): Boolean {
        val config = enterRoomConfig
        if (LiveSurfaceViewSceneSetting.isEnableScene(config) && LiveUseSurfaceViewExperiment.isEnable() &&
            (playerView is TextureViewWrapper || playerView is GLSurfaceWrapper)
        ) {
            return true
        }
        return false
    }

    fun handlePrivilegeEntrance(event: ActionEvent) {
        // A non-empty value makes room required; "subscribe_" values are kept only when the owner
        // has subscribe info and is an anchor-qualified creator.
        if (!event.value.isEmpty() && room!!.getOwner().subscribeInfo != null && room!!.getOwner().subscribeInfo.isAnchorQualified && event.value.startsWith("subscribe_")) {
            pendingReason = event.value
        }

        if (event.value != null) {
            when {
                event.value.startsWith("user_level_badge_") -> userLevelBadgeKey = event.value
                event.value.startsWith("live_pro_badge_") -> proBadgeKey = event.value
                event.value.startsWith("fans_club_badge_") -> fansClubBadgeKey = event.value
            }
        }

        val localDataChannel = dataChannel
        val localContext = context
        // Privilege routing needs a data channel, a key that KeyUtils accepts and event type 1.
        if (localDataChannel != null && event.value != null && KeyUtils.isValidKey(event.value) && event.type == 1) {
            if (event.value != null && event.value.startsWith("privilege_page_horizontal_", false)) {
                val privilegeLabel: String = event.value ?: ""
                val privilegePageUrl = _02y2<String>()
                // Strips the 26-character "privilege_page_horizontal_" prefix, so an empty
                // remainder opens nothing. The context is captured now and used when the delay
                // ends.
                val pageUrl = privilegeLabel.substring(26)
                privilegePageUrl.element = pageUrl
                if (!TextUtils.isEmpty(pageUrl)) {
                    // Open the privilege page after a short delay
                    _02um
                        .LJLJL(300L, TimeUnit.MILLISECONDS)
                        .LJLI(_03OW.LIZ())
                        .LJJJZ(_04Fx.LIZIZ())
                        .LJJLL(
                            OpenPrivilegePageConsumer(
                                localContext, privilegePageUrl
                            )
                        )
                }
            } else if (event.value != null && event.value.startsWith("privilege_center_entrance_horizontal", false)) {
                // The full event value is published on the data channel for the privilege center
                // to show.
                localDataChannel.put(ShowPrivilegeCenterEvent::class.java, event.value)
                return
            }
        }
    }

}
