/*
 * Builds the portrait audience interaction layer of a live room. When the view is created, it
 * looks up child views, sets up the top mask from the room's stream type and settings, and
 * registers observers on the room data channel, the global data channel and the message manager.
 * Each widget-loading override decides whether to load its widget now, through the recyclable
 * cache or the widget loader, or to defer it until a matching data-channel event or message
 * arrives. Teardown runs in two steps: onDestroyView unbinds the layout helper, clears the data
 * channel and drops listeners and references held by views, and onDestroy hands exit-room release
 * to the scatter. The layout helper's pausedAt field is stamped on pause and handed to the helper
 * on resume.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.ui.AnimatedImageView
import app.ui.BoardSessionState
import common.ClearScreenFlingCallback
import common.CommentComboTrayObserver
import common.CommentDetectorElementFactory
import common.CommentTrayLoadTask
import common.ConstraintLayoutParams
import common.DataChannelCleaner
import common.DeferredWidgetLoadTask
import common.DeviceUtils
import common.DrawerEntranceElementFactory
import app.ui.ElapsedTimeWrapper
import common.ElementRegistry
import common.ExperienceTracker
import common.FlingDetector
import common.FlingGestureListener
import common.GameLinkEligibility
import common.GestureLayout
import common.HideAnimationCallback
import common.HideAnimationListener
import common.InteractionContract
import common.InteractionViewTracker
import common.LikeableView
import common.LinkCrossRoomStateObserver
import common.MagicGestureEffectHelper
import common.MagicGestureEffectListener
import common.MessageType
import common.NearbyClearModeObserver
import common.PortraitAudienceLayoutHelper
import common.PortraitInteractionContract
import common.PresenterMessageListener
import common.PublicScreenAlphaObserver
import common.ResourceUtils
import common.RoomUserObserver
import app.ui.SeiMessageFilter
import common.ServiceLocator
import common.ServicePlusIconElementFactory
import app.ui.SizeChangeNotifier
import common.SkylightEntranceInfo
import common.SkylightSwitchElementFactory
import common.SkylightWidgetLoadedChannel
import common.StreamAdaptionHandlerChannel
import common.StreamBottomAdjustObserver
import common.SubOnlyStatusObserver
import common.TopLiveClearModeObserver
import common.VideoOrientationObserver
import app.ui.ViewHeightReporter
import common.ViewUtils
import app.ui.WidgetClassFilter
import app.ui.WidgetLoadTask
import com.bytedance.android.feed.api.NearbyClearModelChannel
import com.bytedance.android.feed.api.TopLiveClearModelChannel
import com.bytedance.android.feed.api.TopLiveSkylightEntranceEvent
import com.bytedance.android.live.dynamicstrategy.PublicScreenBackgroundAlpha
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.api.AdjustVideoInteractStreamBottomEvent
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.RtcSeiReceivedChannel
import com.bytedance.android.live.programmedlive.IProgrammedLiveService
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.room.CommentComboTrayEvent
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.livesdk.chatroom.ui.portrait.PortraitLayeredElementManager
import com.bytedance.android.livesdk.chatroom.widget.skylight.SkylightSwitchWidget
import com.bytedance.android.livesdk.comp.api.game.linkmic.AbsGameLinkControlWidget
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.FirstFrameChannelEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.LiveInteractionMaskConfigSetting
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.other.LiveU18HiddenCountSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBoardsAudienceReportSettings
import com.bytedance.android.livesdk.livesetting.performance.degrade.BadPhonesWatchLiveCommonUIOptSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveRankingCompetitiveAtmosphereSetting
import com.bytedance.android.livesdk.livesetting.watchlive.WatchLiveLeaksFixSetting
import com.bytedance.android.livesdk.quiz.ActQuizWidget
import com.bytedance.android.livesdk.setting.LiveClearScreenTriggerHotZoneOptSetting
import com.bytedance.android.livesdk.setting.LiveInteractViewRemoveSettingV2
import com.bytedance.android.livesdk.streamadaption.StreamAdaptionHandler
import com.bytedance.android.livesdk.watch.chatroom.portrait.DelayTopMaskForPreviewCardEnter
import com.bytedance.android.livesdk.watch.chatroom.portrait.TopMaskForceHiddenEvent
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LayeredElementManager
import online.lihon.tiktok.R

/**
 * Portrait variant of the audience interaction fragment; most state it touches (dataChannel,
 * widgetLoader, messageManager, RecyclableWidgetCache) comes from the base class.
 */
