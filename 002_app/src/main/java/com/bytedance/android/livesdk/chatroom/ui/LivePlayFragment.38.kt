/*
 * Hosts one live room page: it holds the room, player, widgets and exit state, drives the
 * recommend-swipe overlay while the user drags the room pager, and decides how leaving the room is
 * carried out. onSwipeProgress creates one of two recommend widgets on the first drag, choosing by
 * an experiment flag, then on every call pushes the drag values into that widget and lays out its
 * views. exitRoomInternal logs the exit, finishes the activity when picture-in-picture is on, and
 * otherwise chooses a smooth or plain exit through the room callback's exit handler. resume undoes
 * background playback by resuming interaction components and releasing message dispatch.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.content.Context
import android.os.BaseBundle
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import X.AbilityHost
import X.AbilityLoadListener
import X.ActivityApi
import X.ActivityProxy
import X.AudienceInteractionWidget
import X.CreativeToolHelper
import X.CreativeToolSwitch
import X.CrossRoomCache
import X.EnterRoomSession
import X.ExitHandlerImpl
import X.ExitReason
import X.ExitRoomTracker
import X.ExitSource
import X.FirstEnterRoomIdGetter
import X.GameLiveHelper
import X.ImmersiveVideoController
import X.InteractionComponent
import X.InteractionComponentRegistry
import X.LiveDetailViewPager
import X.LiveLog
import X.LivePlayer
import X.LiveRoomCallback
import X.LiveRoomPage
import X.LogUtils
import X.OutlineClipHelper
import X.PageLifecycleHost
import X.PageScopeHost
import X.PlayStateTracker
import X.PlayerEventHandler
import X.ResourceUtils
import X.RoomEventListener
import X.RoomEventRunnable
import X.RoomExitCallback
import X.RoomFragmentHost
import X.RoomInfoObserver
import X.RoomMonitor
import X.RoomPlayCallback
import X.RoomResumeCallback
import X.RoomStateListener
import X.RoomStatusObserver
import X.RoomSwipeCallback
import X.RoomSwitchState
import X.ScreenRecordController
import X.ScreenRecordScene
import X.ServiceManager
import X.SlideGuideManager
import X.SlideGuideSwitch
import X.SmoothExitRunnable
import X.StreamTranslationSwitchState
import X.StringBuilderUtils
import X.SwipeNewWidgetCreator
import X.SwipeOptWidgetCreator
import X.ViewHelper
import X.ViewUtils
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.viewmodule.CloseWidget
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.dataChannel.StreamTranslationSwitchData
import com.bytedance.android.livesdk.livesetting.performance.LiveFollowToRecommendWidgetOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.LiveCadSmoothExitSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveCaptionRecordSetting
import com.bytedance.android.livesdk.livesetting.watchlive.RecommendEndAtFollowingSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.LiveAgeRestrictedWidget
import com.bytedance.android.livesdk.widget.LiveReportMaskWidget
import com.bytedance.android.livesdk.widget.LiveSlideUpGuideWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.deeplink.DeepLinkData
import com.bytedance.android.message.IMessageService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.ss.ugc.live.sdk.message.MessageFeatureControl

/**
 * Implements many room, swipe, exit and lifecycle callbacks for the container. The two recommend
 * swipe widgets below start null and are only created on demand inside onSwipeProgress.
 */
open class LivePlayFragment : BaseFragment(), LiveRoomPage, RoomSwipeCallback, RoomExitCallback, RoomStateListener, RoomEventListener, AbilityHost, RoomPlayCallback, LiveRoomCallback, RoomResumeCallback, PageLifecycleHost, PageScopeHost {
    var audienceInteractionWidget: AudienceInteractionWidget? = null

    /**
     * Read in exitRoomInternal for PIPStatusData; when null, picture-in-picture is treated as off.
     */
    var dataChannel: DataChannel? = null

    var roomInfoObserver: RoomInfoObserver? = null

    var roomStatusObserver: RoomStatusObserver? = null

    var playerEventHandler: PlayerEventHandler? = null

    /**
     * Compared with the first-enter room id from the intent or arguments when deciding on a smooth
     * exit; also logged on exit.
     */
    var roomId: Long = 0

    var room: Room? = null

    var enterTime: Long = 0

    /**
     * Handed to the non-experiment swipe widget as its background URLs when that widget is
     * created.
     */
    var bgUrls: List<String>? = null

