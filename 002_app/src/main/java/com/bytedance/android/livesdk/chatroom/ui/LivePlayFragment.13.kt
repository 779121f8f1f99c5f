/*
 * Drives the playback screen of a live room from one fragment that also serves as its own listener
 * for player, room page and background events. Its helpers share fields rather than taking them as
 * arguments: dataChannel supplies PIP status and live mode, enterRoomConfig supplies stream
 * language, gravity and enter source, and roomFragment is the LiveRoomFragment whose pager and
 * room cache decide how a failed room is left. On a room error, handleRoomError picks a
 * RoomErrorAction, may show a toast, sends an event and then pages, deletes, waits or exits. When
 * a live ends, setCoverBitmap fills the end widget that currentPosition selects. Other helpers
 * switch translated stream languages, read punishment info from an extra JSON string, place the
 * video view, report started state to the interact cache, open a PIP dialog and fade a slide-up
 * guide by an offset.
 */
package com.bytedance.android.livesdk.chatroom.ui

import X.AbilityBinder
import X.AbilityHost
import X.ApiCallType
import X.AppContextHolder
import X.ChannelDispatcher
import X.ChannelOptions
import X.ChannelOptionsListener
import X.CloseReason
import X.ConstraintLayoutParams
import X.DataHolder
import X.DelayedExecutor
import X.EnterRoomSession
import X.EventListener
import X.ExitReason
import X.ExitRoomTracker
import X.FeatureFlagHolder
import X.GsonHolder
import X.GuideState
import X.IBackgroundListener
import X.ILivePlayEventListener
import X.ILivePlayListener
import X.ILivePlayStateListener
import X.IPlayerEventListener
import X.IPlayerLifecycleListener
import X.IRoomFragmentListener
import X.IRoomPageListener
import X.InteractCacheManager
import X.LiveTextureView
import X.Logger
import X.OutlineClipHelper
import X.PreAdjustPlayer
import X.ResourceUtils
import X.RoomControllerImpl
import X.RoomErrorAction
import X.RoomFragmentRef
import X.RoomIdProvider
import X.ScreenUtils
import X.SearchGuideHolder
import X.ServiceLocator
import X.SlideGuideConfig
import X.SlidePageDown
import X.SlideRoomChecker
import X.StaticRoomListProvider
import X.StreamDataHolder
import X.ToastUtils
import X.ViewUtils
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndAnimWidget
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.chatroom.model.ExtraResult
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.livefinishcard.LiveEndHotRefreshSetting
import com.bytedance.android.livesdk.livesetting.LiveStreamTranslationEnableSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveClickEnterDelayShowLoadingTimeSetting
import com.bytedance.android.livesdk.pip.PipVideoViewContainDialog
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.watch.IWatchLiveService
import com.bytedance.android.livesdk.widget.LiveSlideUpGuideWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * The helpers below read shared fields such as dataChannel, videoView and videoViewRestrict, so
 * those must be set before the methods that use them run; videoView is lateinit and several paths
 * use non-null assertions.
 */
open class LivePlayFragment : BaseFragment(), ILivePlayListener, ILivePlayEventListener, ILivePlayStateListener, IRoomPageListener, IRoomFragmentListener, EventListener, IPlayerLifecycleListener, IPlayerEventListener, IBackgroundListener, AbilityHost, AbilityBinder {