class PortraitAudienceInteractionFragment : AbsAudienceInteractionFragment() {
    /**
     * Returned by provideLayeredElementManager; if already set when onViewCreated runs, it also
     * triggers the ranking horizontal chain registration option.
     */
    @JvmField
    var layeredElementManager: PortraitLayeredElementManager? = null

    /**
     * While true, fadeOut skips the alpha animation and ends the hide callback at once.
     */
    @JvmField
    var hasPendingLayout: Boolean = false

    @JvmField
    var gameLinkControlWidget: AbsGameLinkControlWidget? = null

    @JvmField
    var interactionHelper: AnimatedImageView? = null

    @JvmField
    var middlePresenter: AnimatedImageView? = null

    /**
     * Root view saved in onViewCreated; under the leak-fix setting its size-change listener is
     * cleared in onDestroyView when it is a SizeChangeNotifier.
     */
    @JvmField
    var mainView: View? = null

    @JvmField
    var guideTopView: View? = null

    @JvmField
    var guideBottomView: View? = null

    @JvmField
    var lightSurveyContainer: View? = null

    /**
     * Looked up in onViewCreated; its items list is emptied in onDestroyView when the
     * likeable-view leak option is on.
     */
    @JvmField
    var likeableView: LikeableView? = null

    /**
     * Created in onViewCreated by the effect service, attached to the root view cast to ViewGroup.
     */
    @JvmField
    var animationController: MagicGestureEffectHelper? = null

    @JvmField
    var leftContainer: View? = null

    @JvmField
    var bottomTouchArea: View? = null

    /**
     * Set only when loadQuizWidget passes the quiz gate; otherwise it stays null.
     */
    @JvmField
    var quizWidget: ActQuizWidget? = null

    /**
     * Released in onDestroyView when present.
     */
    @JvmField
    var interactionViewTracker: InteractionViewTracker? = null

    /**
     * Unbound from the data channel in onDestroyView; onPause stamps its pausedAt and onResume
     * calls resume on it.
     */
    @JvmField
    var layoutHelper: PortraitAudienceLayoutHelper? = null

    /**
     * Removed from the message manager in onDestroyView and then set to null, so a later teardown
     * does not remove it again.
     */
    @JvmField
    var presenterListener: PresenterMessageListener? = null

    override fun onDestroy() {
        super.onDestroy()
        // Release is scheduled through the exit-room scatter with this class's simple name as the
        // tag, running releaseOnExitRoom for this fragment.
        RecyclableWidgetCache.exitRoomRunnableScatter.destroy({ releaseOnExitRoom(this) }, javaClass.simpleName, true)
    }

    override fun onDestroyView() {
        // The helper is unbound before super.onDestroyView and before the channel is cleared
        // below, so it still sees the channel as the rest of the view setup left it.
        val helper = layoutHelper
        if (helper != null) {
            helper.unbind(dataChannel)
        }
        super.onDestroyView()
        // Clearing happens only after the base teardown has finished with the channel.
        DataChannelCleaner.clear(dataChannel, true)
        val tracker = interactionViewTracker
        if (tracker != null) {
            getView()
            tracker.release()
        }
        // Both steps drop references from views that may outlive this fragment's view: the
        // container's tag slot and the root's size listener.
        if (WatchLiveLeaksFixSetting.enablePortraitAudienceFragmentLeakFix()) {
            val container = widgetContainer
            if (container != null) {
                container.setTag(R.id.ex3, null)
            }
            val root = mainView
            if (root is SizeChangeNotifier) {
                root.setOnSizeChangedListener(null)
            }
        }
        if (WatchLiveLeaksFixSetting.enableLikeableViewLeakOpt()) {
            val likeable = likeableView
            if (likeable != null) {
                likeable.items.clear()
            }
        }
        // The null check and reset make this removal happen at most once per registered listener.
        val listener = presenterListener
        if (listener != null) {
            messageManager.removeMessageListener(listener)
            presenterListener = null
        }
    }