    var streamUrl: String? = null

    var isInited: Boolean = false

    var isStreamStarted: Boolean = false

    var pageSource: String? = null

    var enterTag: String? = null

    var extraParams: Map<String, String>? = null

    var backgroundDecided: Boolean = false

    var deepLinkData: DeepLinkData? = null

    var recommendPending: Boolean = false

    var isLowLatency: Boolean = false

    var currentAudioLiveType: Int = 0

    var pendingCount: Int = 0

    var enterRoomSession: EnterRoomSession? = null

    /**
     * Only its isPlaying state is read here, as one condition for a smooth exit; when null, the
     * smooth exit is ruled out.
     */
    var player: LivePlayer? = null

    var contentView: View? = null

    /**
     * Dereferenced without a null check when side views are enabled on the non-experiment swipe
     * widget, so it must be set before swiping starts.
     */
    var contentLayout: ConstraintLayout? = null

    /**
     * Drives the exit animation and the pause flag that resume clears; when null, both the
     * animation and the component resume are skipped.
     */
    var interactionFragment: AbsAudienceInteractionFragment? = null

    var closeWidget: CloseWidget? = null

    var ageRestrictedWidget: LiveAgeRestrictedWidget? = null

    var reportMaskWidget: LiveReportMaskWidget? = null

    /**
     * Experiment-path widget; stays null until the first swipe finds a context and its container
     * view, then is reused for every later swipe.
     */
    var recommendSwipeOptWidget: RecommendSwipeOptWidget? = null

    /**
     * Non-experiment widget, created lazily like the one above; everything after its creation in
     * onSwipeProgress assumes it is non-null.
     */
    var recommendSwipeWidget: RecommendSwipeNewWidget? = null

    /**
     * Must contain the widget container view, or onSwipeProgress returns without creating a
     * widget; the lookup is then retried on the next call.
     */
    var rootView: View? = null

    /**
     * Guide widget moved by updateSlideOffset; a null value simply skips that update.
     */
    var slideUpGuide: LiveSlideUpGuideWidget? = null

    var lifecycleObserver: LifecycleObserver? = null

    var crossRoomCache: CrossRoomCache? = null

    var isResumedFromPip: Boolean = false

    var roomMonitor: RoomMonitor? = null

    var listener: RoomEventListener? = null

    var enterRoomConfig: EnterRoomConfig? = null

    var roomFragmentHost: RoomFragmentHost? = null

    val roomSwitchState: RoomSwitchState = RoomSwitchState()

    var startTime: Long = 0L

    var lastUrl: String = ""

    var isPIP: Boolean = false

    var isFinishing: Boolean = false

    var screenOrientation: Int = 1

    val immersiveController: ImmersiveVideoController = ImmersiveVideoController(this)

    var dataChannelSyncCount: Int = 0

    @Volatile
    var destroyed: Boolean = false

    var hasEntered: Boolean = false

    var isStarted: Boolean = false

    var lastResumeTime: Long = 0L

    var fullyHidden: Boolean = false

    var isIncreasingReported: Boolean = false

    /**
     * Reset to 0 at the end of every exitRoomInternal call, whichever exit path is taken.
     */
    var exitCount: Int = 0

    /**
     * Gate for resume: resume does nothing unless this is true, and clears it before resuming
     * anything.
     */
    var isPlayingBg: Boolean = false

    /**
     * Only written on the plain, non-smooth exit path of exitRoomInternal.
     */
    var exitReason: ExitReason? = null

    var lastRoomId: Long? = null

    val playStateTracker: PlayStateTracker

    var isRoomReady: Boolean = false

    val screenRecordController: ScreenRecordController