    var dataChannel: DataChannel? = null
    lateinit var videoView: StreamDataHolder
    var videoViewRestrict: ViewGroup? = null
    var pipDialog: PipVideoViewContainDialog? = null
    var endCardWidget: LiveEndCardWidget? = null
    var endAnimWidget: LiveEndAnimWidget? = null
    var slideUpGuide: LiveSlideUpGuideWidget? = null
    var dataHolder: DataHolder? = null
    var enterRoomConfig: EnterRoomConfig? = null
    var roomFragment: RoomFragmentRef? = null
    var enterTime: Long = 0
    var enterLogSent = false
    var flagE = false
    /**
     * Set together with pendingUrl by parsePunishInfo from the punishment id and the shown reason;
     * both keep their previous values when a later parse finds no punishment.
     */
    var pendingTag: String? = null
    var pendingUrl: String? = null
    var enterRoomSession: EnterRoomSession? = null
    var streamId: String? = null
    var isStarted = false
    /**
     * Read once when the fragment is constructed, so a later change of the setting does not reach
     * an existing fragment.
     */
    val clickEnterDelayMs: Int = LiveClickEnterDelayShowLoadingTimeSetting.value
    /**
     * Holds the player built by createPreAdjustPlayer and is replaced on each successful call.
     */
    var animationHelper: PreAdjustPlayer? = null
    /**
     * Selects the target of setCoverBitmap: 1 sends the bitmap to the end card widget and 0 to the
     * end animation widget, while the initial -1 or any other value drops it.
     */
    var currentPosition = -1
    var lastRoomId: Long? = null
    var displayListenerRegistered = false
    var backgroundLoaded = false