    override fun onPause() {
        super.onPause()
        val helper = layoutHelper
        // A pausedAt of -1 means no pause is pending, so only the first pause is recorded. For
        // example, onPause at 10000 ms and again at 12000 ms keeps 10000 until something sets the
        // field back to -1.
        if (helper != null && PortraitAudienceLayoutHelper.isEnabled() && helper.pausedAt == -1L) {
            helper.pausedAt = SystemClock.elapsedRealtime()
        }
    }

    override fun onResume() {
        super.onResume()
        // Does nothing when no layout helper has been created.
        layoutHelper?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored before super.onViewCreated, so setup in the base class can already read whether
        // entry came from a preview card.
        dataChannel?.put(DelayTopMaskForPreviewCardEnter::class.java, isPreviewCardEnter())
        super.onViewCreated(view, savedInstanceState)
        mainView = view

        // Posted to the view's queue instead of run now, so the reporter runs after view creation
        // has returned.
        HandlerHook.viewPost(view, ViewHeightReporter(this, view))

        // Initialize handle of view
        interactionHelper = view.findViewById<AnimatedImageView>(R.id.c29)
        middlePresenter = view.findViewById<AnimatedImageView>(R.id.c27)
        guideTopView = view.findViewById(R.id.cjx)
        guideBottomView = view.findViewById(R.id.woy)
        lightSurveyContainer = view.findViewById(R.id.wn_)

        val roomChannel = dataChannel
        if (roomChannel != null) {
            // Only VIDEO, THIRD_PARTY and SCREEN_RECORD rooms configure the top mask here; in any
            // other mode the mask view is left untouched.
            val room = roomChannel.get(RoomChannel::class.java) as Room?
            if (room != null && (room.streamType == LiveMode.VIDEO || room.streamType == LiveMode.THIRD_PARTY
                        || room.streamType == LiveMode.SCREEN_RECORD)) {
                val mask: View? = view.findViewById<View>(R.id.liy)
                if (mask != null) {
                    // When top shadows are removed, the mask is hidden and TopMaskForceHiddenEvent
                    // is published as true; otherwise the event is published as false and the mask
                    // is styled.
                    if (BadPhonesWatchLiveCommonUIOptSetting.removeTopShadow) {
                        dataChannel!!.put(TopMaskForceHiddenEvent::class.java, true)
                        ViewUtils.setVisibility(8, mask)
                    } else {
                        dataChannel!!.put(TopMaskForceHiddenEvent::class.java, false)

                        // Update mask height
                        val layoutParams = mask.layoutParams
                        if (layoutParams != null) {
                            // The dp height from settings is converted to pixels and truncated to
                            // Int, so 40.6 px becomes 40.
                            layoutParams.height = ResourceUtils.dpToPx(LiveInteractionMaskConfigSetting.topMaskHeightDp).toInt()
                            ViewUtils.applyLayoutParams(mask, layoutParams)
                        }

                        // Mask control
                        mask.setBackgroundResource(R.drawable.dzy)
                        // On preview-card entry the mask is not made visible here. With the
                        // first-frame option, it is shown only if the first frame has already been
                        // flagged or the channel is missing; otherwise this code leaves its
                        // visibility unchanged.
                        if (!isPreviewCardEnter()) {
                            if (LiveInteractionMaskConfigSetting.enableMaskShowAfterFirstFrame()) {
                                val frameChannel = dataChannel
                                if (frameChannel == null || frameChannel.get(FirstFrameChannelEvent::class.java) == true) {
                                    ViewUtils.setVisibility(0, mask)
                                }
                            } else {
                                ViewUtils.setVisibility(0, mask)
                            }
                        }
                    }
                }
            }
        }

        // This check reads the room mode from the enter-room config, not the channel room, and its
        // set of modes (LIVE_STUDIO, THIRD_PARTY, SCREEN_RECORD) differs from the mask check
        // above.
        val streamType = isRefine.mRoomsData.streamType
        if (streamType == LiveMode.LIVE_STUDIO || streamType == LiveMode.THIRD_PARTY
            || streamType == LiveMode.SCREEN_RECORD) {
            // The !! assumes dataChannel is set at this point and throws otherwise.
            dataChannel!!.observe(this, VideoOrientationChangeChannel::class.java, VideoOrientationObserver(this))
        }

        dataChannel!!.observe(this, LinkCrossRoomStateChangeEvent::class.java, LinkCrossRoomStateObserver(this))

        ExperienceTracker.mark("1VNExperienceV1", "AbsInteractionFragment_onViewCreated")
        val channel = dataChannel
        if (channel != null) {
            // The same stream-bottom observer is registered either with observe or with subscribe,
            // depending on the multi-cohost loading setting.
            if (MultiCohostRoomLoadingOptSetting.isEnable) {
                channel.observe(this, AdjustVideoInteractStreamBottomEvent::class.java, StreamBottomAdjustObserver(this))
            } else {
                channel.subscribe(this, AdjustVideoInteractStreamBottomEvent::class.java, StreamBottomAdjustObserver(this))
            }
            // The user and sub-only observers also get the root view, which they keep for later
            // updates.
            channel.subscribe(this, RoomUserChannel::class.java, RoomUserObserver(this, view))
            channel.subscribe(this, SubOnlyLiveAudienceStatusChannel::class.java, SubOnlyStatusObserver(this, view))
            channel.observe(this, PublicScreenBackgroundAlpha::class.java, PublicScreenAlphaObserver(this))
        }

        if (LiveInfeedSkylightEntranceSetting.matchEntrance(isRefine) ||
            LiveInfeedSkylightEntranceSetting.isNearbyPage(isRefine) ||
            LiveInfeedSkylightEntranceSetting.isHangoutRoomPage(isRefine)) {
            // Uses the global channel rather than the room channel, with this fragment as both
            // owner arguments, and only for the skylight entrance, nearby or hangout pages.
            DataChannelGlobal.instance.observe(this, this, TopLiveClearModelChannel::class.java, TopLiveClearModeObserver(this))
        }

        val roomsData: EnterRoomConfig.RoomsData = isRefine.mRoomsData
        // Whether this is the nearby feed is decided from the enter-from value and the enter
        // method in the room config.
        if (LiveInfeedSkylightEntranceSetting.matchNearbyFeed(roomsData.enterFromMerge, roomsData.enterMethod)) {
            dataChannel?.observe(this, NearbyClearModelChannel::class.java, NearbyClearModeObserver(this))
        }

        likeableView = view.findViewById<LikeableView>(R.id.tf6)
        // The cast assumes the root view is a ViewGroup; a different root type would throw here.
        animationController = ServiceLocator.getService(IEffectService::class.java).createMagicGestureEffectAudienceHelper(
            view as ViewGroup,
            MagicGestureEffectListener(this)
        )

        leftContainer = view.findViewById(R.id.lja)
        bottomTouchArea = view.findViewById(R.id.huc)

        // The handler is created only when both the channel and the action bar's room data exist;
        // when creation returns null, nothing is stored and readers of
        // StreamAdaptionHandlerChannel find no handler.
        if (dataChannel != null) {
            val roomContext = actionBarView
            if (roomContext != null && roomContext.holder.roomData != null) {
                // Room-level stream adaption handler, shared through the data channel
                val service = ServiceLocator.getService(IRoomFunctionService::class.java)
                val handler: StreamAdaptionHandler? = service.createStreamAdaptionHandler(
                    roomContext.holder.roomData,
                    this,
                    dataChannel
                )
                if (handler != null) {
                    dataChannel!!.store(StreamAdaptionHandlerChannel::class.java, handler)
                }
            }
        }

        if (layeredElementManager != null) {
            LiveRankingCompetitiveAtmosphereSetting.horizontalChainRegisterOpt()
        }

        // Ranking list placement restructuring optimization
        if (LiveRankingCompetitiveAtmosphereSetting.rankingEntrancePositionOpt) {
            val entrance = view.findViewById<View>(R.id.utj)
            val entranceInfo = view.findViewById<View>(R.id.jzr)
            val friendEntrance = view.findViewById<View>(R.id.tqt)
            // When the remove setting drops the seal view, it is treated as absent rather than
            // looked up.
            val sealRemoved = LiveInteractViewRemoveSettingV2.isViewRemoved(R.id.tqu)
            val seal: View? = if (!sealRemoved) {
                view.findViewById(R.id.tqu)
            } else {
                null
            }
            val luckyBox = view.findViewById<View>(R.id.hx6)

            // Any missing view except a removed seal skips the whole relayout, so constraints are
            // never half-applied.
            if (entrance != null && entranceInfo != null && friendEntrance != null && luckyBox != null
                && (sealRemoved || seal != null)) {

                val entranceLayoutParams = entrance.layoutParams as ConstraintLayoutParams
                val entranceInfoLayoutParams = entranceInfo.layoutParams as ConstraintLayoutParams
                val friendEntranceLayoutParams = friendEntrance.layoutParams as ConstraintLayoutParams
                // Nullable cast: when the seal is removed, seal and these params are both null.
                val sealLayoutParams = seal?.layoutParams as ConstraintLayoutParams?

                entranceLayoutParams.endToStart = friendEntrance.id
                ViewUtils.applyLayoutParams(entrance, entranceLayoutParams)

                // The start constraint depends on whether the seal view is removed
                entranceInfoLayoutParams.endToStart = luckyBox.id
                if (!sealRemoved) {
                    entranceInfoLayoutParams.startToEnd = seal!!.id
                }

                ViewUtils.applyLayoutParams(entranceInfo, entranceInfoLayoutParams)
                friendEntranceLayoutParams.startToEnd = entrance.id
                ViewUtils.applyLayoutParams(friendEntrance, friendEntranceLayoutParams)

                // The seal's width and end constraint change only when it exists, and the params
                // are applied only in that case.
                if (sealLayoutParams != null) {
                    sealLayoutParams.width = -2
                    sealLayoutParams.endToStart = entranceInfo.id
                }
                if (!sealRemoved) ViewUtils.applyLayoutParams(seal!!, sealLayoutParams!!)
            }
        }

        // The cast assumes the root is a GestureLayout whenever the hot-zone option is on.
        if (LiveClearScreenTriggerHotZoneOptSetting.getValue()) {
            val flingDetector = FlingDetector(view.context, FlingGestureListener(ClearScreenFlingCallback(this)))
            (view as GestureLayout).setFlingDetector(flingDetector)
        }
    }

