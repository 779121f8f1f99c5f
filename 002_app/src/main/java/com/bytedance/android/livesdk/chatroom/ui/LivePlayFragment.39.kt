/*
 * Hosts the playback screen of one live room. It builds the enter-room request from either the
 * enter session or the enter config, and decides whether to show a warning tag and a mask layer
 * over the room. It also spreads visibility changes to the data channel, the drag layout, the end
 * fragments and the side panels. Methods share mutable fields such as roomId, dataChannel,
 * enterRoomConfig and preEnterCache. enterRoomConfig must be set before registerChannelListeners
 * or startEnterRoom runs, because both dereference it with !!. startEnterRoom fills preEnterCache,
 * and any later call returns early while that cache is non-null.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.text.TextUtils
import X.AbilityHost
import X.AdLogUtils
import X.AudioInterceptEvent
import X.BattleStateListener
import X.CacheType
import X.CommentCountListener
import X.DataChannelAware
import X.DebugConfig
import X.DelayedShowTask
import X.DragLayoutFinder
import X.EmptyExtras
import X.EncodedText
import X.EnterCallback
import X.EnterRoomRequestQueue
import X.EnterRoomSession
import X.EnterRoomUtils
import X.GiftSuccessListener
import X.HookCallBuilder
import X.HookConfig
import X.IBackgroundCallback
import X.InteractPanelController
import X.LayoutMonitorEvent
import X.LayoutStage
import X.LiveLog
import X.LivePlayCallback
import X.LivePlayer
import X.LiveRoomCallbacks
import X.LiveRoomState
import X.LiveSettingKeys
import X.LiveTabTracker
import X.Logger
import X.MaskLayerHost
import X.MaskLayerStatus
import X.MaskVisibilityChecker
import X.MessageManagerKey
import X.MessageType
import X.PipCloseCallback
import X.PipResumeCallback
import X.PlayTaskController
import X.PreAdjustPlayer
import X.PreEnterCache
import X.PrePullCache
import X.PrimaryCardHolder
import X.ProfileTabReporter
import X.RoomEventListener
import X.RoomInfoData
import X.RoomLifecycleListener
import X.RoomRequestCallback
import X.RoomScope
import X.RoomSession
import X.RoomStateCallbacks
import X.RoomViewCallbacks
import X.ScopeProvider
import X.ScreenHelper
import X.SecondaryCardHolder
import X.ServiceLocator
import X.Subscribe
import X.SurveyState
import X.ViewUtils
import com.bytedance.android.live.gift.SendGiftSuccessEvent
import com.bytedance.android.live.liveinteract.api.monitor.MultiGuestMonitorExternalEvent
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.publicscreen.api.event.CommentCountChangeEvent
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2
import com.bytedance.android.livesdk.chatroom.event.LiveRealTimeSurveyEvent
import com.bytedance.android.livesdk.dataChannel.GameBubblePreHasShownMsgs
import com.bytedance.android.livesdk.dataChannel.LiveFragmentVisibility
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.livesetting.MultiGuestLayoutMonitorSwitchSetting
import com.bytedance.android.livesdk.livesetting.watchlive.TtliveSwapMultiStreamDataSetting
import com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveTrimStreamDataExp
import com.bytedance.android.livesdk.model.MaskLayer
import com.bytedance.android.livesdk.model.WarningTag
import com.bytedance.android.livesdk.pip.PipVideoViewContainDialog
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.LiveMaskLayerWidget
import com.bytedance.android.livesdk.widget.LiveReportMaskWidget
import com.bytedance.android.livesdk.workaround.LiveFixScrollBlackExp
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager

/**
 * Implements many callback interfaces so room, player and background components can call back into
 * the same instance, which keeps the per-room state held in the fields below.
 */