    // Decides how to leave a room that failed: wait, page down, drop the room or exit.
    fun handleRoomError(message: String?, deleteCurrent: Boolean, roomId: Long, allowScrollWhenPad: Boolean, showToast: Boolean, resetKeepPlaying: Boolean) {
        var text = message
        val dc = dataChannel
        // When the data channel reports PIP status as true, the activity is finished and no room
        // action is chosen; the cross-room id is still cleared at the end.
        if (dc != null && dc.Rk0(PIPStatusData::class.java) as Boolean) {
            finishActivity(activity)
        } else {
            val fragment = roomFragment
            if (fragment != null) {
                val liveRoomFragment = fragment as LiveRoomFragment
                // Records the failing room id before any action is chosen.
                SlideRoomChecker.setLastRoom(roomId)
                var roomErrorAction = RoomErrorAction.EXIT_ROOM
                var msg: String? = ""
                // The rules are checked in order and the first match wins: a static room list, a
                // missing pager, cache or context, or enabled slide mode all lead to EXIT_ROOM
                // with the same message.
                if (liveRoomFragment.roomListProvider is StaticRoomListProvider) {
                    roomErrorAction = RoomErrorAction.EXIT_ROOM
                    msg = ResourceUtils.getString(2131841905)
                } else if (liveRoomFragment.viewPager == null || liveRoomFragment.roomCache == null || liveRoomFragment.context == null) {
                    roomErrorAction = RoomErrorAction.EXIT_ROOM
                    msg = ResourceUtils.getString(2131841905)
                } else if (SlideRoomChecker.isSlideEnabled()) {
                    roomErrorAction = RoomErrorAction.EXIT_ROOM
                    msg = ResourceUtils.getString(2131841905)
                } else if (liveRoomFragment.roomCache.count == 1 && deleteCurrent) {
                    if (liveRoomFragment.roomListProvider.isLoading()) {
                        roomErrorAction = RoomErrorAction.WAIT_LOADING_FINISH_TO_DELETE_CURRENT_ROOM
                        msg = ResourceUtils.getString(2131841908)
                    } else {
                        roomErrorAction = RoomErrorAction.EXIT_ROOM
                        msg = ResourceUtils.getString(2131841905)
                    }
                } else if (liveRoomFragment.roomCache.count == 1 && !liveRoomFragment.roomListProvider.isLoading()) {
                    roomErrorAction = RoomErrorAction.EXIT_ROOM
                    msg = ResourceUtils.getString(2131841905)
                } else if (deleteCurrent) {
                    roomErrorAction = RoomErrorAction.DELETE_CURRENT_ROOM
                    msg = ""
                } else {
                    liveRoomFragment.context
                    var autoPageDown = false
                    try {
                        // An exception from the flag check counts as off. When off, the action is
                        // WAIT and the message is replaced by the wait text, so a caller's message
                        // is not shown in that case.
                        autoPageDown = FeatureFlagHolder.INSTANCE.isEnabled()
                    } catch (e: Exception) {
                        // a failing check counts as disabled
                    }
                    if (!autoPageDown) {
                        roomErrorAction = RoomErrorAction.WAIT
                        text = ResourceUtils.getString(2131844391)
                        msg = text
                    } else if (liveRoomFragment.viewPager.currentItem == liveRoomFragment.roomCache.count - 1) {
                        if (liveRoomFragment.roomListProvider.isLoading()) {
                            roomErrorAction = RoomErrorAction.WAIT_LOADING_FINISH_TO_PAGE_DOWN
                            msg = ResourceUtils.getString(2131841908)
                        } else {
                            roomErrorAction = RoomErrorAction.WAIT
                            msg = ResourceUtils.getString(2131841906)
                        }
                    } else if (liveRoomFragment.viewPager.currentItem < liveRoomFragment.roomCache.count - 1) {
                        roomErrorAction = RoomErrorAction.PAGE_DOWN
                        msg = ResourceUtils.getString(2131841907)
                    } else {
                        roomErrorAction = RoomErrorAction.EXIT_ROOM
                        msg = ResourceUtils.getString(2131841905)
                    }
                }
                // Unless resetKeepPlaying is true, keepPlaying is turned off whatever action was
                // chosen.
                if (!resetKeepPlaying) {
                    liveRoomFragment.keepPlaying = false
                }
                // The caller's message wins over the action's default text. For example, a message
                // with PAGE_DOWN toasts that message, an empty message toasts the page-down
                // string, and DELETE_CURRENT_ROOM with an empty message shows no toast.
                if (TextUtils.isEmpty(text)) {
                    text = msg
                }
                if (showToast && !TextUtils.isEmpty(text)) {
                    ToastUtils.showToast(text)
                }
                // The branches are keyed on ordinal, so they depend on the declaration order of
                // RoomErrorAction; the event name in each branch shows which action it handles.
                when (roomErrorAction.ordinal) {
                    0 -> AppContextHolder.INSTANCE.get().sendEvent(Event("live_room_on_room_error_wait", 261, ApiCallType.BussinessApiCall))
                    1 -> {
                        AppContextHolder.INSTANCE.get().sendEvent(Event("live_room_on_room_error_wait_loading_finish_to_page_down", 262, ApiCallType.BussinessApiCall))
                        // Only sets waitPageDown; no page change happens in this call.
                        liveRoomFragment.waitPageDown = true
                    }
                    2 -> {
                        AppContextHolder.INSTANCE.get().sendEvent(Event("live_room_on_room_error_page_down", 263, ApiCallType.BussinessApiCall))
                        ExitRoomTracker.track("slide_next_room")
                        // Clears pageDownPending, then posts the slide to the next room 2000 ms
                        // later on the delayed executor.
                        liveRoomFragment.pageDownPending = false
                        ViewUtils.postDelayed(2000L, DelayedExecutor.get(), SlidePageDown(liveRoomFragment))
                    }
                    3 -> {
                        AppContextHolder.INSTANCE.get().sendEvent(Event("live_room_on_room_error_delete_current_room", 33033, ApiCallType.BussinessApiCall))
                        liveRoomFragment.deleteCurrentRoom(roomId)
                    }
                    4 -> {
                        AppContextHolder.INSTANCE.get().sendEvent(Event("live_room_on_room_error_exit_room", 33032, ApiCallType.BussinessApiCall))
                        // On a pad layout with allowScrollWhenPad set, nothing happens beyond the
                        // event. Otherwise the host scrolls to the next item in slide mode or when
                        // the fragment is dismissed, and only in the remaining case does the room
                        // controller exit with ERROR.
                        if (!allowScrollWhenPad || !liveRoomFragment.isPadLayout()) {
                            if (liveRoomFragment.isSlideEnabled()) {
                                ServiceLocator.get(IHostWatch::class.java).searchScrollToNextItem(deleteCurrent)
                            } else if (liveRoomFragment.isDismissed()) {
                                ServiceLocator.get(IHostWatch::class.java).mixLiveScrollToNextItem(deleteCurrent)
                            } else {
                                (liveRoomFragment.getRoomController() as RoomControllerImpl).exit(ExitReason.ERROR)
                            }
                        }
                    }
                    5 -> {
                        AppContextHolder.INSTANCE.get().sendEvent(Event("live_room_on_room_error_wait_loading_finish_to_delete_current", 265, ApiCallType.BussinessApiCall))
                        // Stores the room id for deletion after loading; nothing is deleted in
                        // this call.
                        liveRoomFragment.pendingRoomId = roomId
                    }
                }
            }
        }
        // Runs on every path, including the PIP exit and a missing room fragment.
        ServiceLocator.get(ILiveHostCrossRoomEventHelper::class.java).clearId()
    }

