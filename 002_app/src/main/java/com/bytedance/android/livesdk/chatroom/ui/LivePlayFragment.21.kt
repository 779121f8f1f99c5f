/*
 * Runs one live room for a viewer: the fragment keeps the room's entry config, playback flags and
 * helper objects as mutable fields, and the methods below read and update them as the room is
 * entered, drawn, followed and ended. tryEnterDrawRoom enters a room in one of three ways: it
 * reuses a cached result, starts a new request, or records a pending entry while the request queue
 * is busy. When a room ends, chooseLiveEndPage picks the in-fragment end page, a finish card or
 * showThirdPartyEndPage. showLiveEndPage then hides interaction UI, corrects orientation and
 * attaches an end-page child fragment. reportLiveEnd is guarded by endReported, and
 * resetPlaybackState clears first-frame timing and the lifecycle helper.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.room.GlobalLiveEndChannel
import com.bytedance.android.live.room.LiveEndEvent
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.api.FollowDistributedApi
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment
import com.bytedance.android.livesdk.dataChannel.HideInteractionEvent
import com.bytedance.android.livesdk.dataChannel.LiveEndDismissDialogEvent
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveWatchLinkMicLayoutFlickOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LivePreloadRoomImageSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveRoomBackGroundImageOptSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.BadPhonesWatchLiveCommonUIOptSetting
import com.bytedance.android.livesdk.model.message.ControlMessage
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.LiveMaskLayerWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.android.message.IMessageService
import com.bytedance.android.widget.Widget
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import app.ui.AbilityHost2
import app.ui.AnimatedImageView
import helpers.ApiCallType
import app.ui.AudioController
import app.ui.BattleStateListener
import app.ui.BlockStateManager
import app.ui.CellInfoCache
import app.ui.CollectionUtils2
import app.ui.DataChannelAware
import helpers.EnterRoomCacheImpl
import helpers.EnterRoomCacheStore
import app.ui.EnterRoomCallback
import app.ui.EnterRoomHelper2
import helpers.EnterRoomParams
import helpers.EnterRoomQueueCallback
import app.ui.EnterRoomRequestQueue
import app.ui.EnterTimeTracker
import app.ui.EventCenter4
import app.ui.ExchangeSource
import helpers.ExchangeSourceKey
import app.ui.ExitCause
import helpers.FollowStateCallback
import app.ui.FragmentHost3
import helpers.ImageLoader3
import app.ui.JsonUtils2
import helpers.LazyValue
import helpers.LifecycleCallback
import helpers.LifecycleHelper
import helpers.LifecycleState
import app.ui.ListUtils5
import helpers.LiveEndReporter
import app.ui.LivePlayBackPressHandler
import app.ui.LivePlayCallback
import helpers.LivePlayChecker
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import helpers.LiveRoomTracker
import app.ui.Logger13
import helpers.OrientationHelper
import helpers.PlaybackLifecycleHelper
import app.ui.PreEnterCache
import app.ui.PreviewEnterLogger
import helpers.ResourceUtils
import app.ui.ResponseMapper
import helpers.RoomChecker
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.RoomSwitcher
import app.ui.SalesLinkBuilder
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.ServiceLocator9
import helpers.StringBuilderUtils
import app.ui.ViewBinder2
import helpers.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import app.ui.WidgetHolder2
import helpers.WindowHelper
import online.lihon.tiktok.R

/**
 * Implements many host and callback interfaces, and they share the fields below. Only
 * playbackReady is volatile, and the only synchronized block is the one that creates
 * guestFollowHelper. All other state is read and written without locking.
 */