    /**
     * Loads only if the service allows it and the U18 setting allows it, given the anchor flag
     * from the channel; that flag may be null.
     */
    override fun loadEngagementCountWidget() {
        // Display the number of people participating
        if (ServiceLocator.getService(IProgrammedLiveService::class.java).isEngagementCountEnabled() &&
            LiveU18HiddenCountSetting.showEngagementCount(dataChannel!!.get(UserIsAnchorChannel::class.java) as Boolean?)) {
            RecyclableWidgetCache.load(R.id.t7j, ServiceLocator.getService(IProgrammedLiveService::class.java).getEngagementCountWidget(true, RecyclableWidgetCache))
        }
    }

    /**
     * The argument array carries the elapsed time at which loading was requested.
     */
    override fun loadCommentTrayWidget() {
        val loader = widgetLoader
        val widgetClass = ServiceLocator.getService(IPublicScreenService::class.java).getCommentTrayWidgetClass()
        val args = arrayOf<Any>(ElapsedTimeWrapper(SystemClock.elapsedRealtime()))
        if (widgetClass != null) {
            // For deferred classes, the same task is registered both as a CommentComboTrayEvent
            // observer and as a COMMENT_TRAY_MESSAGE listener, so either source can trigger the
            // load.
            if (WidgetClassFilter.shouldDefer(widgetClass.simpleName)) {
                // Load the widget only once a tray event or tray message arrives
                val task: WidgetLoadTask = CommentTrayLoadTask(loader, R.id.eio, widgetClass, args)
                dataChannel!!.observe(this, CommentComboTrayEvent::class.java, CommentComboTrayObserver(task))
                messageManager.addMessageListener(MessageType.COMMENT_TRAY_MESSAGE.intType, task::invoke)
                return
            }
            loader.manager.load(R.id.eio, widgetClass, true, args)
            return
        }
        loader.manager.load(R.id.eio, widgetClass, true, args)
    }