    fun setCoverBitmap(bitmap: Bitmap?) {
        val i = currentPosition
        if (i == 1) {
            val liveEndCardWidget = endCardWidget
            if (liveEndCardWidget != null) {
                // On the non-rounded path the cover gets the bitmap and is sized to the content
                // view's height, and the content view gets a 16 dp rounded clip. This path needs a
                // non-null bitmap, and a recycled bitmap is skipped so it is never drawn.
                if (!liveEndCardWidget.useRoundedCover) {
                    if (!bitmap!!.isRecycled) {
                        liveEndCardWidget.coverView?.setImageBitmap(bitmap)
                        val layoutParams = liveEndCardWidget.coverView?.layoutParams
                        if (layoutParams is ConstraintLayoutParams) {
                            val contentView = liveEndCardWidget.contentView
                            // Example: content measured at 1600 px gives a 1600 px cover. Content
                            // that is not laid out yet (0) gives the display height when
                            // fillScreen is set; without fillScreen the cover stays 0 px high.
                            var height = contentView?.height ?: 0
                            layoutParams.height = height
                            if (liveEndCardWidget.endParams?.fillScreen == true && height <= 0) {
                                // No content height yet: fall back to the screen height
                                height = liveEndCardWidget.coverView?.resources?.displayMetrics?.heightPixels ?: height
                                layoutParams.height = height
                            }
                            val view = liveEndCardWidget.coverView
                            if (view != null) {
                                ViewUtils.setLayoutParams(view, layoutParams)
                            }
                            if (contentView != null) {
                                OutlineClipHelper.clipRoundRect(ResourceUtils.dip2Px(16.0f).toInt(), contentView)
                            }
                        }
                    }
                } else {
                    // On the rounded path, before the widget's views are valid the bitmap is only
                    // stored in pendingCoverBitmap. After that, both cover and content get 16 dp
                    // rounded outlines and the cover is made visible, since 0 is View.VISIBLE.
                    if (!liveEndCardWidget.isViewValid) {
                        liveEndCardWidget.pendingCoverBitmap = bitmap
                    } else {
                        liveEndCardWidget.coverView?.setImageBitmap(bitmap)
                        val coverView = liveEndCardWidget.coverView
                        if (coverView != null) {
                            coverView.clipToOutline = true
                            OutlineClipHelper.clipRoundRect(ResourceUtils.dip2Px(16.0f).toInt(), coverView)
                            coverView.invalidateOutline()
                        }
                        val contentView = liveEndCardWidget.contentView
                        if (contentView != null) {
                            contentView.clipToOutline = true
                            OutlineClipHelper.clipRoundRect(ResourceUtils.dip2Px(16.0f).toInt(), contentView)
                            contentView.invalidateOutline()
                        }
                        val view = liveEndCardWidget.coverView
                        if (view != null) {
                            ViewUtils.setVisibility(view, 0)
                        }
                    }
                }
            }
        } else if (i == 0) {
            // The end animation widget takes the bitmap as it is, with no recycle check.
            endAnimWidget?.coverView?.setImageBitmap(bitmap)
        }
    }

    fun switchStreamLanguage(room: Room?, state: Int, fromBegin: Boolean) {
        if (room == null) {
            return
        }
        // Returns quietly unless translation is enabled both globally and for this room, and the
        // state is positive.
        if (!LiveStreamTranslationEnableSetting.enable()) return
        if (!room.enableStreamTranslation) return
        if (state <= 0) {
            Logger.info("LivePlayFragment", "switchStreamLanguage: state is null or <= 0")
            return
        }
        // A missing config or missing stream data counts as an empty stream language.
        val streamLanguage = enterRoomConfig?.mStreamData?.streamLanguage ?: ""
        val isEmpty = TextUtils.isEmpty(streamLanguage)
        val flag = state == 1
        // Outside a fresh start, a state that already matches the stream only refreshes the screen
        // record state. That means state 1 with a language set, or any other positive state with
        // none. Example: state 2, no language and fromBegin false is skipped, while state 2 with a
        // language set goes on to the watch service.
        if (!fromBegin && !isEmpty == flag) {
            updateScreenRecordState(room)
            return
        }
        Logger.info("LivePlayFragment", "switchStreamLanguage: switchStreamLanguage: state = $state")
        // Hands the state, the room and the data channel to the watch live service.
        ServiceLocator.get(IWatchLiveService::class.java).handleRoomStatus(state, room, dataChannel)
    }