    /**
     * Called for each swipe frame. It returns early unless indicators are allowed and the
     * recommend setting equals 3. Later calls reuse the widget built on the first call, so only
     * the per-frame values change.
     */
    final override fun onSwipeProgress(progress: Float, scale: Float, reverse: Boolean, direction: Int, isEdge: Boolean, translation: Float, pager: LiveDetailViewPager) {
        if (LiveFollowToRecommendWidgetOptExp.removeAllIndicators()) {
            return
        }
        if (RecommendEndAtFollowingSetting.value.enableShowRecommend != 3) {
            return
        }
        // Experiment path: loads the opt widget into its container and forwards each frame to
        // updateSwipe; none of the layout code further down runs for it.
        if (LiveFollowToRecommendWidgetOptExp.getInExp()) {
            if (recommendSwipeOptWidget == null) {
                // With no context or no container view, the field stays null and nothing is shown
                // for this frame.
                if (getContext() == null) {
                    return
                }
                if (rootView == null || (rootView!!.findViewById<View>(2131380273)) == null) {
                    return
                }
                val manager: RecyclableWidgetManager = getWidgetManager()
                // The widget manager may return a recycled instance from its cache instead of
                // building a new one with the creator.
                val tempWidget = manager.getRecyclableWidgetFromCacheOrNew(RecommendSwipeOptWidget::class.java, null, SwipeOptWidgetCreator())
                recommendSwipeOptWidget = tempWidget as RecommendSwipeOptWidget?
                manager.load(2131380273, recommendSwipeOptWidget, false)

                recommendSwipeOptWidget!!.contentView = contentView
                recommendSwipeOptWidget!!.viewPager = pager
                // A full-slide widget lets the pager slide by a ratio of 1.0 with the flag set;
                // otherwise the ratio is capped at 0.99 with the flag cleared.
                if (recommendSwipeOptWidget!!.enableFullSlide) {
                    pager.setSlideRatio(1.0f, true)
                } else {
                    pager.setSlideRatio(0.99f, false)
                }
                recommendSwipeOptWidget!!.initViews()
            }
            // Runs on every frame, including the creating one, so the first frame is drawn right
            // away.
            recommendSwipeOptWidget!!.updateSwipe(direction, progress, translation, reverse, isEdge)

            recommendSwipeOptWidget!!.show()
            return
        }

        // Default path: this widget takes the raw frame values and the layout below is done here,
        // frame by frame.
        if (recommendSwipeWidget == null) {
            if (getContext() == null) {
                return
            }
            if (rootView == null || rootView!!.findViewById<View>(online.lihon.tiktok.R.id.nex) == null) {
                return
            }
            val manager: RecyclableWidgetManager = getWidgetManager()
            val tempWidget = manager.getRecyclableWidgetFromCacheOrNew(RecommendSwipeNewWidget::class.java, null, SwipeNewWidgetCreator())
            recommendSwipeWidget = tempWidget as RecommendSwipeNewWidget?
            if (GameLiveHelper.isGameLive(enterRoomConfig)) {
                recommendSwipeWidget!!.gameTagName = if (enterRoomConfig == null || enterRoomConfig!!.mRoomsData == null || enterRoomConfig!!.mRoomsData.gameLiveExtra == null) {
                    null
                } else {
                    enterRoomConfig!!.mRoomsData.gameLiveExtra["tag_name"]
                }
            }
            manager.load(online.lihon.tiktok.R.id.nex, recommendSwipeWidget)
            recommendSwipeWidget!!.contentView = contentView
            recommendSwipeWidget!!.backgroundUrls = bgUrls
            recommendSwipeWidget!!.viewPager = pager
            pager.setSlideRatio(0.99f, false)
            // Side views are only looked up when the widget enables them; contentLayout is
            // force-unwrapped here.
            if (recommendSwipeWidget!!.isSideViewEnabled()) {
                recommendSwipeWidget!!.wideSideView = contentLayout!!.findViewById<View>(online.lihon.tiktok.R.id.n8p)
                recommendSwipeWidget!!.narrowSideView = contentLayout!!.findViewById<View>(online.lihon.tiktok.R.id.unl)
            }
            // The fragment's own root view, which the non-edge branch shifts vertically.
            recommendSwipeWidget!!.fragmentView = view
        }

        // While swiping back, the progress is reported to the page currently shown in the parent room fragment.
        val fragment = if (!reverse && parentFragment is LiveRoomFragment) {
            (parentFragment as LiveRoomFragment).getCurrentRoomPage()
        } else {
            null
        }
        // From here the frame values are copied into the widget, and its views are laid out from
        // those copies rather than from the parameters.
        val widget = recommendSwipeWidget!!
        widget.progress = progress
        widget.reverse = reverse
        widget.scale = scale
        widget.direction = direction
        widget.isEdge = isEdge
        widget.translation = translation
        // A reverse swipe always leaves fragment null, so playFragment is this fragment; a forward
        // swipe uses the parent's current page only if it is a LivePlayFragment.
        widget.playFragment = if (fragment is LivePlayFragment) fragment else this
        // Drops any delayed work still queued on the widget's handler, so posts from earlier
        // frames do not run after this frame's layout.
        val handler = widget.handler
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
        }
        // The container height is re-cached when it is unset (≤0) or has changed. verticalGap is
        // half the height lost to scaling, e.g. a screen height of 2000 and scale 0.9 give 2000 *
        // 0.1 / 2 = 100.
        if (widget.guideLayout != null) {
            val cachedHeight = widget.cachedHeight
            if (cachedHeight <= 0 || cachedHeight != widget.getContainerHeight()) {
                widget.cachedHeight = widget.getContainerHeight()
            }
            widget.verticalGap = ResourceUtils.getScreenHeight() * (1 - widget.scale) / 2F
        }
        // A scale of zero or below skips all layout for the frame, though the callbacks and show
        // below still run.
        if (widget.guideLayout != null && !(widget.scale <= 0F)) {
            val widgetContentView = widget.contentView
            // 8dp is truncated to whole pixels before scaling, e.g. 24px at scale 0.5 gives a
            // corner radius of 12.
            val radius = ResourceUtils.dp2px(8F).toInt() * widget.scale
            if (widgetContentView != null) {
                OutlineClipHelper.clipRoundCorner(radius.toInt(), widgetContentView)
            }
            // Edge drag: guides, hints and the swipe container are hidden, and the content itself
            // is scaled and shifted with the drag.
            if (widget.isEdge) {
                ViewUtils.setVisibility(View.GONE, widget.getReverseGuideView())
                ViewUtils.setVisibility(View.GONE, widget.getForwardGuideView())
                ViewUtils.setContainerVisibility(widget.getSwipeContainer(), View.GONE)

                if (widget.isSideViewEnabled()) {
                    ViewHelper.resetView(widget.wideSideView)
                    ViewHelper.resetView(widget.narrowSideView)
                }
                if (widget.contentView != null) {
                    ViewUtils.setScaleX(widget.contentView!!, widget.scale)
                }
                if (widget.contentView != null) {
                    ViewUtils.setScaleY(widget.contentView!!, widget.scale)
                }
                if (widget.isSideViewEnabled() && widget.contentView != null) {
                    // Half the width lost to scaling. For a content width of 1080 and scaleX 0.9
                    // this gives 54, so the wide side view is 108 wide, the narrow one 54 wide,
                    // and the narrow one moves -27.
                    val scrollOffset = (widget.getContentWidth() * (1 - widget.contentView!!.scaleX) / 2F).toInt()
                    if (widget.narrowSideView != null) {
                        ViewUtils.setTranslationX(widget.narrowSideView!!, -scrollOffset / 2F)
                    }
                    var params: ViewGroup.LayoutParams
                    if (widget.wideSideView != null) {
                        params = widget.wideSideView!!.layoutParams
                        params.width = scrollOffset * 2
                        ViewUtils.setLayoutParams(widget.wideSideView!!, params)
                    }
                    if (widget.narrowSideView != null) {
                        params = widget.narrowSideView!!.layoutParams
                        params.width = scrollOffset
                        ViewUtils.setLayoutParams(widget.narrowSideView!!, params)
                    }

                    if (widget.wideSideView != null) {
                        ViewUtils.setTranslationY(widget.wideSideView!!, widget.translation)
                    }
                    if (widget.wideSideView != null) {
                        ViewUtils.setScaleY(widget.wideSideView!!, widget.scale)
                    }

                    if (widget.narrowSideView != null) {
                        ViewUtils.setTranslationY(widget.narrowSideView!!, widget.translation)
                    }
                    if (widget.narrowSideView != null) {
                        ViewUtils.setScaleY(widget.narrowSideView!!, widget.scale)
                    }
                }

                // On edge drags the pager's slide ratio follows the raw progress, without the
                // flag.
                if (widget.viewPager != null) {
                    widget.viewPager!!.setSlideRatio(widget.progress, false)
                }

                if (widget.contentView != null) {
                    ViewUtils.setTranslationY(widget.contentView!!, widget.translation)
                }

                ViewUtils.setViewVisibility(View.GONE, widget.reverseHintView)
                ViewUtils.setViewVisibility(View.GONE, widget.forwardHintView)
            } else {
                // Non-edge drag: paging is re-allowed and the views reset first; the trigger check
                // below may lock paging again in the same frame.
                if (widget.viewPager != null) {
                    widget.viewPager!!.setIsCanChangePage(true)
                }

                widget.resetViews()

                // Vibrate once when the swipe crosses the trigger point and lock paging until it is released.
                if (widget.progress >= widget.triggerProgress && widget.vibrateEnabled) {
                    // The vibrator lookup and cast sit inside the try, so a failure is only
                    // logged; hasVibrated is still set when there is no context, so no vibration
                    // is retried.
                    try {
                        if (!widget.hasVibrated) {
                            val context = widget.getContext()
                            if (context != null) {
                                (ViewUtils.getSystemService(context, Context.VIBRATOR_SERVICE) as Vibrator).vibrate(100L)
                            }
                            widget.hasVibrated = true
                        }
                        if (widget.viewPager != null) {
                            widget.viewPager!!.setIsCanChangePage(false)
                        }
                    } catch (e: Exception) {
                        LogUtils.handleException(e)
                    }
                } else if (widget.progress < widget.triggerProgress - 0.1) {
                    widget.hasVibrated = false
                }

                // A translation of exactly zero counts as the negative direction.
                widget.directionSign = if (widget.translation > 0.0F) 1.0f else -1.0f
                // Reverse shows the reverse guide and hint and adds hintOffset to the page shift;
                // forward shows the forward ones and subtracts it.
                if (widget.reverse) {
                    ViewUtils.setVisibility(View.VISIBLE, widget.getReverseGuideView())
                    ViewUtils.setVisibility(View.GONE, widget.getForwardGuideView())
                    ViewUtils.setViewVisibility(View.VISIBLE, widget.reverseHintView)
                    ViewUtils.setViewVisibility(View.GONE, widget.forwardHintView)

                    if (widget.fragmentView != null) {
                        // E.g. translation 300, verticalGap 100, sign 1 and hintOffset 20 move the
                        // fragment view to 420.
                        ViewUtils.setTranslationY(widget.fragmentView!!, widget.translation + widget.verticalGap * widget.directionSign + widget.hintOffset)
                    }
                } else {
                    ViewUtils.setVisibility(View.GONE, widget.getReverseGuideView())
                    ViewUtils.setVisibility(View.VISIBLE, widget.getForwardGuideView())
                    ViewUtils.setViewVisibility(View.GONE, widget.reverseHintView)
                    ViewUtils.setViewVisibility(View.VISIBLE, widget.forwardHintView)

                    if (widget.fragmentView != null) {
                        ViewUtils.setTranslationY(widget.fragmentView!!, widget.translation + widget.verticalGap * widget.directionSign - widget.hintOffset)
                    }
                }
                widget.setGuideVisible(true)

                ViewUtils.setContainerVisibility(widget.getSwipeContainer(), View.VISIBLE)
                val swipeContainer = widget.getSwipeContainer()
                // Uses the same truncate-then-scale radius as the content view.
                val containerRadius = ResourceUtils.dp2px(8F).toInt() * widget.scale
                if (swipeContainer != null) {
                    OutlineClipHelper.clipRoundCorner(containerRadius.toInt(), swipeContainer)
                }

                // Fade the widget out once the swipe passes the trigger point.
                if (widget.progress >= widget.triggerProgress - 0.1F) {
                    // Alpha is 1 - (progress - trigger + 0.1) * 10, floored at 0. With a trigger
                    // of 0.5, progress 0.45 gives 0.5, and anything from 0.5 up gives 0.
                    val widgetView = widget.view
                    if (widgetView != null) {
                        ViewUtils.setAlpha(widgetView, Math.max(0F, 1F - (widget.progress - widget.triggerProgress + 0.1F) * 10F))
                    }
                } else {
                    val widgetView = widget.view
                    if (widgetView != null) {
                        ViewUtils.setAlpha(widgetView, 1F)
                    }
                }

            }

            // Direction callbacks fire only for non-edge drags. They run even when guideLayout was
            // null and the layout was skipped.
            if (!widget.isEdge) {
                if (widget.reverse) {
                    widget.onReverseSwipe()
                } else {
                    widget.onForwardSwipe()
                }
            }
        }
        // The widget is shown on every frame, whether or not anything was laid out.
        recommendSwipeWidget!!.show()
    }

    /**
     * No exit source is passed, so nothing is sent to the exit tracker; -1 means no type.
     */
    fun exitRoomWithReason(exitReason: ExitReason?) {
        exitRoomInternal(null, exitReason, -1)
    }

    /**
     * Posts a RoomEventRunnable holding the event values to uiHandler after the given delay.
     */
    fun postRoomEvent(eventType: Int, delay: Int, eventId: Long, eventData: String?, eventFlag: Boolean) {
        ViewUtils.postDelayed(delay, uiHandler, RoomEventRunnable(this, eventId, eventFlag, eventType, eventData))
    }

    /**
     * Does nothing while the slide guide switch is disabled. Otherwise it shifts the fragment's
     * root view by offset and the guide widget by guideOffset.
     */
    fun updateSlideOffset(offset: Float, guideOffset: Float) {
        val widget = this.slideUpGuide
        val view = getView()
        if (!SlideGuideSwitch.disabled) {
            val guideManager = SlideGuideManager.INSTANCE
            if (view != null) {
                ViewUtils.setTranslationY(view, offset)
            }
            widget?.updateOffset(guideOffset)
        }
    }

    /**
     * Leaves the stream-translation scene alone when the room disables screen recording or caption
     * recording is on. Otherwise a status of 1 enables the scene and any other status disables it,
     * while a missing switch state changes nothing.
     */
    fun updateScreenRecordState(room: Room) {
        if (room.disableScreenRecord) {
            return
        }
        if (LiveCaptionRecordSetting.getValue()) {
            return
        }
        val switchState = DataChannelGlobal.instance.get(StreamTranslationSwitchData::class.java) as StreamTranslationSwitchState?
        if (switchState != null) {
            val enabled = switchState.status == 1L
            screenRecordController.updateScene(ScreenRecordScene.STREAM_TRANSLATION, enabled)
        }
    }

    final override fun registerAbilityLoadListener(abilityLoadListener: AbilityLoadListener) {

    }

    /**
     * Returns to foreground playback. Components are resumed only if the interaction fragment was
     * paused, but message dispatch is released whenever the background flag was set.
     */
    final override fun resume() {
        if (!isPlayingBg) {
            return
        }
        LogUtils.info("debug-test", "livePlayFragment resume")
        isPlayingBg = false
        val fragment = interactionFragment
        if (fragment != null && fragment.isPaused) {
            fragment.isPaused = false
            // The registry is cast to a HashSet, so components are resumed in no fixed order.
            for (component in InteractionComponentRegistry.components as HashSet<InteractionComponent>) {
                component.resume()
            }
        }
        val featureControl: MessageFeatureControl? = ServiceManager.getService(IMessageService::class.java).featureControl()
        if (featureControl != null) {
            LogUtils.info("debug-test", "Message resume")
            featureControl.releaseMessageDispatch()
        }
    }

    /**
     * The room fragment is kept under its host interface.
     */
    final override fun setRoomFragment(fragment: LiveRoomFragment?) {
        this.roomFragmentHost = fragment
    }

    /**
     * Logs the exit only when a source is given, with type -1 meaning no type. It then picks one
     * of three outcomes: finishing the activity, a smooth exit or a plain exit.
     */
    fun exitRoomInternal(from: ExitSource?, exitReason: ExitReason?, type: Int) {
        if (null != from) {
            if (type == -1) {
                ExitRoomTracker.logExit(enterRoomConfig, from, "exit_room_container", null)
            } else {
                ExitRoomTracker.logExit(enterRoomConfig, from, "exit_room_container", type)
            }
        }
        LiveLog.i("RoomListener", StringBuilderUtils.release(StringBuilderUtils.obtain().append("exit exitRoom:").append(roomId)))
        val channel = dataChannel
        // In picture-in-picture the activity is finished directly and the exit handler is never
        // called.
        if (channel != null && channel.get(PIPStatusData::class.java) as Boolean) {
            finishActivity(activity)
        } else if (getRoomCallback().getExitHandler() != null) {
            val exitHandler = getRoomCallback().getExitHandler()
            val smoothExit: Boolean
            // Both branches compute the same six conditions; they differ only in where the
            // first-enter id and the swipe-feed flag are read from.
            if (CreativeToolSwitch.isEnabled()) {
                val creativeTool: IHostCreativeTool? = CreativeToolHelper.hostCreativeTool
                val enteredRoomId: Long? = if (CreativeToolSwitch.isEnabled()) {
                    // Prefers the arguments of the fragment found by the helper; without arguments
                    // it asks the activity through the proxy, and without an activity the id is
                    // null and becomes 0.
                    val fragment = CreativeToolHelper.findArgumentsFragment(this)
                    val arguments: BaseBundle? = fragment?.arguments
                    if (arguments != null) {
                        arguments.getLong("intent_first_enter_room_id", 0L)
                    } else {
                        val hostActivity = activity
                        if (hostActivity == null) {
                            null
                        } else {
                            ActivityProxy.call(hostActivity, ActivityApi.GET_INTENT, FirstEnterRoomIdGetter(this))
                        }
                    }
                } else {
                    activity?.intent?.getLongExtra("intent_first_enter_room_id", 0L)
                }
                val firstEnterRoomId = enteredRoomId ?: 0L
                // A default id of 0 never counts as the first-entered room, so a room id of 0
                // cannot trigger a smooth exit.
                val isFirstEnterRoom = firstEnterRoomId == roomId && firstEnterRoomId != 0L
                val currentPlayer = player
                val audioPlaying = currentPlayer != null && currentPlayer.isPlaying()
                val isClickOrSwipeExit = exitReason == ExitReason.CLICK || exitReason == ExitReason.DRAW
                val canReplay = (exitHandler as ExitHandlerImpl).canSmoothExit()
                val isExitAndSwipeFeed = true == CreativeToolHelper.getArgument(this, "intent_exit_and_swipe_feed", false)
                // All six conditions must hold. For example, an exit reason other than CLICK or
                // DRAW always gives a plain exit.
                smoothExit = LiveCadSmoothExitSetting.enable()
                        && audioPlaying
                        && isClickOrSwipeExit
                        && canReplay
                        && isFirstEnterRoom
                        && !isExitAndSwipeFeed
            } else {
                val hostActivity = activity
                // A missing activity, intent or exit handler rules out the smooth exit.
                if (hostActivity == null || hostActivity.intent == null || exitHandler == null) {
                    smoothExit = false
                } else {
                    val intent = hostActivity.intent
                    val firstEnterRoomId = intent.getLongExtra("intent_first_enter_room_id", 0L)
                    val isFirstEnterRoom = firstEnterRoomId == roomId && firstEnterRoomId != 0L
                    val currentPlayer = player
                    val audioPlaying = currentPlayer != null && currentPlayer.isPlaying()
                    val isClickOrSwipeExit = exitReason == ExitReason.CLICK || exitReason == ExitReason.DRAW
                    val canReplay = (exitHandler as ExitHandlerImpl).canSmoothExit()
                    val isExitAndSwipeFeed = intent.getBooleanExtra("intent_exit_and_swipe_feed", false)
                    smoothExit = LiveCadSmoothExitSetting.enable()
                            && audioPlaying
                            && isClickOrSwipeExit
                            && canReplay
                            && isFirstEnterRoom
                            && !isExitAndSwipeFeed
                }
            }
            val exitDuration = LiveCadSmoothExitSetting.getRoomExitDuration()
            if (smoothExit) {
                val fragment = interactionFragment
                // Animates only with a positive duration and an attached interaction view that can
                // play the animation; the exit is then handed to a SmoothExitRunnable given to the
                // animation, not run here.
                if (exitDuration > 0L && fragment != null && fragment.view != null && interactionFragment!!.canPlayExitAnimation()) {
                    interactionFragment!!.playExitAnimation(exitDuration, SmoothExitRunnable(this, exitReason))
                } else {
                    // Without the animation, the smooth flag is stored as an argument, and
                    // onExitRoom is told the exit is smooth before the handler exits.
                    CreativeToolHelper.putArgumentFlag(this, "intent_smooth_exit_room")
                    onExitRoom(exitReason, true)
                    (exitHandler as ExitHandlerImpl).exitRoom(exitReason)
                }
            } else {
                // Plain exit: the reason is kept on the fragment, and onExitRoom is told the exit
                // is not smooth before the handler exits.
                this.exitReason = exitReason
                onExitRoom(exitReason, false)
                (getRoomCallback().getExitHandler() as ExitHandlerImpl).exitRoom(exitReason)
            }
        }
        // Runs after every path, including picture-in-picture and the case with no handler.
        exitCount = 0
    }
}