    override fun provideLayeredElementManager(): LayeredElementManager? {
        return layeredElementManager
    }

    override fun setupInteractionViews(view: View) {
        super.setupInteractionViews(view)
        // The boards helper is looked up again rather than reused from the check, and setup
        // continues only if it exists and creationVmLazy is set.
        if (ServiceLocator.getService(IEffectService::class.java).getLiveBoardsEffectHelper() != null && creationVmLazy != null) {
            val liveBoardsEffectHelper = ServiceLocator.getService(IEffectService::class.java).getLiveBoardsEffectHelper()
            val channel = dataChannel
            if (LiveBoardsAudienceReportSettings.enable()) {
                // BoardSessionState.dataChannel is shared across fragments. The helper's observers
                // are removed from the previous room's channel before it is attached to this one,
                // so entering room B after room A stops A's SEI updates from reaching it.
                val previousChannel: BaseDataChannel? = BoardSessionState.dataChannel
                if (previousChannel != null) {
                    previousChannel.removeObservers(liveBoardsEffectHelper)
                }
                BoardSessionState.dataChannel = channel
                if (channel != null) {
                    // SEI messages reach the helper through SeiMessageFilter, with the helper as
                    // the observer's owner.
                    channel.observeWithOwner(RtcSeiReceivedChannel::class.java, liveBoardsEffectHelper, SeiMessageFilter())
                }
            }
        }
    }