    fun parsePunishInfo(extra: String?): Int {
        var i = -1
        // The substring test skips JSON parsing for extras without the key; because the key may
        // appear anywhere in the text, parsing can still yield no punishInfo.
        if (!TextUtils.isEmpty(extra) && extra!!.contains("punish_info")) {
            try {
                // A parse failure is logged and leaves the result at -1. pendingTag and pendingUrl
                // are assigned only when punishInfo is present.
                val extraResult = GsonHolder.gson.fromJson(extra, ExtraResult::class.java) as ExtraResult?
                if (extraResult != null) {
                    val punishEventInfo = extraResult.punishInfo
                    if (punishEventInfo != null) {
                        pendingTag = punishEventInfo.punishId
                        pendingUrl = punishEventInfo.showReason
                        // The punish type id becomes the result; -1 otherwise signals that no
                        // punishment was found.
                        i = punishEventInfo.punishTypeId
                    }
                }
            } catch (e: Exception) {
                Logger.error("LivePlayFragment", e.message)
            }
        }
        return i
    }

    fun adjustStreamGravity(guestId: Int, layoutParams: FrameLayout.LayoutParams) {
        // The player view must be a LiveTextureView on both paths, because it is cast without a
        // check.
        if (isPadLayout()) {
            (videoView.playerView as LiveTextureView).setDisplayMode(0, "pad normal-mode 222")
        } else {
            (videoView.playerView as LiveTextureView).setDisplayMode(2, "normal-mode 222")
        }
        // Gravity priority is a selected link first, then a started link, then the config's
        // smooth-enter gravity, with CENTER when that is missing. Only the gravity field changes;
        // this method does not apply the params to a view.
        if (ServiceLocator.get(IInteractService::class.java).isLinkSelected()) {
            layoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        } else if (ServiceLocator.get(IInteractService::class.java).isLinkStarted()) {
            // Compares the player view width with guestId. For example, width 720 against 1080
            // gives TOP, while width 1080 against 720 also centers horizontally.
            layoutParams.gravity = if (videoView.playerView.width < guestId) Gravity.TOP else Gravity.TOP or Gravity.CENTER_HORIZONTAL
        } else {
            layoutParams.gravity = enterRoomConfig?.mFeedCoverData?.smoothEnterStreamGravity
                    ?: Gravity.CENTER
        }
    }

    fun updateStartedState(started: Boolean) {
        // Calls with the current value are ignored, so each start or stop is reported once per
        // change.
        if (started == isStarted) {
            return
        }
        val roomId = getCurrentRoomId()
        // With no room id the method returns before isStarted changes, so a later call with the
        // same value tries again.
        if (TextUtils.isEmpty(roomId)) {
            return
        }
        if (started) {
            // On start, the change is first offered through the data channel, and the interact
            // cache is marked started directly only when dispatch returns false. A stop always
            // goes straight to the cache.
            if (!ChannelDispatcher.dispatch(dataChannel, ChannelOptions.of(8), ChannelOptionsListener(roomId))) InteractCacheManager.markStarted(roomId)
        } else InteractCacheManager.markStopped(roomId)
        isStarted = started
    }

