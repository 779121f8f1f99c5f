/*
 * Drives a live-room playback fragment: it sizes and loads a shared background image for
 * multi-guest layouts, keeps picture-in-picture actions in step with interaction state, and
 * chooses and shows promote cards, a report mask and a slide-up guide. It also records watch
 * duration when leaving and pushes logger and orientation state to the player and the data
 * channel. Most methods read fields set elsewhere, such as bottomBar, dataChannel, player,
 * enterRoomConfig and the room ids, and several dereference them with !!, so those fields must be
 * assigned before the matching calls. Widgets and panels are created lazily on first use and
 * reused on later calls.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AbilityHost2
import app.ui.AnimatedImageView
import app.ui.BattleStateListener
import app.ui.CardHolder2
import app.ui.CardHolder3
import app.ui.DataChannelAware
import app.ui.DraweeControllerFactory
import common.EnterRoomMetrics
import common.EnterRoomSession
import common.EnterRoomStats
import app.ui.FragmentHost3
import common.LayoutMonitorEvent
import app.ui.LivePlayCallback
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import common.LoadingViewTask
import app.ui.Logger13
import common.PictureInPictureHelper
import app.ui.PreAdjustPlayer
import common.ResourceUtils
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import common.RoomLoggerImpl
import common.RoomPlayer
import common.RoomSessionHandle
import common.RoomStateTask
import app.ui.RoomStatusChecker
import common.RoomTraceRegistry
import app.ui.ScopeProvider
import app.ui.ScrollCardContainer
import common.SeiInfo
import app.ui.ServiceLocator7
import common.SharedBgLevel
import common.SharedBgLoadListener
import common.StreamStateHolder
import app.ui.StringUtils5
import common.SurveyShownCallback
import app.ui.ThemeFlags2
import app.ui.ToastUtils
import common.VideoOrientationCallback
import app.ui.VideoViewParams
import common.ViewUtils
import app.ui.VisibilityEvent3
import common.WidgetFactory
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.LetsDanceBgEffectViewAttachChannel
import com.bytedance.android.live.room.DispatchRoomLoadEvent
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromote3PhotoWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteLynxWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteNewSinglePhotoWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteParentWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteSinglePhotoWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteTextWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteVideoWidget
import com.bytedance.android.livesdk.dataChannel.FullScreenSurveyShowing
import com.bytedance.android.livesdk.dataChannel.IsInteractingData
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSharebgFlickOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRtcRatioOptimize
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRtcRatioShareBackgroundTopRatio
import com.bytedance.android.livesdk.livesetting.watchlive.InsertRoomIntoFeedSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveClockDriftCalibrate
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.LiveReportMaskWidget
import com.bytedance.android.livesdk.widget.LiveSlideUpGuideWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatter
import java.lang.ref.WeakReference
import online.lihon.tiktok.R
import webcast.api.room.EncourageGoLiveCard

/**
 * Holds room, player and UI state in public JvmField fields so code outside Kotlin can read and
 * write them directly; the callbacks below react to room load, leave and swipe events.
 */