    override fun loadPollWidgets() {
        // hasPollInfo records only whether advanced poll info exists; hasPollData starts from the
        // same fact but is overwritten by the view model when one is present.
        var hasPollInfo = false
        var hasPollData = false
        if (creationVmLazy!!.advancedPollInfo != null) {
            hasPollInfo = true
            hasPollData = true
        }
        val model = viewModel
        val data: Any?
        if (model != null) {
            // Example: with advanced poll info but a view model reporting no active poll,
            // hasPollData becomes false, so the regular poll goes through the loader path below.
            hasPollData = model.hasActivePoll()
            data = model.getPollData().value
        } else {
            data = null
        }
        if (hasPollData && data != null) {
            // With active poll data, the regular poll widget is loaded through the cache, and the
            // data is passed as its argument.
            RecyclableWidgetCache.load(R.id.vp7, ServiceLocator.getService(IRoomFunctionService::class.java)
                .getPollWidgetClass(), false, data)
        } else {
            val loader = widgetLoader
            val widgetClass = ServiceLocator.getService(IRoomFunctionService::class.java).getPollWidgetClass()
            if (widgetClass != null) {
                // Deferred poll classes load only when a LIVE_POLL_MESSAGE arrives.
                if (WidgetClassFilter.shouldDefer(widgetClass.simpleName)) {
                    val task: WidgetLoadTask = DeferredWidgetLoadTask(loader, R.id.vp7, widgetClass)
                    messageManager.addMessageListener(MessageType.LIVE_POLL_MESSAGE.intType, task::invoke)
                } else {
                    loader.manager.load(R.id.vp7, widgetClass)
                }
            } else {
                loader.manager.load(R.id.vp7, widgetClass)
            }
        }

        // Top polling widget
        val loader = widgetLoader
        val widgetClass = ServiceLocator.getService(IRoomFunctionService::class.java).getAdvancedPollWidgetClass()
        if (widgetClass != null) {
            // The top poll is deferred only when no advanced poll info exists; with info present
            // it loads at once.
            if (WidgetClassFilter.shouldDefer(widgetClass.simpleName) && !hasPollInfo) {
                val task: WidgetLoadTask = DeferredWidgetLoadTask(loader, R.id.voj, widgetClass)
                messageManager.addMessageListener(MessageType.LIVE_POLL_MESSAGE.intType, task::invoke)
                return
            }
            loader.manager.load(R.id.voj, widgetClass)
            return
        }
        loader.manager.load(R.id.voj, widgetClass)
    }