class LivePlayFragment : BaseFragment(), IBackgroundCallback, DataChannelAware,
        LiveRoomCallbacks, RoomLifecycleListener, RoomEventListener, BattleStateListener,
        RoomStateCallbacks, LivePlayCallback, RoomViewCallbacks, AbilityHost, ScopeProvider {

    var pipDialog: PipVideoViewContainDialog? = null
    var animationHelper: PreAdjustPlayer? = null
    var dataChannel: DataChannel? = null
    var maskLayerWidget: LiveMaskLayerWidget? = null
    /**
     * roomId and userId are copied into the survey state, written to logs and joined as
     * "roomId_userId" to key layout monitor events.
     */
    var roomId: Long = 0
    var userId: Long = 0
    var liveMode: LiveMode? = null
    var enterTag: String? = null
    var enterSession: EnterRoomSession? = null
    var preEnterCache: PreEnterCache? = null
    var maskLayerHost: MaskLayerHost? = null
    var audienceEndFragment: LiveNewAudienceEndFragment? = null
    var audienceEndFragmentV2: LiveNewAudienceEndFragmentV2? = null
    var enterSessionId: String? = null
    /**
     * Set to true only after userLivePerception has shown the mask layer widget.
     */
    var isMaskLayerShown: Boolean = false
    var playerTag: String? = null
    var dismissHelper: SurveyState? = null
    var isPlayStarted: Boolean = false
    var interactPanelController: InteractPanelController? = null
    var roomScope: RoomScope? = null
    var roomSession: RoomSession? = null
    var enterRoomConfig: EnterRoomConfig? = null
    var auxPanelFirst: PrimaryCardHolder? = null
    var isBackgroundPlay: Boolean = false
    var auxPanelSecond: SecondaryCardHolder? = null
    /**
     * Only when this equals 1 does userLivePerception set the game bubble flag in the data
     * channel.
     */
    var uiMode: Int = 1
    var roomState: LiveRoomState = LiveRoomState.IDLE

    /**
     * Volatile because it may be written off the main thread; isPlayerReady reports it only while
     * PrePullCache is enabled.
     */
    @Volatile
    var playerReady: Boolean = false
    /**
     * Holds a room result and token that may be fetched before entering; startEnterRoom either
     * starts the fetch or takes the stored result once.
     */
    val enterRoomQueue = EnterRoomRequestQueue(RoomRequestCallback(this))

    /**
     * Volatile gate for hideBackgroundIfReady; while false, the first frame never hides the
     * background.
     */
    @Volatile
    var firstFrameArmed = true
    /**
     * Latches to true once the background has been hidden, so every later call to
     * hideBackgroundIfReady returns at once.
     */
    var backgroundHidden = false
    var selectedFlag = false
    /**
     * While true, hideBackgroundIfReady never hides the background, even after the first frame.
     */
    var backgroundLocked = false
    /**
     * Passed unchanged to MaskVisibilityChecker.shouldShow when deciding whether to show the mask
     * layer.
     */
    var maskCheckFlag = false
    var pendingTag: String? = null
    var startTime: Long = 0
    /**
     * Created from the current time in milliseconds the first time it is empty, then reused by
     * every later enter request.
     */
    var enterRoomToken: String? = null
    var isFirstFrameShown: Boolean = false
    var lastRoomId: Long? = null

    /**
     * Snapshots room, user and preview watch time into a fresh SurveyState, then subscribes to
     * gift and comment-count events. Needs enterRoomConfig to be non-null.
     */
    fun registerChannelListeners(channel: DataChannel) {
        dismissHelper =
            SurveyState().apply {
                roomId = this@LivePlayFragment.roomId
                userId = this@LivePlayFragment.userId
                startDismissTime = System.currentTimeMillis()
                previewWatchTime = enterRoomConfig!!.mRoomsData.previewWatchTime
            }
        Logger.d("SurveyFeatureCenter", "survey create $dismissHelper")

        // Posts a survey event with a fixed argument once listeners are set up, right after the
        // survey state is created.
        channel.post(LiveRealTimeSurveyEvent::class.java, 4)

        channel.observeEvent(
            this,
            SendGiftSuccessEvent::class.java,
            GiftSuccessListener(this, channel))

        // The stream-goal listener is registered only when the channel holds a message manager;
        // otherwise interactPanelController keeps its previous value.
        val iMessageManager: IMessageManager? =
            channel.get(MessageManagerKey::class.java) as IMessageManager?
        if (iMessageManager != null) {
            val interactPanelController = InteractPanelController(this, channel)
            this.interactPanelController = interactPanelController
            iMessageManager.addMessageListener(
                MessageType.STREAM_GOAL_SERVER_MESSAGE.intType,
                interactPanelController
            )
        }
        channel.observeEvent(
            this,
            CommentCountChangeEvent::class.java,
            CommentCountListener(this))
    }

    /**
     * Hides the background once, after the first frame, for non-audio rooms, provided
     * firstFrameArmed is true and backgroundLocked is false.
     */
    fun hideBackgroundIfReady() {
        if (backgroundHidden) {
            return
        }
        if (isFirstFrameShown && firstFrameArmed && liveMode != LiveMode.AUDIO && !backgroundLocked) {
            // With the scroll-black experiment off, the background is hidden regardless of
            // selection. With it on, the fragment must be selected or visible; otherwise the call
            // only logs and leaves backgroundHidden false, so a later call can still hide it.
            if (!LiveFixScrollBlackExp.isEnable) {
                backgroundHidden = true
                hideBackground("first frame")
            } else if (selectedFlag || getUserVisibleHint()) {
                backgroundHidden = true
                hideBackground("first frame when fragment is selected")
            } else {
                LiveLog.log("onPlayDisplayed", "do not  call hideBackground when current fragment is unselect")
            }
        }
    }

    /**
     * Builds a PreEnterCache from the enter session or config and executes it. Calling it again
     * while preEnterCache exists only reports leaving and returns.
     */
    fun startEnterRoom(enterTime: Long, enterCallback: EnterCallback) {
        // MethodIDManager.end is called only when begin returned true, on both the early and the
        // normal exit, so each begin is paired with one end.
        val beatsLock = MethodIDManager.begin(71744)
        if (preEnterCache != null) {
            // The early exit still reports leaving with "enter_api", just as the normal path does
            // at its end.
            reportLeaveRoom("enter_api")
            if (beatsLock) {
                MethodIDManager.end()
            }
            return
        }
        val enterRoomConfig = enterRoomConfig!!
        var enterFrom: String
        var enterType: String
        var enterLabel: String

        // enterFrom prefers the recommend value, then enterFromMerge joined with enterMethod by a
        // dash, else an empty string; for example, "homepage" and "click" give "homepage-click". A
        // session, when present, supplies all three values instead of the config.
        if (enterSession != null) {
            enterFrom = if (!TextUtils.isEmpty(enterSession!!.enterFromMergeRecommend)) {
                enterSession!!.enterFromMergeRecommend
            } else if (!TextUtils.isEmpty(enterSession!!.enterFromMerge)) {
                if (TextUtils.isEmpty(enterSession!!.enterMethod)) {
                    enterSession!!.enterFromMerge
                } else {
                    enterSession!!.enterFromMerge + "-" + enterSession!!.enterMethod
                }
            } else {
                ""
            }
            enterType = enterSession!!.enterType
            enterLabel = enterSession!!.roomLabels
        } else {
            enterType = enterRoomConfig.mRoomsData.enterType
            enterLabel = enterRoomConfig.mRoomsData.roomLabels

            enterFrom = if (!TextUtils.isEmpty(enterRoomConfig.mRoomsData.enterFromMergeRecommend)) {
                enterRoomConfig.mRoomsData.enterFromMergeRecommend
            } else if (!TextUtils.isEmpty(enterRoomConfig.mRoomsData.enterFromMerge)) {
                if (TextUtils.isEmpty(enterRoomConfig.mRoomsData.enterMethod)) {
                    enterRoomConfig.mRoomsData.enterFromMerge
                } else {
                    enterRoomConfig.mRoomsData.enterFromMerge + "-" + enterRoomConfig.mRoomsData.enterMethod
                }
            } else {
                ""
            }
        }

        // Starts from the share user id in the room data; it is replaced by the log data value
        // only for share deep links when the host setting asks for it.
        var streamId: String? = enterRoomConfig.mRoomsData.shareFromUserId
        val fromShareDeepLink: Boolean
        if (enterRoomConfig.mRoomsData.fromShareDeepLink &&
            ServiceLocator.getService(IHostSetting::class.java).useLogShareFromUserId()
        ) {
            streamId = enterRoomConfig.mLogData.shareFromUserId
            fromShareDeepLink = true
        } else {
            fromShareDeepLink = false
        }

        val enterSessionId = enterSessionId
        val liveReason = enterRoomConfig.mLogData.liveReason
        val jsonObject = AdLogUtils.toStringMap(
            AdLogUtils.buildLogParams(null, dataChannel, ""))
        val localEnterFrom: String = enterRoomConfig.mRoomsData.enterFromMerge
        val enterMethod: String = enterRoomConfig.mRoomsData.enterMethod
        val localParams = HashMap<String, String>()
        // Stored as the text "true" or "false".
        localParams["ecommerce_use_async_load"] = enterRoomConfig.mECData.isPrefetchPinEnabled.toString()+""
        val pageInTime = EnterRoomUtils.getPageInTime(enterRoomConfig)
        val isFresh = enterRoomConfig.mRoomsData.isFresh
        val actionType = enterRoomConfig.mRoomsData.actionType
        val wbcTag = enterRoomConfig.mRoomsData.wbcTag
        val streamType = enterRoomConfig.mRoomsData.streamType
        val enterTag = enterTag
        val multiMessageId: String = enterRoomConfig.mRoomsData.mentionMsgId
        val linkType = enterRoomConfig.mRoomsData.mgEnterType
        val linkerId = enterRoomConfig.mRoomsData.mgFromSourceUserId
        val matchType = enterRoomConfig.mRoomsData.multiGuestMatchType
        val displayedReposterUid = enterRoomConfig.mRoomsData.displayedReposterUid
        val displayedRepostNote = enterRoomConfig.mRoomsData.displayedRepostNote
        val mgLinkerSessionIid = enterRoomConfig.mRoomsData.mgLinkerSessionId


        val enterCache = PreEnterCache(
            enterCallback,
            enterTime,
            enterSessionId,
            enterType,
            enterLabel,
            enterFrom,
            liveReason,
            streamId,
            jsonObject,
            localEnterFrom,
            enterMethod,
            localParams,
            pageInTime,
            isFresh,
            actionType,
            wbcTag,
            streamType,
            fromShareDeepLink,
            enterTag,
            multiMessageId,
            linkType,
            linkerId,
            matchType,
            displayedReposterUid,
            displayedRepostNote,
            mgLinkerSessionIid
        )

        // Stored before the queue is checked, so any later call returns through the early exit.
        preEnterCache = enterCache
        val jw = enterRoomQueue
        // With no stored result, a fetch is started. Otherwise the stored room info and token are
        // handed over only if they were not consumed before, the room info is non-null and the
        // token is non-empty. The result is then marked consumed, so no later cache reuses it.
        if (!jw.hasResult()) {
            jw.fetch()
        } else {
            // A result fetched ahead of time is handed to the first request only
            val roomInfo: RoomInfoData? = jw.roomInfo
            val token: String? = jw.token
            if (!jw.consumed && roomInfo != null && !TextUtils.isEmpty(token)) {
                enterCache.pageSource = roomInfo
                enterCache.extraParams = token
                jw.consumed = true
            }
        }

        // Cleared once copied into the cache, so the tag goes with only one enter request.
        this.enterTag = null

        val referrer = enterRoomConfig.mLogData.fromPortalId
        // A portal id of zero or below is not copied into the cache.
        if (referrer > 0) {
            preEnterCache!!.portalId = referrer
        }

        // False when the mic room service is missing or reports no active mic room.
        val hasMicroRoom = run {
            val service =
                ServiceLocator.getService(IMicRoomService::class.java)
            service?.isMicRoomActive() == true
        }

        if (TextUtils.isEmpty(enterRoomToken)) {
            enterRoomToken = System.currentTimeMillis().toString() + ""
        }
        // Stream data trimming follows the experiment but is always turned off while a mic room is
        // active.
        val shouldTrimStreamData = LiveTrimStreamDataExp.isEnableTrim(enterRoomConfig) && !hasMicroRoom
        preEnterCache!!.execute(
            getEnterSource(),
            enterRoomToken,
            shouldTrimStreamData,
            false
        )

        reportLeaveRoom("enter_api")
        LiveLog.log(
            "LivePlayFragment",
            "startEnterRoom -> roomId=" + roomId + ", userId=" + userId
        )
        if (beatsLock) {
            MethodIDManager.end()
        }
    }

    /**
     * Shows the room's warning tag on the public screen, then decides whether to show the mask
     * layer. With a null room, it builds a temporary Room from the warning tag and mask layer in
     * the enter config.
     */
    fun userLivePerception(room: Room?, enterMethod: String?) {
        var currentRoom = room
        Logger.i("MaskLayerExt", "userLivePerception().\n enterMethod=" + enterMethod)
        if (room == null) {
            "onViewCreated".equals(enterMethod)
            // Without a room, build one from the warning tag and mask layer of the enter config
            val config = enterRoomConfig
            if (config != null && config.mRoomsData != null) {
                currentRoom = Room()
                val roomsData = config.mRoomsData
                val warningTag: WarningTag? = roomsData.warningTag
                if (warningTag != null) {
                    currentRoom.warningTag = warningTag
                }
                val maskLayer: MaskLayer? = roomsData.maskLayer
                if (maskLayer != null) {
                    currentRoom.maskLayer = maskLayer
                }
            }
        }
        if (currentRoom != null) {
            val warningTag: WarningTag? = currentRoom.warningTag
            if (warningTag != null && warningTag.text != null) {
                // Message type is 4 when tagSource is 1 and 3 otherwise, and any punishInfo
                // overrides both with 6. For example, tagSource 1 with punishInfo present gives 6.
                val source = if (warningTag.tagSource == 1) 4 else 3
                val messageType = if (warningTag.punishInfo != null) 6 else source
                ServiceLocator.getService(IPublicScreenService::class.java)
                    .showWarningTag(
                        roomId, warningTag.text, warningTag.duration, warningTag.punishInfo, messageType,
                        warningTag.style, warningTag.detailUrl, warningTag.iconType
                    )
                val channel = dataChannel
                // ORs bit 1 into the stored game bubble value, so bits already set stay set.
                if (channel != null && uiMode == 1) {
                    val shownMsgs = channel.get(GameBubblePreHasShownMsgs::class.java) as Int
                    dataChannel!!.put(GameBubblePreHasShownMsgs::class.java, shownMsgs or 1)
                }
            }
        }
        val currentRoomId = roomId
        // For a room already reported, only the mask state is updated to 2 and no mask layer is
        // shown.
        if (LiveReportMaskWidget.reportedRoomIds.contains(currentRoomId)) {
            updateMaskState(2)
        } else if (!mStatusDestroyed && !isDetached) {
            val checkFlag = maskCheckFlag
            val shouldShow = MaskVisibilityChecker.shouldShow(currentRoom, enterRoomConfig, checkFlag)
            val extras: Map<String, Any> = EmptyExtras.EMPTY
            if (shouldShow) {
                // Clears the shared dismissed flag before showing, so the new mask layer is not
                // treated as dismissed.
                MaskLayerStatus.dismissed = false
                val widget = maskLayerWidget
                // The first time, a widget is created and loaded into the layout. Later calls
                // reuse the widget and refresh it with the current room, host and config, but only
                // if it is still attached and not destroyed; show() runs in both cases.
                if (widget == null) {
                    maskLayerWidget = LiveMaskLayerWidget(
                        currentRoom, currentRoom!!.maskLayer, maskLayerHost, this, enterRoomConfig
                    )
                    getRecyclableWidgetManager().load(online.lihon.tiktok.R.id.amx, maskLayerWidget)
                } else {
                    val maskLayer: MaskLayer? = currentRoom!!.maskLayer
                    val host = maskLayerHost
                    val config = enterRoomConfig
                    if (!widget.isDestroyed && widget.hasAttached) {
                        widget.room = currentRoom
                        widget.maskLayer = maskLayer
                        widget.maskLayerHost = host
                        widget.callback = this
                        widget.enterRoomConfig = config
                        widget.refresh()
                    }
                }
                maskLayerWidget!!.show()
                isMaskLayerShown = true
                return
            }
        }
    }

    @Subscribe
    fun setLiveAudioControllerIntercept(event: AudioInterceptEvent) {
        Logger.d("LivePlayFragment", "setLiveAudioControllerIntercept: " + event.intercept)
        val nc = getRoomCallback()
        if (nc is LiveRoomFragment) {
            val c = nc.getCurrentFragment()
            if (c === this) {
                ServiceLocator.getService(IPullStreamService::class.java).getPlayerListener().audioController
                    .setIntercept(event.intercept)
            }
        }
    }

    /**
     * Spreads a visibility change to the end fragments, the data channel, the drag layout, play
     * tasks and side panels.
     */
    override fun setUserVisibleHint(isVisible: Boolean) {
        // A registered hook may consume the call or replace its argument
        val hookResult = HookCallBuilder()
            .intercept(
                10502,
                "com/bytedance/android/livesdk/chatroom/ui/LivePlayFragment",
                "setUserVisibleHint",
                this,
                arrayOf<Any?>(isVisible),
                "void",
                HookConfig(
                    false,
                    "(Z)V",
                    EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJpt48BsjtvbLZcIoRElUbyGVdPHrkgWpc2xqCbrBDd49SxxVe3uLKDonw==",
                        null
                    )
                )
            )
        // When the hook consumes the call, nothing below runs, not even super.setUserVisibleHint.
        if (hookResult.intercepted) return
        val args = hookResult.args
        // A non-null replacement argument from the hook takes the place of the passed value.
        var isVisible = if (args != null) {
            args[0]
                ?.let { it as Boolean } ?: isVisible
        } else {
            isVisible
        }

        // Compared before super updates the hint, so changed reflects the previous state.
        val changed = isVisible != getUserVisibleHint()
        super.setUserVisibleHint(isVisible)

        audienceEndFragment?.setUserVisibleHint(isVisible)

        audienceEndFragmentV2?.setUserVisibleHint(isVisible)

        // onVisible runs only on a switch to visible while the fragment is resumed; repeated true
        // calls do not trigger it.
        if (isResumed() && changed && getUserVisibleHint()) {
            onVisible()
        }

        // Without a data channel, the visibility is kept in isBackgroundPlay.
        val channel = dataChannel
        if (channel != null) {
            channel.put(LiveFragmentVisibility::class.java, isVisible)
        } else {
            isBackgroundPlay = isVisible
        }

        // Hiding resets BACKGROUND_TIME to 0 and marks the fragment invisible, then skips the
        // visible steps. Showing with a valid view first updates the drag layout, unless the live
        // has finished, and runs the play tasks. Showing before the view is valid posts a
        // DelayedShowTask to the UI handler instead.
        run visibility@{
            if (mStatusViewValid) {
                if (isVisible) {
                    if (roomState != LiveRoomState.LIVE_FINISHED) {
                        // Dragging is enabled only for a pad or portrait layout that is not
                        // playing a landscape stream.
                        DragLayoutFinder.update(
                            activity,
                            if (isPadOrPortraitLayout() && !isLandscapeStream()) true else false
                        )
                    }
                } else {
                    LiveSettingKeys.BACKGROUND_TIME.set(0L)
                    updateVisibleState(false)
                    return@visibility
                }
            } else {
                if (!isVisible) {
                    LiveSettingKeys.BACKGROUND_TIME.set(0L)
                    updateVisibleState(false)
                    return@visibility
                }
            }
            if (mStatusViewValid) {
                PlayTaskController.onFragmentVisible(this)
            } else {
                ViewUtils.post(uiHandler, DelayedShowTask(this))
            }
            updateVisibleState(true)
        }

        // Both side panels are told about every change, whether to visible or to hidden.
        val fp = this.auxPanelFirst
        if (fp != null) {
            fp.onVisibilityChanged(isVisible)
        }
        val sp = this.auxPanelSecond
        if (sp != null) {
            sp.onVisibilityChanged(isVisible)
        }
        if (isDeDupFeedFragment()) {
            LiveTabTracker.track(1, roomId)
        }
        // Profiling reports run only on visible calls while debug is enabled and reporting is on.
        if (!DebugConfig.isDebugDisabled() && DebugConfig.reportEnabled && isVisible) {
            ProfileTabReporter.report(javaClass)
        }
    }

    /**
     * Always false while PrePullCache is disabled, whatever playerReady holds.
     */
    override fun isPlayerReady(): Boolean {
        return if (PrePullCache.isEnabled()) {
            playerReady
        } else {
            false
        }
    }


    /**
     * Does nothing when no player is registered under playerTag.
     */
    override fun setStreamStatus(streamId: String?, enable: Boolean) {
        val livePlayer: LivePlayer? = ServiceLocator.getService(IPullStreamService::class.java).getPlayerListener().getPlayer(playerTag)
        if (livePlayer != null) {
            livePlayer.updateStreamOption(playerTag, streamId, enable)
        }
    }


    /**
     * In multi-stream mode, without the swap setting, landscape picks the main stream data and
     * portrait picks the sub-stream data. With the swap setting, the main stream is picked when
     * the screen orientation matches the stream's horizontal flag. For example, a portrait screen
     * with a non-horizontal main stream picks the main stream. Single-stream configs always apply
     * the main data.
     */
    fun selectStreamData(config: EnterRoomConfig) {
        val streamData = config.mStreamData
        if (streamData.isMultiStreamMode) {
            val isLandscape = ScreenHelper.isLandscape(context)
            if (!TtliveSwapMultiStreamDataSetting.value) {
                if (isLandscape) {
                    applyStreamData(config.mStreamData)
                } else {
                    applyStreamData(config.mSubStreamData)
                }
            } else {
                val locate = config.mStreamData.isHorizontalStream
                if (if (isLandscape) locate else !locate) {
                    applyStreamData(config.mStreamData)
                } else {
                    applyStreamData(config.mSubStreamData)
                }
            }
        } else {
            applyStreamData(streamData)
        }
    }

    /**
     * Acts only while the channel reports PIP active and a PIP dialog exists; otherwise it returns
     * false. Action 1 resumes through the dialog and returns false. Actions 2 to 8 close through
     * the dialog, and every action except 1 returns true.
     */
    fun handlePipAction(action: Int): Boolean {
        val channel = this.dataChannel
        if (channel != null && channel.get(PIPStatusData::class.java) as Boolean) {
            val dialog = this.pipDialog
            if (dialog != null) {
                if (action == 1) {
                    dialog.handleAction(action, PipResumeCallback(this))
                    return false
                }
                if (action == 2 || action == 3 || action == 4 || action == 5
                    || action == 8 || action == 6 || action == 7
                ) {
                    dialog.handleAction(action, PipCloseCallback(this))
                }
                return true
            }
        }
        return false
    }

    /**
     * Does nothing while the monitor switch is off. finishReason stays -1 unless the stage is
     * LAYOUT_RENDERED.
     */
    fun sendLayoutMonitorEvent(layoutStage: LayoutStage, isMultiLive: Boolean) {
        if (!MultiGuestLayoutMonitorSwitchSetting.isSwitch()) return

        var finishReason = -1
        if (layoutStage == LayoutStage.LAYOUT_RENDERED) {
            // For a rendered layout, the helper's scene is used first. If there is no helper, or
            // the scene is -1, a multi-guest scene falls back to 4.
            val helper = animationHelper
            if (helper != null) {
                finishReason = helper.getScene()
                if (finishReason == -1 && isMultiGuestScene()) {
                    finishReason = 4
                }
            } else if (isMultiGuestScene()) {
                finishReason = 4
            }
        }

        // Needs a non-null dataChannel; each event is keyed by roomId and userId, stamped with the
        // current time and tagged as a disk cache type.
        dataChannel!!.post(
            MultiGuestMonitorExternalEvent::class.java,
            LayoutMonitorEvent(
                "${roomId}_$userId", layoutStage, System.currentTimeMillis(), isMultiLive, CacheType.DISK,
                finishReason, ""
            )
        )
    }
}
