/*
 * Hosts the playback page of one live room. It holds the room, the player, the background views
 * and the end-of-live widgets, and it reacts to page selection, report results sent as JS events,
 * drawer requests and exit cards. Many fields are nullable but are read with !!, so
 * initBackgroundView and showLiveEnd need rootView set before they run. showLiveEnd keeps one
 * end-animation widget and one end-card widget for reuse. showDrawerType updates the shared
 * CellInfoCache, posts events on EventBus7 and may start a drawer-tabs request whose results go to
 * DrawerTabsSuccess and DrawerTabsError.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.ui.AbilityHost2
import app.ui.ActionEvent4
import app.ui.AnimatedImageView
import app.ui.AudioController
import app.ui.BattleStateListener
import common.BgPlayManager
import app.ui.CardHolder2
import app.ui.CardHolder3
import common.CardItem
import app.ui.CellInfoCache
import common.ColorUtils3
import app.ui.DataChannelAware
import app.ui.DragLayoutFinder
import common.DrawerShowChecker
import common.DrawerTabHelper
import common.DrawerTabsError
import common.DrawerTabsKeyProvider
import common.DrawerTabsSuccess
import common.DrawerTypeInfo
import app.ui.EndAnimWidgetFactory
import app.ui.EndCardWidgetFactory
import app.ui.EnterRoomHelper2
import common.EnterRoomStats
import common.EventBus4
import common.EventBus7
import app.ui.EventFactory
import common.EventParamsBuilder
import app.ui.ExitCause
import app.ui.ExitReason
import app.ui.ExitRoomTracker
import app.ui.ExitSource
import app.ui.ExtraParamsProvider2
import app.ui.FragmentHost3
import common.ImageLoader3
import common.InteractFlags
import common.JsEvent
import common.LandscapeMarginListener
import app.ui.LeaveReason
import app.ui.ListUtils5
import common.LiveEndCardHolder
import common.LiveEndWidgetParams
import app.ui.LivePlayCallback
import common.LivePlayState
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.Logger13
import common.OrientationChangeListener
import common.Pager
import common.PlaceholderDrawables
import app.ui.PreviewEnterLogger
import common.ReportDialogKey
import common.ResourceUtils
import common.RetrofitProvider
import app.ui.RoomEventListener
import app.ui.RoomLeaveEvent
import app.ui.RoomLifecycleListener
import app.ui.RoomSwitcher
import app.ui.SchedulerProvider
import app.ui.ScopeProvider
import app.ui.ScrollCardContainer
import app.ui.ServiceLocator7
import common.SwipeEnableEvent
import common.ViewUtils
import common.ViewUtils3
import app.ui.WidgetHolder2
import com.bytedance.android.feed.api.DrawerTypeChangeEvent
import com.bytedance.android.feed.api.RoomChangeEvent
import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.livesdk.LandscapeInteractionMarginData
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndAnimWidget
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveExitParentCardWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LiveExitInnerFeedCardMockWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LiveExitInnerFeedCardWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LiveFYPExitInnerFeedCardMockWidget
import com.bytedance.android.livesdk.drawerfeed.tab.DrawerTabsApi
import com.bytedance.android.livesdk.livesetting.feed.LiveDrawerTabTypeSetting
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting
import com.bytedance.android.livesdk.livesetting.feed.LiveInflowSkylightExptTypeSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveEnterRoomClickPerfOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LivePreloadRoomImageSetting
import com.bytedance.android.livesdk.setting.LiveInnerAbnormalSlideSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widget.LiveReportMaskWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget
import com.bytedance.android.livesdk.widget.preload.LivePreloadUserInfoWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.Pair
import entersource.EnterSourceRecorder
import online.lihon.tiktok.R
import webcast.api.room.EncourageGoLiveCard

/**
 * Implements many callback interfaces directly, so the fragment itself can be passed as the
 * listener or owner, as showExitCard does when it hands this to dataChannel.observe.
 */
