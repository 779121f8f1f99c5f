/*
 * Runs the portrait audience's interaction layer. It loads interaction widgets into fixed
 * containers through widgetCache or widgetLoader. It fans each incoming SEI message out to those
 * widgets, to a gesture overlay, to board reporting and to a countdown presenter. State shared
 * across methods is the room object creationVmLazy, the data channel buildFlag and the widget
 * fields, which the load methods fill and onReceiveSei reads. onCreate registers channel observers
 * and event-bus subscriptions, and the subscriptions are kept in lifecycleTracker.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import app.ui.AnimatedImageView
import app.ui.AudienceInteractionBinder
import app.ui.BattleData
import app.ui.BoardSessionState
import app.ui.CommonUtils
import app.ui.DisposableBag
import app.ui.EnterRoomConfigFactory
import app.ui.EventBus
import app.ui.HelperHolder
import app.ui.LinkMicLogBase
import app.ui.LinkMicLogger
import app.ui.LinkStatusEvent
import app.ui.LinkStatusEventHandler
import app.ui.LiveDetectFlags
import app.ui.LiveFrameHelper
import app.ui.LiveStreamCountDownKey
import app.ui.Logger
import app.ui.LongClickCallback
import app.ui.MagicGestureHelper
import app.ui.MainHandler
import app.ui.NinePatchUtils
import app.ui.PkPosition
import app.ui.QueueBoardModel
import app.ui.ResourceUtils
import app.ui.RoomStateEvent
import app.ui.RoomStateEventHandler
import app.ui.ShouldSkipInfeedKey
import app.ui.StartupTimer
import app.ui.StringBuilderUtils
import app.ui.SwitchDefinitionCallback
import app.ui.ViewBinder
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.WidgetLoadOptions
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.effect.KaraokeRecyclableWidget
import com.bytedance.android.live.liveinteract.api.BaseLinkControlWidget
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget
import com.bytedance.android.live.liveinteract.voicechat.api.AbsVoiceChatControlWidget
import com.bytedance.android.live.programmedlive.IProgrammedLiveService
import com.bytedance.android.livesdk.chatroom.viewmodule.FullVideoButtonWidget
import com.bytedance.android.livesdk.comp.api.game.linkmic.AbsGameLinkControlWidget
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.dataChannel.AudienceShowSwitchDefinitionEvent
import com.bytedance.android.livesdk.dataChannel.ChangeLoadingViewPosition
import com.bytedance.android.livesdk.dataChannel.LiveSeiUpdateChannel
import com.bytedance.android.livesdk.dataChannel.PublicScreenLongClickEvent
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorAdvancePushStreamSwitchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostBgColorAudienceTopSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBoardsAudienceReportSettings
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSetting
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePreloadInteractionLayerSetting
import com.bytedance.android.livesdk.quiz.ActQuizWidget
import com.bytedance.android.livesdk.watch.aicoach.AiCoachAudienceNpcWidget
import com.bytedance.android.livesdk.widget.LiveDetectInfoView
import com.bytedance.android.livesdk.widget.LiveSubscribeMaskWidget
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import online.lihon.tiktok.R
import org.json.JSONException
import org.json.JSONObject

class PortraitAudienceInteractionFragment : AbsAudienceInteractionFragment() {
    var linkControlWidget: BaseLinkControlWidget? = null
    var voiceChatControlWidget: AbsVoiceChatControlWidget? = null
    var gameLinkControlWidget: AbsGameLinkControlWidget? = null
    var fullVideoButtonWidget: FullVideoButtonWidget? = null
    /**
     * Not set anywhere in this class; the widget fields below are read as optional collaborators,
     * and each use is skipped while its field is null.
     */
    var interactionHelper: AnimatedImageView? = null
    /**
     * Countdown presenter; onReceiveSei shows and binds it when the count-down SEI flag is 1 and
     * hides it otherwise.
     */
    var bottomPresenter: AnimatedImageView? = null
    /**
     * Created once, lazily, by updateLiveDetect and then reused; later calls only refresh its
     * args.
     */
    var detectInfoView: LiveDetectInfoView? = null
    var subscribeMaskWidget: LiveSubscribeMaskWidget? = null
    var contentView: View? = null
    /**
     * onReceiveSei casts this to MagicGestureHelper to drive the gesture overlay from SEI data.
     */
    var animationController: HelperHolder? = null
    var karaokeWidget: KaraokeRecyclableWidget? = null
    var aiCoachNpcWidget: AiCoachAudienceNpcWidget? = null
    var enabled = true
    /**
     * Holds the event-bus subscriptions made in onCreate so they share one container.
     */
    val lifecycleTracker = DisposableBag()
    var quizWidget: ActQuizWidget? = null
    /**
     * Overwritten with the latest SEI payload on each onReceiveSei call, before any widget sees
     * it.
     */
    var gestureHelper: BattleData? = null
    /**
     * Only created in onCreate on tablet devices, so it stays null on phones.
     */
    var layoutHelper: StartupTimer? = null

    /**
     * Shows or hides the live-detect debug panel. It does nothing unless both the room and
     * contentView exist and the host reports at least one of offline, in-house, regression-test or
     * local-test mode.
     */
    override fun updateLiveDetect() {
        val view = contentView
        if (creationVmLazy != null && view != null) {
            // The four negated checks are joined by AND, so the early return happens only when
            // every test mode is off.
            if (!ServiceLocator.getService(IHostAppContext::class.java).isOffline()
                && !ServiceLocator.getService(IHostAppContext::class.java).isLiveInhouse()
                && !ServiceLocator.getService(IHostAppContext::class.java).isRegressionTest()
                && !ServiceLocator.getService(IHostAppContext::class.java).isLocalTest()
            ) {
                return
            }
            // The flag is nullable and a null value takes the hide branch, the same as false.
            val showDetect = LiveDetectFlags.showDetectInfo
            if (showDetect != null && showDetect) {
                // When the placeholder optimisation is on, container visibility is left untouched
                // here in both branches.
                if (!WidgetPlaceholderOptV2Setting.enableLiveDetectOpt()) {
                    val container = view.findViewById<View>(R.id.live_detect_container)
                    if (container != null) {
                        ViewUtils.applyVisibility(View.VISIBLE, container)
                    }
                }
                if (detectInfoView == null) {
                    val infoView = LiveDetectInfoView()
                    detectInfoView = infoView
                    widgetCache.load(R.id.live_detect_container, infoView)
                }
                // Runs on every call, even when the view already existed, so the panel always
                // points at the current room.
                detectInfoView?.args = arrayOf<Any>(creationVmLazy)
                return
            }
            if (!WidgetPlaceholderOptV2Setting.enableLiveDetectOpt()) {
                val container = view.findViewById<View>(R.id.live_detect_container)
                if (container != null) {
                    ViewUtils.applyVisibility(View.GONE, container)
                }
            }
        }
    }

    /**
     * Handles one SEI message in a fixed order: logging and super first, then the quiz, which may
     * consume the message. After that come the link and voice widgets, the gesture overlay, board
     * reporting, karaoke, the AI coach, the battle check and the countdown, and finally the
     * channel dispatch.
     */
    override fun onReceiveSei(seiData: BattleData) {
        LinkMicLogger.getInstance()
        LinkMicLogBase.log("link_mic_sync", seiData.seiData)
        super.onReceiveSei(seiData)
        gestureHelper = seiData
        val quiz = quizWidget
        // If the quiz widget reports it handled the payload, the method returns here, and no later
        // handler, including the final LiveSeiUpdateChannel dispatch, sees this message.
        if (quiz != null && quiz.handleSei(seiData.seiData)) {
            return
        }
        voiceChatControlWidget?.onSeiReceived(seiData)
        val widget = linkControlWidget
        if (widget != null) {
            (widget as LinkControlWidget).onSeiReceived(seiData)
        }
        gameLinkControlWidget?.bindGameLinkData(seiData)
        val controller = animationController
        if (controller != null) {
            val helper = controller as MagicGestureHelper
            // Everything in the gesture block is inside a catch-all, so a parsing or layout
            // failure only skips the overlay update and the remaining handlers still run.
            try {
                run gesture@{
                    // Uses the pre-parsed board struct when present; otherwise it parses the raw
                    // SEI text as JSON with the same status logic.
                    val struct = seiData.seiBoardsData
                    if (struct != null) {
                        val gestureSei = struct.magicGestureActivitySei
                        if (gestureSei != null) {
                            val status = gestureSei.status
                            // Status 1 with the helper enabled shows the overlay. Any other case
                            // removes the view. A non-1 status also marks the helper stopped and
                            // leaves the block early.
                            if (status == 1 && !helper.disabled) {
                                helper.prepare()
                                helper.actionSchema = gestureSei.actionSchema
                                helper.show(
                                    gestureSei.pointX,
                                    gestureSei.pointY,
                                    gestureSei.radiusX,
                                    gestureSei.radiusY,
                                    gestureSei.animDuration
                                )
                            } else {
                                ViewUtils.removeChild(helper.gestureView, helper.container)
                                if (status != 1) {
                                    helper.wasStopped = true
                                    return@gesture
                                }
                            }
                            // Reached after a show, or when status is 1 but the helper is
                            // disabled; if a stop was recorded earlier, a false gesture state is
                            // broadcast once and the flag is cleared.
                            if (helper.wasStopped) {
                                MagicGestureHelper.notifyGestureState(false)
                            }
                            helper.wasStopped = false
                        }
                    } else {
                        val raw = seiData.seiData
                        val text = raw ?: ""
                        val gestureJson = JSONObject(text).optJSONObject("magic_gesture_activity_sei")
                        if (gestureJson != null) {
                            val status = gestureJson.optInt("status", 0)
                            if (status == 1 && !helper.disabled) {
                                helper.prepare()
                                val pointX = gestureJson.optDouble("point_x", 0.0)
                                val pointY = gestureJson.optDouble("point_y", 0.0)
                                val radiusX = gestureJson.optDouble("radius_x", 0.0)
                                val radiusY = gestureJson.optDouble("radius_y", 0.0)
                                // Missing animation_duration defaults to 3 seconds, which with the
                                // extra second added below gives a 4000 ms hide delay.
                                val duration = gestureJson.optInt("animation_duration", 3)
                                gestureJson.optString("resource_id", "")
                                gestureJson.optLong("anchor_id", 0L)
                                helper.actionSchema = gestureJson.optString("action_schema", "")
                                // sizeProvider supplies the stream size as a pair of numbers,
                                // width first and height second.
                                val streamWidth = (helper.sizeProvider.invoke().first as Number).toInt()
                                val streamHeight = (helper.sizeProvider.invoke().second as Number).toInt()
                                // Map the normalized SEI coordinates onto the container, centered.
                                val scale = if (streamHeight == 0) 1.0f else helper.screenHeight.toFloat() / streamHeight
                                val screenWidth = helper.screenWidth
                                val centerY = helper.screenHeight * pointY
                                val halfWidth = radiusX * streamWidth
                                val ratio = scale.toDouble()
                                // Left edge is the scaled centre minus the scaled half-width,
                                // shifted by half the gap between screen and container width.
                                // Example: screenWidth 1000, container 900, pointX 0.5, radiusX
                                // 0.1 and streamWidth 500 give halfWidth 50 and left = 500 - 100 -
                                // 50 = 350.
                                val left = screenWidth * pointX - halfWidth * ratio - (screenWidth - helper.container.width) / 2
                                val halfHeight = streamHeight * radiusY
                                val top = centerY - halfHeight * ratio - (helper.screenHeight - helper.container.height) / 2
                                val two = 2.0
                                // Full size is twice the scaled half-size; with the numbers above
                                // the width is 50 * 2 * 2.0 = 200 px.
                                val width = (halfWidth * two * ratio).toInt()
                                val height = (halfHeight * two * ratio).toInt()
                                // Layout params are rewritten only when the size differs from the
                                // last applied one, so repeated identical SEIs avoid relayout.
                                if (width != helper.lastWidth || height != helper.lastHeight) {
                                    var layoutParams: ViewGroup.LayoutParams? = helper.gestureView.layoutParams
                                    if (layoutParams == null) {
                                        layoutParams = ViewGroup.LayoutParams(width, height)
                                    }
                                    layoutParams.width = width
                                    layoutParams.height = height
                                    ViewUtils.setLayoutParams(helper.gestureView, layoutParams)
                                }
                                helper.lastWidth = width
                                helper.lastHeight = height
                                // The view is added at index 0 only if it is not already a child,
                                // which keeps it behind the container's other children and
                                // prevents a double add.
                                if (helper.container.indexOfChild(helper.gestureView) == -1) {
                                    helper.container.addView(helper.gestureView, 0)
                                }
                                ViewUtils.setTranslationX(helper.gestureView, left.toFloat())
                                ViewUtils.setTranslationY(helper.gestureView, top.toFloat())
                                val handler = MainHandler.get()
                                // Removing the pending hide before reposting means each new SEI
                                // with status 1 pushes the hide time further out instead of
                                // stacking callbacks.
                                handler.removeCallbacks(helper.hideRunnable)
                                ViewUtils.postDelayed((duration + 1) * 1000L, handler, helper.hideRunnable)
                            } else {
                                ViewUtils.removeChild(helper.gestureView, helper.container)
                                if (status != 1) {
                                    helper.wasStopped = true
                                    return@gesture
                                }
                            }
                            if (helper.wasStopped) {
                                MagicGestureHelper.notifyGestureState(false)
                            }
                            helper.wasStopped = false
                        }
                    }
                }
            } catch (e: Throwable) {
            }
        }
        // Board reporting runs only when the effect service exposes a boards helper, the room
        // exists and the report setting is enabled.
        if (ServiceLocator.getService(IEffectService::class.java).liveBoardsEffectHelper != null && creationVmLazy != null) {
            ServiceLocator.getService(IEffectService::class.java).liveBoardsEffectHelper
            if (LiveBoardsAudienceReportSettings.enable()) {
                Logger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("onReceiveSeiMessage, seiData: ").append(seiData)
                    )
                )
                try {
                    val struct = seiData.seiBoardsData
                    if (struct != null) {
                        // Absent fields fall back to fixed defaults, such as bizType "board",
                        // boardSource "0", boardType "semi_customized" and zero stream size. Then
                        // an empty string, or an empty list for the items.
                        val model = QueueBoardModel()
                        val boardsData = struct.liveBoardsSeiData
                        if (boardsData != null) {
                            model.boardId = boardsData.boardId ?: ""
                            model.roomId = boardsData.roomId ?: ""
                            model.anchorId = boardsData.anchorId ?: ""
                            model.timestamp = boardsData.timestamp ?: ""
                            model.bizType = boardsData.bizType ?: "board"
                            model.boardSource = boardsData.boardSource ?: "0"
                            model.boardType = boardsData.boardType ?: "semi_customized"
                            model.queueUserType = boardsData.queueUserType ?: ""
                            model.queueViewersCnt = boardsData.queueViewersCnt ?: "0"
                            model.aiSummaryContent = boardsData.aiSummaryContent ?: ""
                            model.recTemplateId = boardsData.recTemplateId ?: ""
                            model.generateVersion = boardsData.generateVersion ?: ""
                            model.artTextTemplateId = boardsData.artTextTemplateId ?: ""
                            model.streamWidth = boardsData.streamWidth ?: 0
                            model.streamHeight = boardsData.streamHeight ?: 0
                            model.boardItems = boardsData.boardItems
                        }
                        // The model is forwarded only when it carries a board id, so a struct
                        // without board data is dropped.
                        if (CommonUtils.isNotEmpty(model.boardId)) {
                            BoardSessionState.handleBoardData(model)
                        }
                    } else {
                        // Without a parsed struct, the raw text is passed on instead, with null
                        // turned into an empty string.
                        BoardSessionState.handleRawSei(seiData.seiData ?: "")
                    }
                } catch (e: Throwable) {
                }
            }
        }

        val karaoke = karaokeWidget
        if (karaoke != null) {
            val text = seiData.seiData
            if (text != null) {
                // Karaoke receives only the raw text and is skipped when the payload has none.
                karaoke.onSeiReceived(text)
            }
        }
        aiCoachNpcWidget?.onSeiReceived(seiData)
        seiHelper?.dispatch(seiData)
        val struct = seiData.seiBoardsData
        if (struct != null) {
            val appData = struct.appData
            // Each SEI carrying a positive battle id calls loadMatchAudienceWidget again, so that
            // call is reached repeatedly during a battle.
            if (appData != null && appData.battleId > 0L) {
                loadMatchAudienceWidget()
            }
        }
        // The countdown handling needs the setting, the presenter and the channel. Each SEI either
        // shows and binds the presenter, recording true under LiveStreamCountDownKey, or hides it
        // and records false.
        if (AnchorAdvancePushStreamSwitchSetting.enable() && bottomPresenter != null && buildFlag != null) {
            val text = seiData.seiData
            // A cheap substring test avoids parsing JSON for messages that cannot contain the
            // countdown key.
            if (text != null && text.contains("live_stream_count_down_sei")) {
                try {
                    if (JSONObjectProtectorUtils.getInt(JSONObject(seiData.seiData), "live_stream_count_down_sei") == 1) {
                        ViewUtils.setVisibility(bottomPresenter, View.VISIBLE)
                        ViewBinder.bind(
                            bottomPresenter,
                            EnterRoomConfigFactory.create(creationVmLazy),
                            context
                        )
                        buildFlag.put(LiveStreamCountDownKey::class.java, true)
                    } else {
                        ViewUtils.setVisibility(bottomPresenter, View.GONE)
                        buildFlag.put(LiveStreamCountDownKey::class.java, false)
                    }
                } catch (e: JSONException) {
                }
            } else {
                ViewUtils.setVisibility(bottomPresenter, View.GONE)
                buildFlag.put(LiveStreamCountDownKey::class.java, false)
            }
        }

        // Final broadcast of the full payload to channel observers; skipped only when the quiz
        // consumed the message.
        buildFlag?.dispatch(LiveSeiUpdateChannel::class.java, seiData)
    }

    /**
     * Hides the full-video button when interaction-layer preload is on and the room's auth status
     * disallows landscape. It never makes the button visible again.
     */
    fun hidePreloadViewIfNotLandscape() {
        if (LivePreloadInteractionLayerSetting.isEnablePreload(buildFlag)) {
            val room = creationVmLazy
            if (room != null) {
                val authStatus = room.mRoomAuthStatus
                if (authStatus != null && !authStatus.isEnableLandscape()) {
                    val view = getFullVideoButtonView()
                    if (view != null) {
                        ViewUtils.applyVisibility(View.GONE, view)
                    }
                }
            }
        }
    }

    /**
     * Loads the game partnership link widget when LiveFrameHelper allows it for this room. The
     * load options are (false, false), except on a pad host, where the second flag mirrors whether
     * the device is a tablet.
     */
    override fun loadGameLinkWidget() {
        if (LiveFrameHelper.shouldLoad(creationVmLazy)) {
            val linkOption = WidgetLoadOptions(false, false)
            val loadOption = if (ServiceLocator.getService(IHostPad::class.java).isPad()) {
                WidgetLoadOptions(false, CommonUtils.isTabletDevice(ResourceUtils.context))
            } else {
                linkOption
            }
            val widgetClass = ServiceLocator.getService(IGamePartnershipService::class.java).getGameLinkWidgetClass()
            widgetCache.load(
                R.id.game_link_widget_container,
                widgetClass,
                true,
                arrayOf<Any>(loadOption)
            )
        }
    }

    /**
     * With the interact-cut setting, loading is deferred through widgetLoader with a binder back
     * to this fragment; otherwise the link control widget is loaded at once. The early return
     * keeps the widget from being loaded twice.
     */
    override fun loadInteractWidget() {
        if (LiveWidgetMinLoadSetting.enableInteractCut()) {
            widgetLoader.loadLater(
                false,
                AudienceInteractionBinder(this),
                R.id.interact_widget_container,
                ServiceLocator.getService(IInteractService::class.java).getLinkControlWidgetClass()
            )
            return
        }
        widgetCache.load(
            R.id.interact_widget_container,
            ServiceLocator.getService(IInteractService::class.java).getLinkControlWidgetClass()
        )
    }

    /**
     * Tells the interact service about the current room, and does nothing while no room is set.
     */
    fun notifyRoomChanged() {
        if (creationVmLazy != null) {
            ServiceLocator.getService(IInteractService::class.java)
                .onRoomLinkChanged(creationVmLazy)
        }
    }

    /**
     * Loads the AI coach widget at most once: a non-null field or a missing widgetCache skips the
     * load. The second log records whether the load returned a widget.
     */
    override fun loadAiCoachNpcWidget() {
        if (aiCoachNpcWidget == null && widgetCache != null) {
            Logger.info("AiCoachAudienceNpc", "loadAiCoachNpcWidget: loading widget")
            aiCoachNpcWidget = widgetCache.load(R.id.ai_coach_npc_container, AiCoachAudienceNpcWidget::class.java)
            Logger.info(
                "AiCoachAudienceNpc",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("loadAiCoachNpcWidget: widget=").append(aiCoachNpcWidget != null)
                )
            )
        }
    }

    /**
     * Skips the programmed-live widget when the device is a tablet and the host is a pad, or when
     * the service reports the feature disabled; otherwise it loads the widget's class into its
     * container.
     */
    override fun loadProgrammedLiveWidget() {
        if (CommonUtils.isTabletDevice(ResourceUtils.context) && ServiceLocator.getService(IHostPad::class.java).isPad()) {
            return
        }
        if (!ServiceLocator.getService(IProgrammedLiveService::class.java).isProgrammedLiveEnabled()) {
            return
        }
        widgetCache.load(
            R.id.programmed_live_container,
            ServiceLocator.getService(IProgrammedLiveService::class.java).getProgrammedLiveWidgetClass(),
            false
        )
    }

    /**
     * Sets and shows or hides a cohost background image. A null image is ignored.
     */
    fun applyBackground(image: AnimatedImageView?, callback: PkPosition?, isTopAudience: Boolean) {
        if (image == null) {
            return
        }
        if (creationVmLazy.background != null) {
            // With the loading optimisation, the last loaded background is stored as a tag keyed
            // by the view's own id, so the same background is not loaded twice into one view.
            if (MultiCohostRoomLoadingOptSetting.isEnable()) {
                val lastTag = image.getTag(image.id)
                if (!creationVmLazy.background.equals(lastTag)) {
                    NinePatchUtils.loadBackground(image, creationVmLazy.background, callback)
                }
                image.setTag(image.id, creationVmLazy.background)
            } else {
                NinePatchUtils.loadBackground(image, creationVmLazy.background, callback)
            }
        } else if (!shouldUseCohostBgColor() || isTopAudience && LiveCohostBgColorAudienceTopSetting.isEnable()) {
            image.setBackgroundResource(R.drawable.cohost_room_background)
        }
        // Visibility follows the same rule. Example: cohost colour in use, isTopAudience true and
        // the setting enabled gives VISIBLE; any other combination with the cohost colour gives
        // GONE.
        if (shouldUseCohostBgColor() && (!isTopAudience || !LiveCohostBgColorAudienceTopSetting.isEnable())) {
            ViewVisibility.update(View.GONE, image)
            return
        }
        ViewVisibility.update(View.VISIBLE, image)
    }

    /**
     * Runs the parent's handling but always reports the press as consumed, whatever the parent
     * returned.
     */
    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        return true
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // -1 means no position could be computed, and then nothing is posted to the loading view.
        val pos = calcVideoWidth()
        if (pos != -1) {
            buildFlag.post(ChangeLoadingViewPosition::class.java, pos)
        }
    }

    /**
     * Wraps creation in a method-ID trace that is closed only if beginTrace reported it started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val traced = MethodIDManager.beginTrace(202271)
        super.onCreate(savedInstanceState)
        if (CommonUtils.isTabletDevice(ResourceUtils.context)) {
            val timer = StartupTimer()
            layoutHelper = timer
            timer.mark("start")
            // The start time is set once, only when timing is enabled and the time is still the -1
            // default.
            if (StartupTimer.isEnabled() && timer.startTime == -1L) {
                timer.startTime = SystemClock.elapsedRealtime()
            }
        }
        val channel = buildFlag
        if (channel != null) {
            // Both observers are bound to this fragment as lifecycle owner, so their delivery
            // follows its lifecycle.
            channel.observe(
                this,
                AudienceShowSwitchDefinitionEvent::class.java,
                SwitchDefinitionCallback(this)
            )
            channel.observe(
                this,
                PublicScreenLongClickEvent::class.java,
                LongClickCallback(this)
            )
            // Stores the negation of shouldSkipInfeed() under ShouldSkipInfeedKey; readers of that
            // key get the inverted value.
            buildFlag.put(ShouldSkipInfeedKey::class.java, !shouldSkipInfeed())
        }
        lifecycleTracker.add(
            EventBus.getInstance().register(RoomStateEvent::class.java)
                .subscribe(RoomStateEventHandler(this))
        )
        lifecycleTracker.add(
            EventBus.getInstance().register(LinkStatusEvent::class.java)
                .subscribe(LinkStatusEventHandler(this))
        )
        if (traced) {
            MethodIDManager.endTrace()
        }
    }
}