    fun showPipDialog() {
        // The dialog is created once; while pipDialog stays set, later calls show nothing new. The
        // dataChannel must be non-null here.
        if (pipDialog == null && activity != null) {
            pipDialog = PipVideoViewContainDialog()
            pipDialog!!.enterTime = enterTime
            pipDialog!!.streamId = streamId
            val liveMode = dataChannel!!.Rk0(LiveModeChannel::class.java) as LiveMode?
            if (liveMode != null) {
                val bundle = Bundle()
                // The live mode argument is added only when the channel holds one; otherwise the
                // dialog gets no arguments.
                ViewUtils.putString("live_mode", liveMode.logStreamingType, bundle)
                pipDialog!!.arguments = bundle
            }
            pipDialog!!.show(activity!!.supportFragmentManager, "PipVideoViewContainDialog")
        }
    }

    fun shouldShowEndHotRefresh(reason: CloseReason): Boolean {
        // Without an enter session the answer is false.
        val session = enterRoomSession ?: return false
        // All three must hold: the setting is on for the room id, the scene is enabled for the
        // enter source and method (null when the config is missing), and the close reason is one
        // of the two listed.
        return LiveEndHotRefreshSetting.isEnable(session.getRoomId())
                && LiveEndHotRefreshSetting.isSceneEnabled(enterRoomConfig?.mRoomsData?.enterFromMerge, enterRoomConfig?.mRoomsData?.enterMethod)
                && (reason == CloseReason.ROOM_PLAY_FINISHED || reason == CloseReason.LIVE_ACCESS_RECALL)
    }

    fun updateSlideUpGuide(f: Float) {
        val liveSlideUpGuideWidget = slideUpGuide
        // Only a showing guide is faded. SlideGuideConfig picks which shared guide state is
        // updated, and the two states keep separate distances.
        if (liveSlideUpGuideWidget != null && liveSlideUpGuideWidget.isShowing) {
            if (SlideGuideConfig.enabled) {
                val state = SearchGuideHolder.searchGuideState
                state.guideShown = true
                if (state.slideDistance == null) {
                    // The fade distance is two thirds of the screen height, computed once and
                    // cached in the shared state for later calls.
                    state.slideDistance = ScreenUtils.getScreenHeight(liveSlideUpGuideWidget.context) / 3.0f * 2
                }
                val distance = state.slideDistance
                if (distance != null) {
                    // Alpha is 1 - |f| / distance. With an 1800 px screen the distance is 1200, so
                    // f = -600 gives 0.5 and f = 1200 gives 0; larger offsets give negative values
                    // that are passed on unchanged.
                    liveSlideUpGuideWidget.setGuideAlpha(1 - Math.abs(f) / distance)
                }
            } else {
                GuideState.guideShown = true
                if (GuideState.slideDistance == null) {
                    GuideState.slideDistance = ScreenUtils.getScreenHeight(liveSlideUpGuideWidget.context) / 3.0f * 2
                }
                val distance = GuideState.slideDistance
                if (distance != null) {
                    liveSlideUpGuideWidget.setGuideAlpha(1 - Math.abs(f) / distance)
                }
            }
        }
    }

    fun resetTopMargin() {
        val llVideoViewRestrict = videoViewRestrict
        // The videoViewRestrict must be set and must carry margin layout params.
        val layoutParams = llVideoViewRestrict!!.layoutParams as ViewGroup.MarginLayoutParams
        // Skips the layout update when the margin is already zero.
        if (layoutParams.topMargin == 0) {
            return
        }
        layoutParams.topMargin = 0
        ViewUtils.applyLayoutParams(layoutParams, llVideoViewRestrict)
    }

    fun createPreAdjustPlayer(): PreAdjustPlayer? {
        val llVideoViewRestrict = videoViewRestrict
        // Logs and returns null without touching animationHelper when the restrict view is
        // missing.
        if (llVideoViewRestrict == null) {
            Logger.info("1VNExperienceV1", "LivePlayFragment_tryCreateMultiGuestV3PreAdjustPlayerManager return mVideoViewRestrict is null")
            return null
        }
        // The interact service builds the link view inside the restrict container, with this
        // fragment as a third argument. The result replaces animationHelper and gets a
        // RoomIdProvider listener bound to this fragment before it is returned.
        val player = ServiceLocator.get(IInteractService::class.java).createLinkView(llVideoViewRestrict, dataChannel, this)
        animationHelper = player
        player.setListener(RoomIdProvider(this))
        return animationHelper
    }
}