    override fun loadQuizWidget() {
        val room = creationVmLazy
        // The quiz widget is created only when the gate enables quizzes for this room's id; with
        // no room, nothing loads.
        if (room != null && quizGate.isEnabled(room.id)) {
            val widget = ActQuizWidget()
            quizWidget = widget
            RecyclableWidgetCache.load(widget)
        }
    }

    override fun loadSkylightWidget() {
        // When the skylight is hidden, an entrance-info event with false flags and empty strings
        // is posted on the global channel so listeners know there is no entrance, and no widget is
        // loaded.
        if (shouldHideSkylight()) {
            DataChannelGlobal.instance.post(TopLiveSkylightEntranceEvent::class.java,
                SkylightEntranceInfo(false, "", "", false))
            return
        }
        // Reuses a cached SkylightSwitchWidget when one exists, and otherwise builds a new one.
        val widget = RecyclableWidgetCache.getRecyclableWidgetFromCacheOrNew(
            SkylightSwitchWidget::class.java,
            null
        ) {
            SkylightSwitchWidget()
        } as SkylightSwitchWidget
        skylightSwitchWidget = widget
        RecyclableWidgetCache.load(R.id.wnf, widget)
        // Marks in the channel that the skylight widget has been loaded.
        dataChannel!!.store(SkylightWidgetLoadedChannel::class.java, true)
    }

    override fun fadeOut(duration: Long, callback: HideAnimationCallback) {
        val rootView = view
        // Example: at alpha 0.6 with a duration of 300, alpha falls linearly to 0 over 300 ms, and
        // HideAnimationListener passes the end to the callback.
        if (rootView != null && !hasPendingLayout) {
            // Fade the root view out
            val gradientAnimator = ObjectAnimator.ofFloat(rootView, View.ALPHA, rootView.alpha, 0.0f)
            gradientAnimator.duration = duration
            gradientAnimator.interpolator = LinearInterpolator()
            gradientAnimator.addListener(HideAnimationListener(this, callback))
            ViewUtils.startAnimator(gradientAnimator)
            return
        }
        // With no view or with a layout pending, the callback ends immediately and no animation
        // runs.
        callback.onEnd()
    }

    override fun registerElements() {
        val registry = elementRegistry
        val elementNames: Map<String, String> = ElementRegistry.elementNames
        // The four factories are registered under their string keys before super.registerElements
        // runs.
        registry.register("drawer_entrance", DrawerEntranceElementFactory(this))
        elementRegistry.register("service_plus_icon", ServicePlusIconElementFactory(this))
        elementRegistry.register("comment_detector", CommentDetectorElementFactory(this))
        elementRegistry.register("skylight_switch", SkylightSwitchElementFactory(this))
        super.registerElements()
    }

    override fun loadGameWidgets() {
        // Live-goal behavior is registered on every call, whether or not a game widget is loaded.
        ServiceLocator.getService(IGiftService::class.java).registerLiveGoalBehavior()
        // The game widget loads for game-link eligible channels or LIVE_STUDIO rooms; a null class
        // from the service is skipped.
        if (GameLinkEligibility.isEligible(dataChannel) || apiComponent == LiveMode.LIVE_STUDIO) {
            val clazz = ServiceLocator.getService(IGameService::class.java).getGameWidgetClass()
            if (clazz != null) {
                RecyclableWidgetCache.load(clazz)
            }
        }
    }

    override fun loadProgrammedLiveSticker() {
        // Stickers are skipped only when the screen is large and the host also reports a pad;
        // either check alone does not skip them.
        if (DeviceUtils.isLargeScreen(ResourceUtils.appContext) && ServiceLocator.getService(IHostPad::class.java).isPad()) {
            return
        }
        if (!ServiceLocator.getService(IProgrammedLiveService::class.java).isStickerEnabled()) {
            return
        }
        RecyclableWidgetCache.load(R.id.d_j,
            ServiceLocator.getService(IProgrammedLiveService::class.java).getStickerWidgetClass(), false)
    }

    override fun createInteractionContract(): InteractionContract {
        // Each call returns a new contract bound to this fragment.
        return PortraitInteractionContract(this)
    }
}