open class LivePlayFragment : BaseFragment(), LiveRoomCallbacks, RoomLifecycleListener, RoomEventListener,
    BattleStateListener, LiveRoomCallbacks2, LivePlayCallback, LiveRoomCallbacks3, FragmentHost3, ScopeProvider,
    AbilityHost2, DataChannelAware {
    @JvmField
    var preAdjustPlayerManager: PreAdjustPlayer? = null
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var liveRoomId: Long = 0L
    @JvmField
    var room: Room? = null
    @JvmField
    var userId: Long = 0L
    @JvmField
    var liveMode: LiveMode? = null
    @JvmField
    var extraParams: Map<String, String>? = null
    @JvmField
    var isFullScreenFlag = false
    @JvmField
    var targetOrientation = 0
    @JvmField
    var enterRoomSession: EnterRoomSession? = null
    @JvmField
    var player: RoomPlayer? = null
    @JvmField
    var bottomBar: AnimatedImageView? = null
    @JvmField
    var coverView: View? = null
    @JvmField
    var audienceEndFragment: LiveNewAudienceEndFragment? = null
    @JvmField
    var audienceEndFragmentV2: LiveNewAudienceEndFragmentV2? = null
    @JvmField
    var reportMaskWidget: LiveReportMaskWidget? = null
    @JvmField
    var recommendSwipeWidget: RecommendSwipeNewWidget? = null
    @JvmField
    var rootView: View? = null
    @JvmField
    var slideUpGuide: LiveSlideUpGuideWidget? = null
    @JvmField
    var enterRoomStats: EnterRoomStats? = null
    @JvmField
    var roomInitialized = false
    @JvmField
    var sessionHandle: RoomSessionHandle? = null
    @JvmField
    var listener: LiveRoomCallbacks2? = null
    @JvmField
    var enterRoomConfig: EnterRoomConfig? = null
    @JvmField
    var pipParamsBuilder: PictureInPictureParams.Builder? = null
    @JvmField
    var auxPanelFirst: CardHolder3? = null
    @JvmField
    var auxPanelSecond: CardHolder2? = null
    @JvmField
    var screenOrientation = 1
    /**
     * Holds a path that the background code compares with each new path before loading; it is
     * reset to "" whenever the background is hidden.
     */
    @JvmField
    var lastErrorMsg: String = ""
    @JvmField
    var pendingTag: String? = null
    /**
     * Computed once when the fragment is constructed, so changing either setting later has no
     * effect on this instance; it gates SEI forwarding to the pre-adjust player manager.
     */
    @JvmField
    val isLoadingOptEnabled = MultiGuestV3RoomLoadingOptSetting.isEnable() || MultiCohostRoomLoadingOptSetting.isEnable()
    @JvmField
    var lastRoomId: Long? = null
    /**
     * Backs isDestroying, which reports whether this runnable is in its destruction cycle.
     */
    @JvmField
    val exitRoomRunnable: LiveExitRoomRunnableScatter = LiveExitRoomRunnableScatter(this)
    @JvmField
    var displayListenerRegistered = false
    @JvmField
    val appLifecycleCallback: StreamStateHolder = StreamStateHolder(this)
    /**
     * Posted elsewhere; onLeaveRoom removes it from the UI handler so it cannot run after the room
     * is left.
     */
    @JvmField
    val roomStateTask: RoomStateTask = RoomStateTask(this)

    /**
     * Shows, resizes, loads or hides bottomBar as the shared background. Voice rooms always take
     * the hide-only branch at the end. Other rooms may resolve an empty path from the interact
     * service, then either show and load the image or hide the view.
     */
    fun refreshMultiGuestSharedBg(
        params: VideoViewParams?,
        imageFilePath: String?,
        useThumbnail: Boolean
    ) {
        var imageFilePath = imageFilePath
        Logger13.info(
            "shared_bg",
            "LivePlayFragment ${liveRoomId} ${useThumbnail} imageFilePath = ${imageFilePath} refreshMultiGuestSharedBg: params = $params shareAllBgIv:${bottomBar != null}"
        )
        // Without the background view there is nothing to show or hide, so even the voice-room
        // cleanup is skipped.
        if (bottomBar == null) {
            return
        }
        if (liveMode != LiveMode.LIVE_VOICE) {
            ServiceLocator7.getService(IRoomFunctionService::class.java).getRoomStatus()
            if (!RoomStatusChecker.isVoiceChatRoom(liveRoomId)) {
                // Starts as FULL_SET and drops to THUMBNAIL only when the path is resolved from
                // the low-resolution token; the level is passed to SharedBgLoadListener.
                var requestType = SharedBgLevel.FULL_SET
                // For example, room 42 and user 7 give the key "42_7", used for both the low- and
                // high-resolution lookups.
                val sharedBgKey = "${liveRoomId}_$userId"
                val lowResUri: String? = if (ThemeFlags2.isOptEnabled()) {
                    ServiceLocator7.getService(IInteractService::class.java)
                        .getLinkTokenFor(sharedBgKey, true)
                } else {
                    null
                }
                // A path is only resolved here when the caller passed none, the background is not
                // hidden, and both the flick option and optAhead are on. A caller-supplied path is
                // never replaced.
                if (params != null && !params.hideSharedBg && TextUtils.isEmpty(imageFilePath) && MultiGuestSharebgFlickOptSetting.isEnable() && ThemeFlags2.getConfig().optAhead) {
                    if (useThumbnail) {
                        requestType = SharedBgLevel.THUMBNAIL
                        // In thumbnail mode the path becomes the low-resolution token, which may
                        // itself be null or empty; the check at the next return handles that case.
                        imageFilePath = lowResUri
                    } else {
                        val highRes = ServiceLocator7.getService(IInteractService::class.java)
                            .getLinkTokenFor(sharedBgKey, false)
                        // If no high-resolution token exists yet, the code falls back to the
                        // thumbnail token and marks the request level as THUMBNAIL.
                        if (TextUtils.isEmpty(highRes)) {
                            requestType = SharedBgLevel.THUMBNAIL
                            imageFilePath = lowResUri
                        } else {
                            imageFilePath = highRes
                        }
                    }
                    // Reports that no background resource is ready at all; the method still goes
                    // on, and the empty path later leads to either an early return or a hide.
                    if (TextUtils.isEmpty(imageFilePath) && TextUtils.isEmpty(lowResUri)) {
                        sendLayoutMonitorEvent(LayoutMonitorEvent.SHARED_BG_RES_NOT_READY, false)
                    }
                }
                Logger13.info(
                    "shared_bg",
                    "LivePlayFragment $liveRoomId imageFilePath = $imageFilePath"
                )
                // A thumbnail request with nothing to show returns without hiding, so a background
                // already shown stays on screen.
                if (useThumbnail && TextUtils.isEmpty(imageFilePath)) {
                    return
                }
                if (params != null) {
                    if (!params.hideSharedBg && !TextUtils.isEmpty(imageFilePath)) {
                        Logger13.info(
                            "shared_bg",
                            "LivePlayFragment $liveRoomId refreshMultiGuestSharedBg show"
                        )
                        ViewUtils.setVisibility(bottomBar!!, View.VISIBLE)
                        val marginParam =
                            bottomBar!!.layoutParams as ViewGroup.MarginLayoutParams
                        val resultMargin: Int
                        val resultWidth: Int
                        val resultHeight: Int
                        val resultTopMargin: Int
                        // With the SEI ratio option the height comes from the width at a 12:5
                        // ratio and the view is raised above params.top. For example, width 300
                        // gives height 720, and with a top ratio of 0.5 and top 400 the top margin
                        // is 400 - 720 * 0.333 = 160.
                        if (LinkMicRtcRatioOptimize.getValueFromSEI() > 0) {
                            resultMargin = params.left
                            resultWidth = params.width
                            if (resultWidth > 0) {
                                resultHeight = (resultWidth * 12.0f / 5.0f).toInt()
                                resultTopMargin =
                                    (params.top - resultHeight * (LinkMicRtcRatioShareBackgroundTopRatio.value * 8.0 / 12.0)).toInt()
                            } else {
                                // A zero or negative width cannot give a height, so the caller's
                                // height is used and the top margin is 0.
                                resultHeight = params.height
                                resultTopMargin = 0
                            }
                            Logger13.info(
                                "shared_bg",
                                "refreshMultiGuestSharedBg | show, enable rtc ratio opt: topMargin = $resultTopMargin"
                            )
                        } else {
                            // Without the option the view is 1.5 times the slot height, anchored
                            // at the slot's own top. For example, height 200 gives 300.
                            resultHeight = params.height * 3 / 2
                            resultWidth = params.width
                            resultMargin = params.left
                            resultTopMargin = params.top
                            Logger13.info(
                                "shared_bg",
                                "refreshMultiGuestSharedBg | show, disable rtc ratio opt: topMargin = $resultTopMargin"
                            )
                        }
                        marginParam.leftMargin = resultMargin
                        marginParam.topMargin = resultTopMargin
                        marginParam.width = resultWidth
                        marginParam.height = resultHeight
                        ViewUtils.setLayoutParams(bottomBar!!, marginParam)
                        // Skips the layout-only update when lastErrorMsg and the new path pass
                        // isFuzzyMatch but not isStrictlySubstring. This return also skips the
                        // data-channel call after the load block.
                        if (ThemeFlags2.isOptEnabled() && bottomBar!!.controller != null && !TextUtils.isEmpty(lastErrorMsg)
                            && isFuzzyMatch(lastErrorMsg, imageFilePath) && !isStrictlySubstring(lastErrorMsg, imageFilePath)
                        ) {
                            Logger13.debug(
                                "shared_bg",
                                "LivePlayFragment $liveRoomId refreshMultiGuestSharedBg return as shareAllBgIvLoadingUrl is the same"
                            )
                            return
                        }
                        // return@loadImage leaves only this block, so the data-channel call below
                        // still runs when the same-image check skips the load.
                        run loadImage@{
                            if (!TextUtils.isEmpty(imageFilePath)) {
                                try {
                                    // The view tag under R.id.lv9 holds the path of the image
                                    // currently requested; hiding resets it to "", so the next
                                    // load after a hide never counts as the same image.
                                    val tag = bottomBar!!.getTag(R.id.lv9)
                                    val existingUrl = tag as? String
                                    if (MultiGuestSharebgFlickOptSetting.isEnable() && ThemeFlags2.getConfig().optSameImage && !TextUtils.isEmpty(
                                            existingUrl
                                        ) && isFuzzyMatch(existingUrl, imageFilePath) && !isStrictlySubstring(
                                            existingUrl,
                                            imageFilePath
                                        )
                                    ) {
                                        Logger13.debug(
                                            "shared_bg",
                                            "LivePlayFragment $liveRoomId refreshMultiGuestSharedBg image is the same, return"
                                        )
                                        return@loadImage
                                    }
                                } catch (_: Throwable) {
                                }
                                // A low-resolution placeholder is only used when its token is
                                // non-empty and differs from the chosen path, ignoring case. In
                                // thumbnail mode the path equals lowResUri, so only one request is
                                // built.
                                val hasLowResFallback =
                                    !TextUtils.isEmpty(lowResUri) && !lowResUri!!.equals(imageFilePath, ignoreCase = true)
                                // Both requests use the computed width and height, so the decoded
                                // image matches the view's new layout size.
                                val highResRequest =
                                    buildLocalImageRequest(resultWidth, resultHeight, imageFilePath)
                                Logger13.debug(
                                    "shared_bg",
                                    "LivePlayFragment $liveRoomId loadSharedBg highRes=${imageFilePath} lowRes=${if (hasLowResFallback) lowResUri else null}"
                                )
                                val controller = if (hasLowResFallback) {
                                    DraweeControllerFactory.newBuilder().apply {
                                        lowResImageRequest = buildLocalImageRequest(resultWidth, resultHeight, lowResUri)
                                        imageRequest = highResRequest
                                        oldController = bottomBar!!.controller
                                        controllerListener = SharedBgLoadListener(this@LivePlayFragment, imageFilePath, requestType)
                                    }.build()
                                } else {
                                    DraweeControllerFactory.newBuilder().apply {
                                        imageRequest = highResRequest
                                        oldController = bottomBar!!.controller
                                        controllerListener = SharedBgLoadListener(this@LivePlayFragment, imageFilePath, requestType)
                                    }.build()
                                }
                                bottomBar!!.controller = controller
                            }
                        }
                        // Passes coverView, wrapped in a WeakReference, to dataChannel.k00 under
                        // LetsDanceBgEffectViewAttachChannel on every shown path that reaches
                        // here. dataChannel must be non-null at this point.
                        dataChannel!!.k00(
                            LetsDanceBgEffectViewAttachChannel::class.java,
                            WeakReference(coverView)
                        )
                        return
                    }
                }
                // Without a hide request a non-empty path keeps the current background.
                if ((params == null || !params.hideSharedBg) && !TextUtils.isEmpty(imageFilePath)) {
                    return
                }
                // Reached when params asks to hide the background or when no path could be
                // resolved.
                Logger13.info(
                    "shared_bg",
                    "LivePlayFragment $liveRoomId refreshMultiGuestSharedBg | hide"
                )
                // Clearing lastErrorMsg and the tag ensures the next show cannot be skipped by
                // either same-path check.
                lastErrorMsg = ""
                ViewUtils.setVisibility(bottomBar!!, View.GONE)
                bottomBar!!.controller = null
                bottomBar!!.setTag(R.id.lv9, "")
                val hierarchy = bottomBar!!.hierarchy
                if (hierarchy != null) {
                    hierarchy.resetImage(null, 1)
                    return
                }
                return
            }
        }
        // Reached for LIVE_VOICE mode or a voice chat room. Such rooms never show this view, and
        // any earlier state is dropped only if the view is not already GONE.
        Logger13.info(
            "shared_bg",
            "LivePlayFragment $liveRoomId refreshMultiGuestSharedBg | skip for voice chat, unify to iv_shared_bg"
        )
        if (bottomBar!!.visibility != View.GONE) {
            lastErrorMsg = ""
            ViewUtils.setVisibility(bottomBar!!, View.GONE)
            bottomBar!!.controller = null
        }
    }

    /**
     * Shows the purchase toast only when the enter scene is exactly "purchased". enterRoomConfig
     * must be non-null or this call throws.
     */
    fun showPurchasedToast() {
        if (StringUtils5.areEqual(enterRoomConfig!!.mRoomsData.enterScene, "purchased")) {
            ToastUtils.showToast(activity, getString(R.string.xri))
        }
    }

    /**
     * Requires API 26 and enabled picture-in-picture; on older devices or with PiP off the call
     * does nothing.
     */
    fun updatePipActions(iconRes: Int, controlType: Int, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= 26 && PictureInPictureHelper.isPipEnabled()) {
            // The builder is created once and kept, so later calls replace the actions on the same
            // builder.
            if (pipParamsBuilder == null) {
                pipParamsBuilder = PictureInPictureParams.Builder()
            }
            val actions = ArrayList<RemoteAction>()
            val intent = Intent("media_control").putExtra("control_type", controlType)
            // requestCode keeps separate pending intents apart when several controls use the same
            // "media_control" action. FLAG_IMMUTABLE stops receivers from changing the
            // control_type extra.
            val broadcast = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)
            val dc = dataChannel
            // The action is added only when a data channel exists and its IsInteractingData value
            // is false; otherwise an empty list is set, which removes any earlier PiP button.
            if (dc != null && !(dc.Rk0(IsInteractingData::class.java) as Boolean)) {
                actions.add(RemoteAction(Icon.createWithResource(context, iconRes), "", "", broadcast))
            }
            pipParamsBuilder!!.setActions(actions)
            // Without an activity the new actions stay only in the builder until a later call
            // applies them.
            if (activity != null) {
                activity!!.setPictureInPictureParams(pipParamsBuilder!!.build())
            }
        }
    }

    /**
     * Shows a promote card in the first aux panel unless feed insertion is enabled or either panel
     * is already occupied. After showing, it subscribes to survey and orientation changes on the
     * data channel.
     */
    fun showEncourageGoLiveCard(container: ScrollCardContainer, context: Context, card: EncourageGoLiveCard) {
        if (InsertRoomIntoFeedSetting.enable()) {
            return
        }
        val panel1 = auxPanelFirst
        if (panel1 != null && panel1.currentWidget != null) {
            return
        }
        val panel2 = auxPanelSecond
        if (panel2 != null && panel2.isShowing) {
            return
        }
        if (panel1 == null) {
            // The panel is created before the style is checked, so it exists even when an
            // unsupported style returns below.
            auxPanelFirst = CardHolder3(context, container as ViewGroup)
        }
        // Styles below 101 are native cards, 101..199 fall back to Lynx, 200 and above are not shown.
        val widget: LivePromoteParentWidget = if (card.isLynxCard) {
            LivePromoteLynxWidget(card)
        } else {
            val style = card.style
            // Only styles 0 to 4 map to native widgets; any other value below 101, including a
            // negative one, returns without showing anything. For example, style 3 gives the video
            // widget, style 7 shows nothing, and style 150 uses Lynx.
            if (101 > style) {
                when (style) {
                    0 -> LivePromote3PhotoWidget(card)
                    1 -> LivePromoteTextWidget(card)
                    2 -> LivePromoteSinglePhotoWidget(card)
                    3 -> LivePromoteVideoWidget(card)
                    4 -> LivePromoteNewSinglePhotoWidget(card)
                    else -> return
                }
            } else if (style >= 200) {
                return
            } else {
                LivePromoteLynxWidget(card)
            }
        }
        showPromoteCardWidget(container, widget, auxPanelFirst)
        val dc = dataChannel
        if (dc != null) {
            // Both observers are registered with this fragment as owner and get the container, so
            // they can act on the shown card when a full-screen survey or a video orientation
            // change is reported.
            dc.u53(this, FullScreenSurveyShowing::class.java, SurveyShownCallback(this, container))
            dataChannel!!.u53(this, VideoOrientationChangeChannel::class.java, VideoOrientationCallback(this, container))
        }
    }

    /**
     * Marks the current trace's enter type as "1" for a first entry and "2" otherwise. Nothing
     * happens when there is no session key, trace or detail.
     */
    fun updateEnterRoomFlag(isFirst: Boolean) {
        val key = roomSessionKey()
        val flag = if (isFirst) "1" else "2"
        if (key != null && key.length != 0) {
            val trace = RoomTraceRegistry.traces.get(key)
            if (trace != null) {
                val detail = trace.detail
                if (detail != null) {
                    detail.enterType = flag
                }
            }
        }
    }

    /**
     * The first call creates the mask with the current room, player and type and loads it into the
     * R.id.amx container.
     */
    fun showReportMask(maskType: Int) {
        val widget = reportMaskWidget
        if (widget == null) {
            reportMaskWidget = LiveReportMaskWidget(room, player, maskType)
            widgetManager().load(R.id.amx, reportMaskWidget)
        } else {
            val currentRoom = room
            val currentPlayer = player
            // A destroyed or detached widget is not updated and keeps its old room, player and
            // type, yet show() is still called on it below.
            if (!widget.isDestroyed && widget.hasAttached) {
                widget.room = currentRoom
                widget.player = currentPlayer
                widget.maskType = maskType
                widget.refresh()
            }
        }
        reportMaskWidget!!.show()
    }

    /**
     * SEI with empty content is ignored. The update only happens while the room-loading option
     * captured at construction is enabled.
     */
    fun updateSeiToMultiGuestV3PreAdjustPlayerManager(sei: SeiInfo) {
        if (isLoadingOptEnabled) {
            if (TextUtils.isEmpty(sei.content)) {
                return
            }
            var manager = preAdjustPlayerManager
            if (manager == null) {
                // When the field is unset, a manager is obtained for this call; if none is
                // available the SEI is dropped and a debug line is logged.
                manager = obtainPreAdjustPlayerManager()
                if (manager == null) {
                    Logger13.debug(
                        "1VNExperienceV1",
                        "LivePlayFragment_updateSeiToMultiGuestV3PreAdjustPlayerManager return multiGuestV3PreAdjustPlayerManager is null"
                    )
                    return
                }
            }
            Logger13.debug("shared_bg", "updateSeiToMultiGuestV3PreAdjustPlayerManager")
            manager.updateSei(sei)
        }
    }

    final override fun isDestroying(): Boolean {
        return exitRoomRunnable.isInDestructionCycle()
    }

    /**
     * The load event is only dispatched while an audience end fragment, old or V2, exists.
     */
    final override fun onRoomLoadFinished() {
        val dc = dataChannel
        if (dc != null && (audienceEndFragment != null || audienceEndFragmentV2 != null)) {
            dc.y53(DispatchRoomLoadEvent::class.java)
        }
        val panel2 = auxPanelSecond
        // The loading-view task is posted on the root view only when the second panel has no
        // pending card; without a root view nothing is posted.
        if (panel2 == null || !panel2.hasPendingCard()) {
            val root = rootView
            if (root != null) {
                HandlerHook.viewPost(root, LoadingViewTask(this))
            }
        }
    }

    /**
     * Stores the watched duration for the session's room in EnterRoomMetrics, then cancels
     * roomStateTask.
     */
    final override fun onLeaveRoom() {
        val session = enterRoomSession
        if (session != null) {
            val elapsed = SystemClock.elapsedRealtime() - session.startElapsedRealtime
            // Drift between the wall clock and the monotonic clock since entering the room
            val eventGap = System.currentTimeMillis() - session.startTimeMillis - elapsed
            val currentTimeMillis = System.currentTimeMillis()
            SystemClock.elapsedRealtime()
            val resumeTime = session.resumeTimeMillis
            // Counts from the later of the resume time (or the start time if there was no resume)
            // and the last active time, then removes paused time. For example, with start
            // 1,000,000, no resume, last active 1,000,500, paused 200 and now 1,060,000, the
            // duration is 59,300 ms.
            val computedDuration = currentTimeMillis - Math.max(
                if (resumeTime <= 0L) session.startTimeMillis else resumeTime,
                session.lastActiveTimeMillis
            ) - session.pausedDurationMillis
            // Calibration only applies when enabled and the drift is at least 5 ms. In the example
            // a drift of 10 ms gives 59,290; a drift of 3 ms leaves 59,300.
            val effectiveDuration =
                if (LiveClockDriftCalibrate.enable() && Math.abs(eventGap) >= 5L) computedDuration - eventGap else computedDuration
            val roomId = session.roomId
            EnterRoomMetrics.lastWatchDuration = Pair(roomId, effectiveDuration)
        }
        uiHandler.removeCallbacks(roomStateTask)
    }

    /**
     * Forwards the swipe offset to the recommend swipe widget if it exists; otherwise the offset
     * is dropped.
     */
    final override fun onSwipeOffset(offset: Float) {
        val swipeWidget = recommendSwipeWidget
        if (swipeWidget != null) {
            swipeWidget.swipeOffset = offset
        }
    }

    /**
     * Gives the player the enter-room session first, even when it has no logger. The logger, when
     * present, must be a RoomLoggerImpl, or the cast throws.
     */
    fun syncLoggerState() {
        val p = player ?: return
        val logger = p.logger
        val session = enterRoomSession
        if (session != null) {
            p.setLiveRoomLogger(session)
        }
        if (logger == null) {
            return
        }
        val params = extraParams
        val instance = logger as RoomLoggerImpl
        instance.logExtras = params
        val stats = enterRoomStats
        instance.roomStats = stats
        if (stats != null) {
            val startTime = stats.startTime
            // A start time of -1 means none was recorded, so neither start timestamp is logged in
            // that case.
            if (startTime != -1L) {
                instance.logTimestamp(startTime, "start")
                instance.logTimestamp(stats.startRealTime, "start_real")
            }
        }
    }

    /**
     * Acts only when screenOrientation is 1 and the channel already holds an orientation event.
     */
    fun syncVideoOrientation() {
        val dc = dataChannel
        if (dc != null && screenOrientation == 1) {
            val current = dc.Rk0(VideoOrientationChangeChannel::class.java) as VisibilityEvent3?
            if (current != null) {
                val orientation = targetOrientation
                // A new event carrying isFullScreenFlag and targetOrientation is sent only when
                // the orientation differs, so repeated calls with the same target send nothing.
                if (current.orientation != orientation) {
                    dataChannel!!.k00(
                        VideoOrientationChangeChannel::class.java,
                        VisibilityEvent3(isFullScreenFlag, orientation)
                    )
                }
            }
        }
    }

    /**
     * The guide widget is taken from the widget cache or newly built, and loaded into R.id.nwd
     * only on the first call; later calls reuse it.
     */
    fun showSlideUpGuide(text: String?) {
        if (slideUpGuide == null) {
            val manager = widgetManager()
            slideUpGuide = manager.getRecyclableWidgetFromCacheOrNew(
                LiveSlideUpGuideWidget::class.java, null, WidgetFactory()
            ) as LiveSlideUpGuideWidget
            manager.load(R.id.nwd, slideUpGuide)
        }
        val widget = slideUpGuide!!
        widget.guideText = text
        val guideTextView: TextView? = widget.guideTextView
        if (guideTextView != null) {
            // A null text falls back to the default string resource on the view, while guideText
            // keeps the null.
            guideTextView.text = text ?: ResourceUtils.getString(R.string.ig7)
        }
        val styledTextView = widget.guideTextView
        // The text and icon are set to alpha 0 before the image plays and the widget is shown, so
        // each call starts them fully transparent.
        if (styledTextView != null) {
            ViewUtils.setTextViewAlpha(styledTextView, 0.0f)
        }
        val guideIcon = widget.guideIcon
        if (guideIcon != null) {
            ViewUtils.setImageViewAlpha(guideIcon, 0.0f)
        }
        val guideImage = widget.guideImage
        if (guideImage != null) {
            guideImage.play()
        }
        slideUpGuide!!.show()
    }
}