open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks, RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomCallbacks2, LivePlayCallback, LiveRoomCallbacks3, AbilityHost2, ScopeProvider {
    var dataChannel: DataChannel? = null
    var backgroundView: AnimatedImageView? = null
    var liveEndContainer: ViewGroup? = null
    var enterRoomConfig: EnterRoomConfig? = null
    var room: Room? = null
    var audioController: AudioController? = null
    /**
     * Used for the link-id check, for notifyRoomEnd and for the end tracker. showLiveEndPage
     * declares a local of the same name, which hides this field there.
     */
    var roomId: Long = 0L
    /**
     * Compared against locked orientations in showLiveEndPage and reset to 1 there before it is
     * applied to the activity.
     */
    var screenOrientation: Int = 1
    var backgroundBlurred: Boolean = false
    /**
     * Set only by initBackground. Once it is true, initBackground returns at once, so the
     * background is bound at most once.
     */
    var backgroundDecided: Boolean = false
    var liveMode: LiveMode? = null
    var bgUrls: List<String>? = null
    /**
     * initBackground prefers these URLs over bgUrls and logs them under the label gaussianBgUrls.
     */
    var coverUrls: List<String>? = null
    var isStarted: Boolean = false
    var apiTimeTracker: EnterTimeTracker? = null
    var listener: RoomEventListener? = null
    var enterRoomCallback: EnterRoomCallback? = null
    /**
     * tryEnterDrawRoom reads its busy flag and sets pendingEnter when a request is already
     * running.
     */
    val enterRoomRequestQueue: EnterRoomRequestQueue = EnterRoomRequestQueue(EnterRoomQueueCallback(this))
    var roomFragment: RoomSwitcher? = null
    var maskLayerWidget: LiveMaskLayerWidget? = null
    /**
     * tryEnterDrawRoom sets this before entering, so later calls return early while it stays true.
     */
    var coHostActive: Boolean = false
    var preEnterCache: PreEnterCache? = null
    val lifecycleHelper: LifecycleHelper = LifecycleHelper(LifecycleCallback(this), this)
    var lifecycleHelper2: PlaybackLifecycleHelper? = null
    @Volatile
    var playbackReady: Boolean = true
    var pendingTag: String? = null
    /**
     * reportLiveEnd serializes this list to JSON. An empty list is reported as an empty string.
     */
    val sessionTags: MutableList<String> = ArrayList()
    var hasResumed: Boolean = false
    var enteredFromCache: Boolean = false
    var backgroundPending: Boolean = false
    var isFirstFrameShow: Boolean = false
    var widgetHolder: WidgetHolder2? = null
    var controlMessage: ControlMessage? = null
    var fansClubBadgeKey: String? = null
    var backgroundHiddenTime: Long = 0L
    var backgroundLoaded: Boolean = false
    /**
     * A non-null value means the end page has already been built. showLiveEndPage returns before
     * creating a second one.
     */
    var audienceEndFragment: LiveNewAudienceEndFragment? = null
    var displayListenerRegistered: Boolean = false
    /**
     * loadOwnerAvatar does work only while this is true. The flag is cleared once usable avatar
     * URLs exist, so the avatar is requested once.
     */
    var avatarLoadPending: Boolean = false
    var guestFollowHelper: PreviewEnterLogger? = null
    var enterRoomHelper: EnterRoomHelper2? = null
    /**
     * Set by the first reportLiveEnd call, so later calls send nothing while it remains true.
     */
    var endReported: Boolean = false
    var interactionFragment: AbsAudienceInteractionFragment? = null
    /**
     * Used as a room position: it is the index for anchorsScene.roomAt and the "room_position"
     * argument of the end page.
     */
    var orientation: Int = 0

    override fun tryEnterDrawRoom() {
        // Needs a config with rooms data and an attached fragment; otherwise nothing happens.
        if (enterRoomConfig == null || enterRoomConfig!!.mRoomsData == null) return
        if (!isAdded) return
        val roomsData = enterRoomConfig!!.mRoomsData
        // Continues only for action type "draw", scene "inner_draw" and a positive enterRoomId.
        // For example, an id of 0 returns here.
        if (!TextUtils.equals(roomsData.actionType, "draw")) return
        if (!TextUtils.equals(roomsData.enterRoomScene, "inner_draw")) return
        val enterRoomId = roomsData.enterRoomId
        if (enterRoomId <= 0) return
        if (coHostActive) return
        coHostActive = true
        // The callback is created once and reused by whichever entry path runs below.
        if (enterRoomCallback == null) {
            enterRoomCallback = EnterRoomCallback(this, enterRoomId)
        }
        val cacheHolder: LazyValue<EnterRoomCacheImpl> = EnterRoomCacheImpl.LAZY_INSTANCE
        val enterRoomManager = EnterRoomCacheStore.get()
        // Three paths. On a cache hit, it enters from the cached config and marks timing points.
        // If the queue is idle, it calls startEnterRoom. If the queue is busy, it only sets
        // pendingEnter and starts nothing here.
        if (enterRoomManager.hasCache(enterRoomConfig, enterRoomId)) {
            enterRoomManager.prepare(enterRoomConfig)
            enterRoomManager.prepare(enterRoomConfig)
            enteredFromCache = true
            preEnterCache = enterRoomManager.getPreEnterCache(enterRoomConfig)
            // Reports leaving with the reason "pre_enter_cache" before the cached entry starts.
            reportLeaveRoom("pre_enter_cache")
            // Both timing marks are placed before enterRoom, so API time is measured from this
            // point.
            if (apiTimeTracker != null) apiTimeTracker?.mark("n_time_api_start")
            val messageTimeTracker = ServiceLocator7.getService(IMessageService::class.java).messageTimeTracker
            if (messageTimeTracker != null) messageTimeTracker.mark("enter_room_api_start")
            enterRoomManager.enterRoom(enterRoomConfig, enterRoomCallback)
        } else if (!enterRoomRequestQueue.busy) {
            startEnterRoom(enterRoomId, enterRoomCallback)
            enteredFromCache = true
        } else {
            enterRoomRequestQueue.pendingEnter = true
        }
    }

    fun initBackground() {
        // Runs only until a background has been decided, and only when a view exists.
        if (backgroundDecided) return
        if (backgroundView == null) return
        // Summary of the background decision; the built text is not used further.
        val builder = StringBuilderUtils.obtain().append("initBackground decision: roomId=").append(roomId)
            .append(", streamType=").append(liveMode).append(", gaussianBgUrls=")
            .append(if (coverUrls == null) "null" else StringBuilderUtils.release(StringBuilderUtils.obtain().append("size=").append(coverUrls!!.size)))
            .append(", bgUrls=")
            .append(if (bgUrls != null) StringBuilderUtils.release(StringBuilderUtils.obtain().append("size=").append(bgUrls!!.size)) else "null")
            .append(", clientDrawBlur=").append(LiveRoomBackGroundImageOptSetting.clientDrawBlur())
            .append(", disableGaussBlurred=").append(BadPhonesWatchLiveCommonUIOptSetting.disableGaussBlurred)
            .append(", isBgSurfaceOnly=").append(shouldUseBgFallbackCover())
        StringBuilderUtils.release(builder)
        // Audio rooms get a fixed drawable and no blur. Other rooms are handled only when Gaussian
        // blur is not disabled. Cover URLs win; bg URLs alone give a plain bind marked blurred. If
        // both lists are empty, or blur is disabled, backgroundDecided stays false and a later
        // call can try again.
        if (liveMode === LiveMode.AUDIO) {
            backgroundView!!.setBackgroundResource(R.drawable.ejk)
            backgroundDecided = true
            backgroundBlurred = false
        } else if (!BadPhonesWatchLiveCommonUIOptSetting.disableGaussBlurred) {
            if (ListUtils5.isNotEmpty(coverUrls)) {
                ViewBinder2.bindBlurBackground(backgroundView, coverUrls, bgUrls, context, getBackgroundTag())
                // Stores the last 10 characters of the first cover URL as the image id, but only
                // when the URL is longer than 10. For example, a 25-character URL gives
                // substring(15), which is characters 15 through 24.
                val bgLength = ListProtector.get(coverUrls, 0).length
                if (bgLength > 10) enterRoomConfig!!.mLogData.liveBgImageId = ListProtector.get(coverUrls, 0).substring(bgLength - 10)
                backgroundDecided = true
                // Marked blurred only when client-side blur is on and bg URLs are also present.
                backgroundBlurred = LiveRoomBackGroundImageOptSetting.clientDrawBlur() && ListUtils5.isNotEmpty(bgUrls)
            } else if (ListUtils5.isNotEmpty(bgUrls)) {
                ViewBinder2.bindBackground(backgroundView, bgUrls, context)
                backgroundBlurred = true
                backgroundDecided = true
            }
        }
    }

    // Returns 0 when the live-end page is shown here, 1 when a finish card is shown, 2 otherwise.
    fun chooseLiveEndPage(normalEnd: Boolean, exitCause: ExitCause?): Int {
        // A vertical room always shows the in-fragment page and returns 0. Otherwise, opt 2, a
        // valid link id or a skip verdict leads to the third-party page and returns 2. With opt 1
        // it tries the finish card: success returns 1, failure falls back to the third-party page
        // and returns 2. Any other opt returns 0. For example, opt=1, no link, not skipped and the
        // card shown gives 1.
        val opt = LiveEndPageOptSetting.optType
        val directLiveEnd = RoomChecker.isVerticalRoom(room)
        var isLink = ServiceLocator7.getService(IInteractService::class.java).isLinkIdValid(roomId)
        // The room callback hears about the room end before any page is chosen.
        if (getRoomCallback() != null) getRoomCallback()?.notifyRoomEnd(roomId, false)
        if (directLiveEnd) {
            showLiveEndPage(normalEnd, exitCause)
            return 0
        }
        if (opt != 2 && !isLink && !shouldSkipLiveEndPage(exitCause)) {
            if (opt == 1) {
                // isLink now holds whether the finish card was shown.
                isLink = tryShowFinishCard(0, if (normalEnd) "normal" else "abnormal", false, null)
                return if (!isLink) {
                    showThirdPartyEndPage(normalEnd, exitCause)
                    2
                } else {
                    1
                }
            }
            showLiveEndPage(normalEnd, exitCause)
            return 0
        }
        showThirdPartyEndPage(normalEnd, exitCause)
        return 2
    }

    /**
     * Fills rect with the on-screen bounds of the interaction widget's view. If the fragment,
     * widget or view is missing, rect is left unchanged.
     */
    override fun getAudienceViewRect(rect: Rect) {
        val fragment = interactionFragment
        if (fragment != null) {
            val widget: Widget? = fragment.widgetView
            if (widget != null) {
                val view = widget.view
                if (view != null) {
                    view.getGlobalVisibleRect(rect)
                }
            }
        }
    }

    override fun loadOwnerAvatar() {
        if (!avatarLoadPending) return
        // Looks up the room at position orientation in the anchors scene held by roomFragment.
        val room = (roomFragment as LiveRoomFragment).anchorsScene.roomAt(orientation)
        if (room == null || room.owner == null) return
        if (room.owner.avatarThumb == null) return
        if (room.owner.avatarThumb.urls == null || room.owner.avatarThumb.urls.isEmpty()) return
        // Cleared only after every URL check passes. A missing avatar leaves the load pending for
        // a later call.
        avatarLoadPending = false
        val loader = ImageLoader3.newRequest().setUrls(room.owner.avatarThumb.urls)
        val enabled: Boolean = true
        loader.useDiskCache = enabled
        loader.scaleType = ImageView.ScaleType.CENTER_CROP
        // A fixed 32dp size and a placeholder are set only when avatar preloading is off.
        // Otherwise the loader gets no explicit size.
        if (!LivePreloadRoomImageSetting.config.preloadAvatar) {
            val width = ResourceUtils.dp(32F).toInt()
            val height = ResourceUtils.dp(32F).toInt()
            loader.width = width
            loader.height = height
            loader.placeholderEnabled = enabled
        }
        loader.start()
    }

    fun checkGuestFollowState(i: RoomLinkInfo?, room: Room) {
        val guestUser = enterRoomConfig!!.mRoomsData.guestUser
        // Returns when there is no guest, when the guest uid is not positive, when the guest is
        // the room owner, or when isGuestEnter is 0.
        if (guestUser == null || guestUser.uid <= 0 || guestUser.uid == room.owner.id || enterRoomConfig!!.mRoomsData.guestUser.isGuestEnter == 0) return
        if (guestFollowHelper == null) {
            // The helper is created once and reused on later calls.
            synchronized(this) { guestFollowHelper = PreviewEnterLogger() }
        }
        val ctx = context
        if (ctx == null) {
            Logger13.log("LivePlayFragment", "doFollowStatesConfirm ctx is null")
            return
        }
        val helper = guestFollowHelper!!
        val eventDetail = enterRoomConfig!!.mRoomsData.guestUser
        // The helper's context, guest and room are updated even when the audience check below
        // returns early.
        helper.context = ctx
        helper.eventDetail = eventDetail
        helper.room = room
        // A guest already in the link audience list triggers no follow lookup.
        if (i != null && i.audienceIdList != null && i.audienceIdList.contains(eventDetail.uid)) return
        val api = ServiceLocator9.create(FollowDistributedApi::class.java) as FollowDistributedApi
        // The follow-room response passes through ResponseMapper and is handed to
        // FollowStateCallback together with the helper.
        api.getFollowRoomInfo(4, helper.eventDetail.uid).LJIILIIL(ResponseMapper()).LIZ(FollowStateCallback(helper))
    }

    fun reportLiveEnd(exitCause: Long, liveDuration: Long, roomType: String?) {
        if (endReported) return
        endReported = true
        val ac = audioController
        // Each duration is -1 when its start source is absent. For example, an audio start of 1000
        // with the clock at 6000 gives 5000 ms.
        val openLiveToEndDuration: Long = if (ac != null) System.currentTimeMillis() - ac.startTime else -1
        var enterLiveDuration: Long = -1
        if (preEnterCache != null) enterLiveDuration = System.currentTimeMillis() - preEnterCache!!.startTime
        val pageList = if (CollectionUtils2.isEmpty(sessionTags)) "" else JsonUtils2.toJson(sessionTags)
        val source = DataChannelGlobal.INSTANCE.get(ExchangeSourceKey::class.java) as ExchangeSource?
        if (source != null) source.portalId = enterRoomConfig!!.mLogData.fromPortalId
        LiveEndReporter.report(roomType, exitCause, liveDuration, openLiveToEndDuration, enterLiveDuration, pageList, EnterRoomParams.fromConfig(enterRoomConfig), dataChannel)
    }

    fun resetPlaybackState() {
        // Background timing is kept once the first frame has shown and cleared only before that.
        if (!isFirstFrameShow) {
            backgroundPending = false
            backgroundHiddenTime = 0
        }
        playbackReady = true
        val h = lifecycleHelper
        h.pendingResume = false
        h.attached = false
        // The same first-frame check, read through the helper's callback fragment, decides whether
        // the helper's event times are zeroed.
        if (!(h.callback as LifecycleCallback).fragment.isFirstFrameShow) {
            h.lastEventTime = 0
            h.lastTime2 = 0
        }
        // Removes the pending timeout task before the timer is stopped and the helper released, so
        // the task cannot run after the reset.
        h.handler.removeCallbacks(h.timeoutTask)
        // The helper state goes back to Unknown only when the link-mic layout setting is on.
        if (LiveWatchLinkMicLayoutFlickOptSetting.value) h.state = LifecycleState.Unknown
        h.stopTimer()
        h.release()
    }

    fun showLiveEndPage(normalEnd: Boolean, exitCause: ExitCause?) {
        // Does nothing unless the fragment is added and its status view is valid.
        if (!isAdded || !mStatusViewValid) return
        SalesLinkBuilder.markLiveEnd(room, dataChannel)
        LiveRoomTracker.markRoomEnded(roomId)
        BlockStateManager.getInstance().isBackgroundPlay = true
        val session: EnterRoomLinkSession = EventCenter4.INSTANCE.session
        val event = Event("live_play_show_live_end", 33812, ApiCallType.SdkInterfaceCall)
        event.addDetail("show live end.")
        session.send(event)
        // Tells the interaction fragment, through its own channel, to hide interaction and dismiss
        // dialogs.
        if (interactionFragment != null) {
            interactionFragment!!.dataChannel.post(HideInteractionEvent::class.java)
            interactionFragment!!.dataChannel.post(LiveEndDismissDialogEvent::class.java)
        }
        if (roomFragment != null) {
            val hostAction = ServiceLocator7.getService(IHostAction::class.java)
            hostAction.hideNotificationTipDialog((roomFragment as Fragment).context)
        }
        hideInteractionLayer()
        val enterMethod: String?
        val enterFromMerge: String?
        var keepOrientation = false
        if (enterRoomConfig != null) {
            val roomsData = enterRoomConfig!!.mRoomsData
            enterMethod = roomsData.enterMethod
            enterFromMerge = roomsData.enterFromMerge
            val param = enterRoomConfig!!.drawParams
            // Opening from either drawer asks the orientation check to keep the current
            // orientation.
            if (param.openLiveFromDrawer || param.openLiveFromGameDrawer) keepOrientation = true
        } else {
            enterFromMerge = ""
            enterMethod = ""
        }
        val parent = parentFragment
        val canSwipe = parent is LiveRoomFragment && parent.canSwipe()
        val isForceHorizontalOrientation = OrientationHelper.shouldKeepOrientation(activity, enterFromMerge, enterMethod, keepOrientation, canSwipe)
        // On a non-pad device, when the activity or the stored orientation is locked and landscape
        // is not forced, orientation is reset to 1 and applied.
        if (!isPad2() && activity != null && (ViewUtils4.isLockedOrientation(activity!!.requestedOrientation) || ViewUtils4.isLockedOrientation(screenOrientation)) && !isForceHorizontalOrientation) {
            screenOrientation = 1
            activity!!.requestedOrientation = screenOrientation
        }
        if (maskLayerWidget != null) maskLayerWidget!!.hide()
        // A repeat call returns here, after the hiding and orientation steps above have run again.
        if (audienceEndFragment != null) return
        val fragmentManager: FragmentManager = childFragmentManager
        audienceEndFragment = LiveNewAudienceEndFragment()
        val audienceEndBundle = Bundle()
        audienceEndBundle.putInt("room_position", orientation)
        ViewUtils.putBundleString("show_reason", if (normalEnd) "normal" else "abnormal", audienceEndBundle)
        if (enterRoomHelper != null) audienceEndBundle.putLong("watch_live_duration", enterRoomHelper!!.watchDuration)
        audienceEndBundle.putBoolean("enter_live_is_from_search", LivePlayChecker.isFromSearch(enterRoomConfig))
        audienceEndBundle.putBoolean("is_mix_live", LivePlayChecker.isMixLive(enterRoomConfig))
        audienceEndBundle.putBoolean("can_swipe_next", canSwipeNext())
        try {
            // The share user id is added only for share deep links with a non-empty id. A null
            // config or an id that does not parse is caught, and the key is left out.
            if (enterRoomConfig!!.mRoomsData.fromShareDeepLink && !TextUtils.isEmpty(enterRoomConfig!!.mLogData.shareFromUserId)) audienceEndBundle.putLong("deeplink_share_user_id", CastLongProtector.parseLong(enterRoomConfig!!.mLogData.shareFromUserId))
        } catch (e: Exception) {
        }
        // The end reason is passed as the enum ordinal, so it depends on the declaration order of
        // ExitCause.
        if (exitCause != null) audienceEndBundle.putInt("live_end_reason", exitCause.ordinal)
        if (enterRoomConfig != null) {
            val enterLiveAlive = enterRoomConfig!!.mRoomsData.enterLiveAlive
            // Only the value 1 is written. Any other value leaves the key absent.
            if (enterLiveAlive == 1) audienceEndBundle.putInt("enter_live_alive", enterLiveAlive)
        }
        audienceEndBundle.putBoolean("show_landscape_end_page", isForceHorizontalOrientation)
        audienceEndFragment!!.arguments = audienceEndBundle
        var roomId: Long = 0
        // This local hides the field. Official-channel rooms use the backup room id instead.
        roomId = if (enterRoomConfig == null) 0 else enterRoomConfig!!.mRoomsData.roomId
        if (room != null && room!!.officialChannelInfo != null && room!!.isOfficialChannel) roomId = room!!.officialChannelInfo.backupRoomId
        audienceEndFragment!!.roomId = roomId
        audienceEndFragment!!.enterFromMerge = if (enterRoomConfig != null) enterRoomConfig!!.mRoomsData.enterFromMerge else ""
        audienceEndFragment!!.controlMessage = controlMessage
        audienceEndFragment!!.commonImageUrls = null
        audienceEndFragment!!.pageListener = LivePlayBackPressHandler(this)
        val transition = fragmentManager.LJIIJ()
        transition.LIZJ(R.id.j03, audienceEndFragment!!, "LiveNewAudienceEndFragment")
        transition.LJIIJJI()
        // Records "end_live" as the first-enter state in the shared cell cache.
        CellInfoCache.INSTANCE.firstEnterState = "end_live"
        WindowHelper.updateWindowState(activity, false)
        WindowHelper.updateWindowFlag(activity, false)
        // The local roomId is put on the global channel, so official channels publish the backup
        // id.
        dataChannel!!.post(LiveEndEvent::class.java)
        DataChannelGlobal.INSTANCE.put(GlobalLiveEndChannel::class.java, roomId)
        // The end container is hidden after the end fragment has been committed.
        if (liveEndContainer != null) {
            ViewUtils.hide(liveEndContainer!!)
            ViewVisibility.setVisibility(8, liveEndContainer!!)
        }
    }
}