open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks,
    RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomCallbacks2,
    LivePlayCallback, LiveRoomCallbacks3, AbilityHost2, ScopeProvider {

    /**
     * Shared channel for put, post and observe; handleReportEvent dereferences it with !!, so it
     * must be set before a report "remove" action arrives.
     */
    var dataChannel: DataChannel? = null
    /**
     * Used for push error reports, for the RoomLeaveEvent after a report removal and as the id
     * added to LiveReportMaskWidget.shownRoomIds.
     */
    var roomId: Long = 0
    var room: Room? = null
    var userId: Long = 0
    /**
     * Only the first entry is checked against the image cache in initBackgroundView; a null or
     * empty list skips that check.
     */
    var coverUrls: List<String>? = null
    var liveMode: LiveMode? = null
    var enterRoomState: EnterRoomHelper2? = null
    var player: AudioController? = null
    var backgroundView: AnimatedImageView? = null
    var surfaceView: SurfaceView? = null
    var backgroundViewTwo: AnimatedImageView? = null  // 二层的背景view
    var cardAnchor: View? = null
    var cardRootLayout: ConstraintLayout? = null
    var reportMaskWidget: LiveReportMaskWidget? = null
    var endCardWidget: LiveEndCardWidget? = null
    /**
     * Passed unchanged to DrawerShowChecker.shouldShow when deciding whether the drawer may open.
     */
    var slideDownPair: Pair<Int, Int>? = null
    var endAnimWidget: LiveEndAnimWidget? = null
    var recommendSwipeWidget: RecommendSwipeNewWidget? = null
    var rootView: View? = null
    var preloadUserInfoWidget: LivePreloadUserInfoWidget? = null
    var enterRoomStats: EnterRoomStats? = null
    var widgetHolder: WidgetHolder2? = null
    var previewEnterLogger: PreviewEnterLogger? = null
    var listener: RoomEventListener? = null
    /**
     * When an exit card is expanded, its survey fragment is disabled by showExitCard.
     */
    var cardManager: LiveEndCardHolder? = null
    var enterRoomConfig: EnterRoomConfig? = null
    /**
     * Gates onPageChanged; nothing happens on a page change unless this is true.
     */
    var isPageSelected: Boolean = false
    /**
     * While this panel is showing, showExitCard adds no card.
     */
    var auxPanelFirst: CardHolder3? = null
    /**
     * Created lazily by showExitCard and reused afterwards; exit cards are appended to its card
     * container.
     */
    var auxPanelSecond: CardHolder2? = null
    var roomFragment: RoomSwitcher? = null
    var flagE: Boolean = false
    var flagH: Boolean = false
    var pendingTag: String? = null
    var flagY: Boolean = false
    /**
     * Stays -1 until showLiveEnd passes its guard, then becomes 1 for the end card or 0 for the
     * end animation.
     */
    var currentPosition: Int = -1
    /**
     * Set to true once showExitCard has appended a card; it is never reset to false.
     */
    var cardsAttached: Boolean = false
    val playState: LivePlayState

    /**
     * When the page is selected, calls prepareNextStep(0, false) first and then mutes the player
     * again if forced mute is on or the activity is an internal window with internal-window
     * background play enabled, so the mute holds after the page change.
     */
    fun onPageChanged() {
        if (isPageSelected) {
            prepareNextStep(0, false)
            if (Pager.forceMute || BgPlayManager.getInstance().internalWindowEnabled && InteractFlags.isInternalWindow(getActivity())) {
                player?.setMuteNew(true, "internal window keep mute after page changed")
            }
        }
    }

    // 回退
    fun updateBackupRoomId(
        isDrawerFeedRootNew: Boolean,
        isExperimentEnabled: Boolean,
        room: Room
    ) {
        // Copies the backup room id only when both flags are true and the room has official
        // channel info with a channel user; enterRoomStats must be non-null on that path.
        if (isDrawerFeedRootNew && isExperimentEnabled) {
            val officialChannelInfo = room.officialChannelInfo
            if (officialChannelInfo != null) {
                if (officialChannelInfo.channelUser != null) {
                    val backupRoomId = officialChannelInfo.backupRoomId
                    enterRoomStats!!.backupRoomId = backupRoomId
                }
            }
        }
    }

    /**
     * Returns 0f when the recommend swipe widget has not been created.
     */
    override fun getSwipeProgress(): Float {
        recommendSwipeWidget?.let {
            return it.swipeProgress
        }
        return 0f
    }

    /**
     * True when the host reports a pad, or when its screen type for this context equals 1;
     * IHostPad is resolved separately for each check.
     */
    fun isPadLayout(): Boolean {
        return ServiceLocator7.resolve(IHostPad::class.java).isPad()
                || ServiceLocator7.resolve(IHostPad::class.java).getScreenType(context) == 1
    }

    fun reportPushError(errorMsg: String) {
        // Reports only when the recorded enter source is "push"; anchor_status carries errorMsg,
        // and userId and roomId are sent as strings.
        if (TextUtils.equals(EnterSourceRecorder.getEnterFrom(), "push")) {
            getParentFragment()
            val event = EventFactory.create("livesdk_push_error")
            val paramsBuilder: EventParamsBuilder = EventParamsBuilder()
            paramsBuilder.put("anchor_id", this.userId.toString())
            paramsBuilder.put("anchor_status", errorMsg)
            paramsBuilder.put("room_id", roomId.toString())
            val data = paramsBuilder.params
            event.appendParams(data)
            event.report()
        }
    }

    fun showLiveEnd(showAnimation: Boolean, agCallback: LiveEndWidgetParams?) {
        // Does nothing unless the fragment is added, not destroyed and not detached; in that case
        // currentPosition and both widgets stay as they were.
        if (isAdded && !mStatusDestroyed && !isDetached) {
            val widgetManager = getWidgetManager()
            if (showAnimation) {
                // The first call takes the widget from the recyclable cache or builds it with the
                // factory, binds it and loads it; later calls only re-bind the anchor and cover
                // and call show.
                if (endAnimWidget == null) {
                    endAnimWidget = widgetManager.getRecyclableWidgetFromCacheOrNew(LiveEndAnimWidget::class.java, null, EndAnimWidgetFactory()) as LiveEndAnimWidget
                    endAnimWidget!!.anchorView = cardAnchor
                    // The cover is looked up in rootView on every call, so rootView must be
                    // non-null.
                    endAnimWidget!!.coverView = rootView!!.findViewById(R.id.ttlive_play_cover_for_live_end)
                    widgetManager.load(endAnimWidget)
                } else {
                    endAnimWidget!!.anchorView = cardAnchor
                    endAnimWidget!!.coverView = rootView!!.findViewById(R.id.ttlive_play_cover_for_live_end)
                    endAnimWidget!!.show()
                }
            } else {
                // Same create-or-reuse pattern as the animation widget, except that the card is
                // loaded into the live_end_card_container view and also receives the root layout
                // and the end params.
                if (endCardWidget == null) {
                    endCardWidget = widgetManager.getRecyclableWidgetFromCacheOrNew(LiveEndCardWidget::class.java, null, EndCardWidgetFactory()) as LiveEndCardWidget
                    endCardWidget!!.setAnchorView(cardAnchor)
                    endCardWidget!!.rootLayout = cardRootLayout
                    endCardWidget!!.endParams = agCallback
                    endCardWidget!!.coverView = rootView!!.findViewById(R.id.live_end_card_cover)
                    widgetManager.load(R.id.live_end_card_container, endCardWidget)
                } else {
                    endCardWidget!!.setAnchorView(cardAnchor)
                    endCardWidget!!.rootLayout = cardRootLayout
                    endCardWidget!!.endParams = agCallback
                    endCardWidget!!.coverView = rootView!!.findViewById(R.id.live_end_card_cover)
                    endCardWidget!!.show()
                }
                // compactMode follows the params on every call. Null params, or params with
                // compactMode false, turn compact mode off on a reused card.
                if (agCallback != null && agCallback.compactMode) {
                    if (endCardWidget != null) {
                        endCardWidget!!.compactMode = true
                    }
                } else {
                    if (endCardWidget != null) {
                        endCardWidget!!.compactMode = false
                    }
                }
            }
            // 1 while the end card is shown, 0 while the end animation is shown
            val endState: Int = if (!showAnimation) 1 else 0
            currentPosition = endState
            // Only when the end card is shown is the preloaded user info view released. For
            // example, showLiveEnd(false, params) sets currentPosition to 1 and releases the view,
            // while showLiveEnd(true, null) sets it to 0 and leaves the view alone.
            if (preloadUserInfoWidget != null && endState == 1) {
                val userInfoView = preloadUserInfoWidget!!.userInfoView
                if (userInfoView != null) {
                    ViewUtils3.release(userInfoView)
                }
            }
        }
    }

    /**
     * Opens or disables the drawer for this room. It returns early when the skylight entrance
     * matches, and it disables the drawer when isDrawerBlocked is true.
     */
    fun showDrawerType(drawerType: String?, selectFeed: String?) {
        var selectFeed = selectFeed
        // When the entry matches the in-feed skylight entrance and the experiment value is 2 or 4,
        // the drawer is disabled and nothing else runs.
        if (LiveInfeedSkylightEntranceSetting.matchEntrance(enterRoomConfig)) {
            val setting = LiveInflowSkylightExptTypeSetting.INSTANCE
            if (setting.getValue() == 2 || setting.getValue() == 4) {
                DragLayoutFinder.setDrawerEnabled(getActivity(), false)
                return
            }
        }
        if (!isDrawerBlocked()) {
            val manager = CellInfoCache.INSTANCE
            // The parsed drawer type, the rebuilt enter info and the RoomChangeEvent are applied
            // before the show check below, so the cache changes even when the drawer does not
            // open.
            val drawerTypeInfo = CellInfoCache.parseDrawerType(drawerType)
            manager.drawerType = drawerTypeInfo
            ExtraParamsProvider2.drawerEnterInfo = manager.buildEnterInfo()
            EventBus7.getInstance().post(RoomChangeEvent())
            // selectFeed is kept only for "game_drawer_drops"; for any other type it is cleared to
            // "". For example, type "game_drawer_guessing" with feed "x" stores the guessing type
            // and posts DrawerTypeInfo("game_drawer_guessing", "").
            if ("game_drawer_drops" == drawerType) {
                manager.selectFeed = selectFeed
            } else {
                selectFeed = ""
            }
            if ("game_drawer_guessing" == drawerType) {
                manager.guessingType = drawerType
            }
            // The drawer opens if either the show checker or canShowDrawer allows it.
            if (DrawerShowChecker.shouldShow(getActivity(), enterRoomConfig, slideDownPair) || this.canShowDrawer()) {
                // The type and feed are wrapped in a DrawerTypeChangeEvent LiveData and posted on
                // the same bus as RoomChangeEvent.
                val liveData: LiveData<DrawerTypeInfo?> =
                    DrawerTypeChangeEvent()
                liveData.setValue(DrawerTypeInfo(drawerType, selectFeed))
                EventBus7.getInstance().post(liveData)
                if (getActivity() != null) {
                    val activity = getActivity()!!
                    val channel = dataChannel
                    // Skipped while the activity is finishing; the drawer container is looked up
                    // through the activity's drag layout.
                    if (!activity.isFinishing) {
                        val container = DragLayoutFinder.findDrawerContainer(activity, DragLayoutFinder.findDragLayout(activity))
                        if (container != null) {
                            // The drawer fragment is created on demand and then given this room's
                            // data channel before the drawer is enabled.
                            if (container.getDrawerFragment() == null) {
                                container.createDrawerFragment()
                            }
                            if (container.getDrawerFragment() != null) {
                                container.getDrawerFragment()!!.setDataChannel(channel)
                            }
                            DragLayoutFinder.setDrawerEnabled(activity, true)
                            val tabsKey = DrawerTabsKeyProvider.getKey()
                            // Fetch the drawer tabs again when none are cached or the cache key changed
                            if ((DragLayoutFinder.cachedTabs == null || !TextUtils.equals(tabsKey, DragLayoutFinder.cachedTabsKey))
                                && LiveDrawerTabTypeSetting.INSTANCE.getValue() > 0
                            ) {
                                val currentUserId = UserService.getInstance().user().getCurrentUserId()
                                val tabStyle = if (DrawerTabHelper.isEnabled()) 1 else 0
                                // The key is stored before the request is sent, so a second call
                                // with the same key does not fetch again while the first request
                                // is in flight. A tab type setting of 0 or less turns fetching
                                // off.
                                DragLayoutFinder.cachedTabsKey = tabsKey
                                RetrofitProvider.getInstance()
                                RetrofitProvider.create(DrawerTabsApi::class.java).queryDrawerTabs(currentUserId, tabStyle)
                                    .subscribeOn(SchedulerProvider.mainThread())
                                    .observeOn(SchedulerProvider.mainThread())
                                    .subscribe(DrawerTabsSuccess(), DrawerTabsError())
                                // The drawer is refreshed right away, without waiting for the tab
                                // request to finish.
                                if (container.getDrawerFragment() != null) {
                                    container.getDrawerFragment()!!.refresh("initDrawer")
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A blocked drawer is turned off for the whole activity.
            DragLayoutFinder.setDrawerEnabled(getActivity(), false)
        }
    }

    // region Callback
    override fun getRoomIdValue(): Long? {
        // Returns 0L rather than null when no enter-room state exists.
        val state = enterRoomState
        if (state != null) {
            return state.getRoomId()
        }
        return 0L
    }

    override fun onEmptyCallback() {}

    fun showDefault(exitCause: ExitCause?) {
        // Exits with an empty detail string and 0 as the extra value.
        exitRoomForReason(exitCause, "", 0)
    }

    /**
     * Binds the background views and sets their masks and placeholders from the room data, the
     * image-preload setting and the screen type. With ignoreBlur set, it calls initBackground
     * after that.
     */
    fun initBackgroundView(ignoreBlur: Boolean) {
        LiveEnterRoomClickPerfOptSetting.optSkipGaussianBlurBackground()
        val context = getContext()
        // rootView must be set, and both background image views must exist in the layout, because
        // they are used with !! below.
        backgroundView = rootView!!.findViewById<AnimatedImageView>(R.id.live_play_background)
        surfaceView = rootView!!.findViewById<SurfaceView>(R.id.live_play_background_surface)
        if (context != null) {
            // The mask foreground is applied only when a context is available; without one, the
            // views keep their current foreground.
            backgroundView!!.setForeground(ColorDrawable(ColorUtils3.resolveColor(R.attr.live_background_mask_color, context)))
        }
        backgroundViewTwo = rootView!!.findViewById<AnimatedImageView>(R.id.live_play_background_second)
        if (context != null) {
            backgroundViewTwo!!.setForeground(
                ColorDrawable(ColorUtils3.resolveColor(R.attr.live_background_mask_color, context))
            )
        }
        val backgroundFillView = rootView!!.findViewById<View>(R.id.live_play_background_fill)
        if (backgroundFillView != null) {
            // The fill view is shown only on pads or large screens; 0 and 8 are the values of
            // View.VISIBLE and View.GONE.
            if (ServiceLocator7.resolve(IHostPad::class.java).isPad() || ServiceLocator7.resolve(IHostPad::class.java).isLargeScreen()) {
                ViewUtils.setVisibility(0, backgroundFillView)
            } else {
                ViewUtils.setVisibility(8, backgroundFillView)
            }
        }
        val roomData: EnterRoomConfig.RoomsData? = enterRoomConfig?.mRoomsData
        var dropBgPlaceHolder = false
        // Starts from the room data's disableBgPlaceHolder when it is present, and from false
        // otherwise.
        if (enterRoomConfig != null && roomData != null && roomData.disableBgPlaceHolder != null) {
            dropBgPlaceHolder = roomData.disableBgPlaceHolder
        }
        val defaultImgEnable =
            LivePreloadRoomImageSetting.INSTANCE.config.defaultImageState
        // && binds tighter than ||, so this reads: state 2, or state 1 together with audio mode or
        // a cached first cover. With state 1, video mode and an uncached cover, the flag keeps the
        // room data's value.
        if (defaultImgEnable == 2
            || defaultImgEnable == 1
            && (liveMode == LiveMode.AUDIO || (ListUtils5.isNotEmpty(coverUrls) && ImageLoader3.isCached(
                ListProtector.get(
                    coverUrls,
                    0
                )
            )))
        ) {
            dropBgPlaceHolder = true
        }
        // The fallback cover takes priority over dropBgPlaceHolder and sets placeholders either
        // way; with a context, the first view also gets the placeholder as its background.
        if (shouldUseBgFallbackCover()) {
            // Without a context, the drawable comes from the static resource instead of
            // PlaceholderDrawables.
            if (context == null) {
                backgroundView!!.setPlaceholderImage(
                    ResourceUtils.getDrawable(
                        R.drawable.live_background_placeholder
                    )
                )
                backgroundViewTwo!!.setPlaceholderImage(
                    ResourceUtils.getDrawable(
                        R.drawable.live_background_placeholder
                    )
                )
            } else {
                backgroundView!!.setBackground(PlaceholderDrawables.create(context))
                backgroundView!!.setPlaceholderImage(
                    PlaceholderDrawables.create(context)
                )
                backgroundViewTwo!!.setPlaceholderImage(
                    PlaceholderDrawables.create(context)
                )
            }
        } else if (!dropBgPlaceHolder) {
            if (context == null) {
                backgroundView!!.setPlaceholderImage(
                    ResourceUtils.getDrawable(
                        R.drawable.live_background_placeholder
                    )
                )
                backgroundViewTwo!!.setPlaceholderImage(
                    ResourceUtils.getDrawable(
                        R.drawable.live_background_placeholder
                    )
                )
            } else {
                backgroundView!!.setPlaceholderImage(PlaceholderDrawables.create(context))
                backgroundViewTwo!!.setPlaceholderImage(PlaceholderDrawables.create(context))
            }
        }
        Logger13.log("shared_bg", "LivePlayFragmentinitBackgroundView")
        // initBackground runs after the placeholders are set, so it sees the views already set up.
        if (ignoreBlur) {
            initBackground()
        }
    }

    fun reportSchemaEnter(pushStatus: String?, errorDetail: String?) {
        val enterRoomConfig = this.enterRoomConfig
        // Reports only for schema opens where enterFromMerge is "push" and actionType is "click";
        // a null config skips the report.
        if (enterRoomConfig != null && enterRoomConfig.mLogData.openFromSchema != null
            && "push" == enterRoomConfig.mRoomsData.enterFromMerge
            && "click" == enterRoomConfig.mRoomsData.actionType
        ) {
            val event = EventFactory.create("livesdk_schema_enter_room")
            event.putParam(pushStatus, "push_process_status")
            event.putParam(errorDetail, "errorMsg")
            event.report()
        }
    }

    override fun handleReportEvent(jsEvent: JsEvent) {
        // Handles only the two report event names; other names, and events with null params, are
        // ignored.
        when (jsEvent.name) {
            "ttlive_report_success" -> {
                jsEvent.params?.run {
                    val source = getString("source")
                    val action = jsEvent.params!!.getString("action")
                    // A message report with an empty action notifies the admin setting service
                    // with the room's id; room must be non-null on this path.
                    if ("message" == source && "" == action) {
                        val content = jsEvent.params!!.getString("content")
                        ServiceLocator7.resolve(IAdminSettingService::class.java).onMessageReported(room!!.getId(), content, this@LivePlayFragment.getFragmentManager(), 3, 0L)
                    }
                    if (TextUtils.equals(source, "anchor")) {
                        // Every anchor report success posts ActionEvent4(1) before the action is
                        // checked.
                        onEvent(ActionEvent4(1))
                        if (TextUtils.equals(action, "remove")) { // 退直播间
                            // For "remove", the report dialog key is posted first. The code then
                            // tries to slide to the next room, falls back to the abnormal-slide
                            // handling when its setting is on, and otherwise exits the container
                            // with ERROR.
                            dataChannel!!.post(ReportDialogKey::class.java, Pair(401, 401001))
                            // The id is captured before leaving, so the RoomLeaveEvent posted
                            // after whichever branch ran names the reported room.
                            val reportedRoomId = roomId
                            val switcher = roomFragment
                            if (switcher != null && (switcher as LiveRoomFragment).trySlideToNextRoom(reportedRoomId)) {
                                ExitRoomTracker.track(enterRoomConfig, ExitSource.USER_REPORT_SUCCESS, "slide_next_room")
                            } else if (LiveInnerAbnormalSlideSetting.enable()) {
                                handleAbnormalSlide(ExitSource.USER_REPORT_SUCCESS)
                            } else {
                                ExitRoomTracker.track(enterRoomConfig, ExitSource.USER_REPORT_SUCCESS, "exit_room_container")
                                exitRoomContainer(ExitReason.ERROR)
                            }
                            EventBus4.post(RoomLeaveEvent(reportedRoomId, LeaveReason.REPORT))
                        } else if (TextUtils.equals(action, "mask")) {
                            val currentRoomId = roomId
                            // The room id is recorded in the shared set before the interception
                            // check, so it stays recorded even when the room fragment intercepts
                            // the mask.
                            LiveReportMaskWidget.shownRoomIds.add(currentRoomId)
                            val switcher = roomFragment
                            if (switcher != null && (switcher as LiveRoomFragment).interceptReportMask()) {
                                return
                            }
                            // The success path sets mask mode 2, while the preview "hide" action
                            // sets mode 1.
                            setReportMaskMode(2)
                            return
                        }
                    }
                }
            }
            "ttlive_report_preview" -> {
                jsEvent.params?.run {
                    val source = getString("source")
                    val action = jsEvent.params!!.getString("action")
                    if (TextUtils.equals(source, "anchor")) {
                        if (TextUtils.equals(action, "hide")) {
                            setReportMaskMode(1)
                        } else if (TextUtils.equals(action, "unhide")) {
                            // "unhide" hides the mask widget if it exists and does nothing
                            // otherwise.
                            reportMaskWidget?.hide()
                        }
                    }
                }
            }
        }
    }

    fun setLandscapeMargin(isLandscapeLiveRoomV2: Boolean) {
        if (isLandscapeLiveRoomV2) {
            // The V2 landscape room puts a margin listener into the channel; other layouts instead
            // receive a size change with swipe enabled.
            dataChannel?.put(
                LandscapeInteractionMarginData::class.java,
                LandscapeMarginListener()
            )
        } else {
            onVideoSizeChanged(SwipeEnableEvent().also { it.enabled = true })
        }
    }

    fun updateEnterMethodSubtag(needBeginRetransmit: Boolean) {
        // The subtag is passed only when both the player and the config exist; any Throwable is
        // logged and not rethrown.
        try {
            val roomPlayer = player
            if (roomPlayer != null) {
                val roomsData = enterRoomConfig
                if (roomsData != null) {
                    roomPlayer.setEnterMethodSubtag(
                        roomsData.mRoomsData.enterMethodSubtag,
                        needBeginRetransmit
                    )
                }
            }
        } catch (e: Throwable) {
            Logger13.logError(
                "LivePlayFragment",
                "updateEnterMethodSubtagForRoomPlayer $e"
            )
        }
    }

    fun showExitCard(attachedView: ScrollCardContainer?, context: Context?, card: EncourageGoLiveCard?) {
        // Adds nothing while the second panel is expanded and not collapsing, or while the first
        // panel is showing.
        if (auxPanelSecond != null && auxPanelSecond!!.isExpanded() && !auxPanelSecond!!.isCollapsing) {
            return
        }
        if (auxPanelFirst != null && auxPanelFirst!!.isShowing) {
            return
        }
        // The panel is created once with the given context and attachedView, which is cast to
        // ViewGroup; later calls reuse it even if different arguments are passed.
        if (auxPanelSecond == null) {
            auxPanelSecond =
                CardHolder2(context, attachedView as ViewGroup?)
        }
        auxPanelSecond!!.autoExpand = false
        // card must be non-null. Styles 104 and 107 map to the inner-feed widget, 105 and 106 to
        // mock widgets, and any other style returns after the panel has been created and
        // autoExpand cleared.
        val card2 = when (card!!.style) {
            104, 107 -> LiveExitInnerFeedCardWidget(card)
            105 -> LiveExitInnerFeedCardMockWidget(card)
            106 -> LiveFYPExitInnerFeedCardMockWidget(card)
            else -> return
        }

        // The widget is bound first and then appended to the container's card list, which is cast
        // to ArrayList.
        bindCardWidget(attachedView, card2 as ILiveExitParentCardWidget, auxPanelSecond!!)
        (auxPanelSecond!!.getCardContainer().cards as ArrayList<CardItem>).add(CardItem(card2))
        cardsAttached = true
        if (cardManager != null) {
            // When the panel is already expanded, the survey is disabled unless the card's style
            // is 107.
            if (auxPanelSecond != null && auxPanelSecond!!.isExpanded()) {
                if (card.style != 107) {
                    cardManager!!.surveyFragment?.setSurveyEnable(false)
                }
            }
        }
        // Each call that reaches this line registers another orientation observer tied to this
        // fragment.
        dataChannel?.observe(this, VideoOrientationChangeChannel::class.java, OrientationChangeListener(this, attachedView))
    }

    // endregion
}
