/*
 * Portrait audience interaction screen of a live room. It picks which widgets go into which layout
 * slots, and it tears everything down when the fragment is destroyed. Widgets are loaded through
 * darkTextColors, a RecyclableWidgetManager that takes either an instance or a class for a
 * container id; ServiceLocator7 lookups supply the widget classes, and settings gate each feature.
 * The companion cleanUpFragment runs the destroy sequence in order: it clears channels and
 * helpers, calls superOnDestroy, recycles the root view or only the element manager, then unloads
 * the control widgets held in fields.
 */
package com.bytedance.android.livesdk.chatroom.ui

import X.BarHelper
import X.BarrageController
import X.BoardsEffectHelper
import X.ChannelCallback
import X.ClearModeChannel
import X.ClearScreenEvent
import X.ClearScreenSource
import X.DefaultAnimationController
import X.AnimationController
import X.DefaultWidgetProvider
import X.DetachFailLogger
import X.DisposableBag
import X.DragLayout
import X.DragLayoutFinder
import X.DrawGuessCountdownManager
import X.EndPageCache
import X.GuideHelper
import X.InteractionController
import X.InteractionLayoutChannel
import X.LayerIds
import X.LayoutInflateHelper
import X.LinkUiConfig
import X.LiveEndCardType
import X.LoadEventDescCardTask
import X.MultiPropertyGroup
import X.PanelHelper
import X.PcsCheck
import X.PendingSurveyTask
import X.PerfScoreProvider
import X.PlaceholderWidget
import X.PreloadScene
import X.PreloadStage
import X.ProgrammedLiveObserver
import X.RecyclableWidgetCreator
import X.ResourceUtils
import X.ScreenStateHelper
import X.ServiceLocator7
import X.TraceLogger
import X.ViewStateHelper
import X.ViewUtils
import X.ViewUtils4
import X.VoiceChatCallback
import X.WidgetLifecycleLogger
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.feed.api.TopLiveClearModelChannel
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.effect.KaraokeRecyclableWidget
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.BaseLinkControlWidget
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.voicechat.api.AbsVoiceChatControlWidget
import com.bytedance.android.live.liveinteract.voicechat.main.VoiceChatControlWidget
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.live.programmedlive.IProgrammedLiveService
import com.bytedance.android.livesdk.chatroom.ui.portrait.PortraitLayeredElementManager
import com.bytedance.android.livesdk.chatroom.viewmodule.FullVideoButtonWidget
import com.bytedance.android.livesdk.chatroom.widget.RealTimeSurveyEmojiCardWidget
import com.bytedance.android.livesdk.chatroom.widget.RealTimeSurveyStarCardWidget
import com.bytedance.android.livesdk.chatroom.widget.RealTimeSurveyTextCardWidget
import com.bytedance.android.livesdk.chatroom.widget.SwitchDefinitionTipsWidget
import com.bytedance.android.livesdk.chatroom.widget.survey.widget.LightSurveyRouteWidget
import com.bytedance.android.livesdk.comp.api.game.linkmic.AbsGameLinkControlWidget
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.DmGuidancePredictionStrategyEnableSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingConfigSetting
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.servicerouting.ServiceRoutingDetector
import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.android.livesdk.livesetting.performance.LiveCheckViewDetachedSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveInteractViewReuseOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveMultiPropertyGroupOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveViewFailDetachLogSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSettingV2
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSettingV3
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting
import com.bytedance.android.livesdk.livesetting.subscription.LivePcsIdentifyCommentMethodSetting
import com.bytedance.android.livesdk.livesetting.watchlive.WatchLiveLeaksFixSetting
import com.bytedance.android.livesdk.livesetting.watchlive.enterroom.FastScrollDelayLoadTime
import com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveFastScrollDelayP2WidgetsSetting
import com.bytedance.android.livesdk.pad.IPadAutoRotateScreenService
import com.bytedance.android.livesdk.quiz.ActQuizWidget
import com.bytedance.android.livesdk.setting.LiveSkylightClearScreenOptSetting
import com.bytedance.android.livesdk.survey.model.SurveyData
import com.bytedance.android.livesdk.watch.aicoach.AiCoachAudienceNpcWidget
import com.bytedance.android.livesdk.widget.LiveDebugInfoWidget
import com.bytedance.android.livesdk.widget.LiveDetectInfoView
import com.bytedance.android.livesdk.widget.LiveSubscribeMaskWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.widget.Widget
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LayeredWidgetManager
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.bytedance.ies.sdk.widgets.recycleelement.RecycleLayeredElementManger
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

/**
 * Overrides base-class hooks to load portrait-specific widgets. shouldRetainWidgets always reports
 * true.
 */
class PortraitAudienceInteractionFragment : AbsAudienceInteractionFragment() {

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9Ky0tPT08JyhiHELIOSPCZ9GCo+PT0yITENPCs6LSsvLAY9PCA+KCwnISoiDz0yLygpJzs="

        /**
         * Static so Java callers can run the whole destroy sequence on a given fragment. Work is
         * bracketed by a trace section that begins here and ends on the last line.
         */
        @JvmStatic
        fun cleanUpFragment(fragment: PortraitAudienceInteractionFragment) {
            TraceLogger.beginSection("PortraitAudienceInteractionFragment@93b7.onDestroy\$1L")
            // Resets both global clear-mode channels to null. The first uses putValue and the
            // second postValue.
            DataChannelGlobal.instance
                .putValue(TopLiveClearModelChannel::class.java, null as Any?)
            DataChannelGlobal.instance
                .postValue(ClearModeChannel::class.java, null as Any?)
            // A nonzero clearScreenMode means clear-screen is active. If the skylight setting is
            // on, a ClearScreenEvent with false and source ROOM_EXIT is dispatched on buildFlag.
            // The mode is then forced to 0 in every case.
            if (fragment.clearScreenMode != 0 && LiveSkylightClearScreenOptSetting.getValue()) {
                val event: ClearScreenEvent = ClearScreenEvent(false, null, ClearScreenSource.ROOM_EXIT)
                fragment.buildFlag.dispatchEvent(StartClearScreenEvent::class.java, event)
            }
            fragment.clearScreenMode = 0
            fragment.buildFlag.putValue(InteractionLayoutChannel::class.java, null as Any?)
            // Pin card state bound to this fragment's buildFlag is released, but only when the
            // pin-card min-load setting is on.
            if (fragment.buildFlag != null && LiveWidgetMinLoadSettingV2.enablePinCard()) {
                ServiceLocator7.getService(IPinCardService::class.java).release(fragment.buildFlag)
            }
            // Looks up the DragLayout under the activity root and clears its drag interceptor.
            // Nothing is done if no DragLayout is found.
            val dragLayout: DragLayout? = DragLayoutFinder.findDragLayout(DragLayoutFinder.findRoot(fragment.activity))
            if (dragLayout != null) {
                dragLayout.setDragInterceptor(null)
            }
            // The touch dispatcher is stopped only while it is running. It is then switched to
            // LiveEndCardType.DRAW whether or not it was running.
            val dispatcher = fragment.touchDispatcher
            if (dispatcher != null) {
                if (dispatcher.isRunning()) {
                    fragment.touchDispatcher.stop()
                }
                fragment.touchDispatcher.switchMode(LiveEndCardType.DRAW)
            }
            // lifecycleTracker is a val, so this same DisposableBag is disposed once per destroy.
            fragment.lifecycleTracker.dispose()
            ServiceLocator7.getService(IInteractService::class.java)
                .attachDataChannel(fragment.buildFlag)
            // DrawGuessCountdownManager is a shared singleton. The fragment always stops observing
            // it. The global timer and channel are cleared only when no channel is recorded or the
            // recorded one is this fragment's, so a countdown bound to another channel keeps
            // running.
            val countdownManager: DrawGuessCountdownManager = DrawGuessCountdownManager.instance
            val channel1 = fragment.buildFlag
            if (channel1 != null) {
                channel1.removeObserver(countdownManager)
                val channel2 = DrawGuessCountdownManager.dataChannel
                if (channel2 == null || channel1 == channel2) {
                    if (DrawGuessCountdownManager.countDownTimer != null) {
                        DrawGuessCountdownManager.countDownTimer!!.cancel()
                    }
                    DrawGuessCountdownManager.countDownTimer = null
                    DrawGuessCountdownManager.dataChannel = null
                }
            }
            ServiceLocator7.getService(IRoomFunctionService::class.java).getRoomConfig()
            // The boards effect helper is fetched twice and, when present, cast to
            // BoardsEffectHelper and released.
            if (ServiceLocator7.getService(IEffectService::class.java)
                .getLiveBoardsEffectHelper() != null
            ) {
                (
                    ServiceLocator7.getService(IEffectService::class.java)
                        .getLiveBoardsEffectHelper() as BoardsEffectHelper
                )
                    .release()
            }
            // Releases the fragment's channel callback if one was created.
            val callback: ChannelCallback? = fragment.channelCallback
            if (callback != null) {
                callback.release()
            }
            // Base-class destroy runs after channel and service teardown and before the root view
            // is detached or recycled below.
            fragment.superOnDestroy()
            // Clears the view tag stored under R.id.ex3 on the root interaction view.
            if (fragment.interactionView != null) {
                fragment.interactionView.setTag(R.id.ex3, null as Any?)
            }
            // Hand the root view back for reuse once its content is detached; otherwise only recycle the element manager.
            run l1@{
                // Reuse or recycling is attempted only when the root view exists and the exit was
                // not a click exit with the click-exit reuse option on. Otherwise both are
                // skipped.
                if (fragment.interactionView != null && (
                        !LiveClickExitRoomOptSetting.enableReuseOpt() ||
                            !fragment.exitByClick
                        )
                ) {
                    // Leaving l2 early falls through to the element-manager-only recycle below.
                    // Finishing the block leaves l1 and skips that fallback.
                    run l2@{
                        // With the detach check on, reuse is abandoned when the element manager is
                        // missing or reports content views still attached. An example is a layer
                        // whose content view was never removed.
                        if (LiveCheckViewDetachedSetting.enabled && (
                                fragment.layeredElementManager == null || !fragment.layeredElementManager!!.isAllContentViewDetached
                            )
                        ) {
                            if (LiveViewFailDetachLogSetting.enabled &&
                                fragment.layeredElementManager != null &&
                                fragment.darkTextColors != null
                            ) {
                                // Diagnostic logging of views that failed to detach, plus widget
                                // lifecycle logging when the manager is a LayeredWidgetManager.
                                // Any exception is swallowed so teardown continues.
                                try {
                                    fragment.layeredElementManager!!.logDetachFailedViews(DetachFailLogger())
                                    if (fragment.darkTextColors is LayeredWidgetManager) {
                                        (fragment.darkTextColors as LayeredWidgetManager)
                                            .logWidgetLifecycle(WidgetLifecycleLogger())
                                    }
                                } catch (e: Exception) {
                                    // ignore
                                }
                            }
                            return@l2
                        }
                        // With the interact-view reuse option on, the view is reused only once the
                        // preload stage has reached at least ACTIVITY_CREATED.
                        if (LiveInteractViewReuseOptSetting.enable()) {
                            if (!LayoutInflateHelper.currentStage.isAtLeast(
                                    PreloadStage.ACTIVITY_CREATED
                                )
                            ) {
                                return@l2
                            }
                        }
                        // Detaches the root from its current parent so it can be handed out again.
                        if (fragment.interactionView.getParent() is ViewGroup) {
                            ViewUtils.removeView(
                                fragment.interactionView,
                                fragment.interactionView.getParent() as ViewGroup?
                            )
                        }
                        // The root is cast to ConstraintLayout. Emptying goes only one level deep:
                        // each direct child ViewGroup loses its children, but the containers
                        // themselves stay in place.
                        val layout: ConstraintLayout =
                            fragment.interactionView as ConstraintLayout
                        val childCount: Int = layout.childCount
                        for (i in 0 until childCount) {
                            val childAt: View = layout.getChildAt(i)
                            if (childAt is ViewGroup) {
                                if (childAt.getChildCount() > 0) {
                                    ViewUtils.removeAllChildren(
                                        childAt as ViewGroup?
                                    )
                                }
                            }
                        }
                        val inflateHelper = LayoutInflateHelper
                        // The shared ConstraintSet, when present, is reapplied, and the root is
                        // reset to alpha 1.0 and visibility 0 (View.VISIBLE). The layout
                        // R.layout.gt_ is then preloaded into it under a named preload scene. A
                        // null set leaves the emptied root as it is.
                        val constraintSet = LayoutInflateHelper.constraintSet
                        if (constraintSet != null) {
                            constraintSet.applyTo(layout)
                            ViewUtils.setAlpha(fragment.interactionView, 1.0f)
                            ViewUtils.setVisibility(0, fragment.interactionView)
                            inflateHelper.preloadView(
                                R.layout.gt_,
                                fragment.interactionView,
                                PreloadScene.of(
                                    "ttlive_fragment_portrait_interaction_constraint_update"
                                )
                            )
                        }
                        // The root and its element manager are recycled together whether or not a
                        // ConstraintSet existed. l1 is then exited.
                        RecycleLayeredElementManger.recycle(
                            fragment.interactionView,
                            fragment.layeredElementManager
                        )
                        return@l1
                    }
                    // Fallback when the root is not reused: only the element manager is recycled,
                    // and only when the reuse-leak setting is on.
                    if (fragment.layeredElementManager != null && WatchLiveLeaksFixSetting.enableReuseLeakFix()) {
                        fragment.layeredElementManager!!.recycle()
                    }
                }
            }
            // Each control widget is unloaded and its field nulled. If darkTextColors is null, the
            // reference stays set.
            if (fragment.linkControlWidget != null && fragment.darkTextColors != null) {
                fragment.darkTextColors!!.unload(fragment.linkControlWidget)
                fragment.linkControlWidget = null
            }
            if (fragment.voiceChatControlWidget != null && fragment.darkTextColors != null) {
                fragment.darkTextColors!!.unload(fragment.voiceChatControlWidget)
                fragment.voiceChatControlWidget = null
            }
            if (fragment.gameLinkControlWidget != null && fragment.darkTextColors != null) {
                fragment.darkTextColors!!.unload(fragment.gameLinkControlWidget)
                fragment.gameLinkControlWidget = null
            }
            if (fragment.mainWidget != null && fragment.darkTextColors != null) {
                fragment.darkTextColors!!.unload(fragment.mainWidget)
                fragment.mainWidget = null
            }
            // Drops the widget provider so the fragment no longer holds it after destroy.
            fragment.defaultWidgetProvider = null
            TraceLogger.endSection("PortraitAudienceInteractionFragment@93b7.onDestroy\$1L")
        }
    }

    @JvmField
    var layeredElementManager: PortraitLayeredElementManager? = null

    @JvmField
    var widgetsInitialized: Boolean = false

    @JvmField
    var defaultWidgetProvider: DefaultWidgetProvider? = null

    @JvmField
    var linkControlWidget: BaseLinkControlWidget? = null

    /**
     * Unloaded and nulled in cleanUpFragment alongside the link and game control widgets.
     */
    @JvmField
    var mainWidget: Widget? = null

    /**
     * Set by loadVoiceChatWidget for voice rooms only, and also inserted at the front of
     * interactionWidgets.
     */
    @JvmField
    var voiceChatControlWidget: AbsVoiceChatControlWidget? = null

    @JvmField
    var gameLinkControlWidget: AbsGameLinkControlWidget? = null

    @JvmField
    var fullVideoButtonWidget: FullVideoButtonWidget? = null

    @JvmField
    var switchDefinitionTipsWidget: SwitchDefinitionTipsWidget? = null

    @JvmField
    var placeholderWidget: PlaceholderWidget? = null

    @JvmField
    var secondPlaceholderWidget: PlaceholderWidget? = null

    @JvmField
    var thirdPlaceholderWidget: PlaceholderWidget? = null

    /**
     * Created lazily by showDebugInfo and reused on later calls, with fresh args each time.
     */
    @JvmField
    var debugInfoWidget: LiveDebugInfoWidget? = null

    @JvmField
    var detectInfoView: LiveDetectInfoView? = null

    @JvmField
    var subscribeMaskWidget: LiveSubscribeMaskWidget? = null

    /**
     * Root in which showDebugInfo finds its R.id.fsi container. It must be non-null for debug info
     * to show.
     */
    @JvmField
    var contentView: View? = null

    @JvmField
    var layerView: View? = null

    @JvmField
    var panelView: View? = null

    @JvmField
    var footerView: View? = null

    @JvmField
    var panelHelper: PanelHelper? = null

    /**
     * resumeAnimation and pauseAnimation cast this to DefaultAnimationController, so any other
     * implementation would fail there.
     */
    @JvmField
    var animationController: AnimationController? = null

    @JvmField
    var karaokeWidget: KaraokeRecyclableWidget? = null

    @JvmField
    var guideHelper: GuideHelper? = null

    @JvmField
    var aiCoachNpcWidget: AiCoachAudienceNpcWidget? = null

    @JvmField
    var anchorView: View? = null

    @JvmField
    var coverView: View? = null

    @JvmField
    var firstLoad: Boolean = true

    /**
     * Disposed in cleanUpFragment. Because it is a val, anything added to it lives until destroy.
     */
    @JvmField
    val lifecycleTracker: DisposableBag = DisposableBag()

    @JvmField
    var actQuizWidget: ActQuizWidget? = null

    @JvmField
    var barHelper: BarHelper? = null

    @JvmField
    var widgetLoadCount: Int = 0

    @JvmField
    var interactionController: InteractionController? = null

    /**
     * 0 means clear-screen is off. Any other value makes cleanUpFragment send an exit
     * ClearScreenEvent before resetting it to 0.
     */
    @JvmField
    var clearScreenMode: Int = 0

    @JvmField
    var hasLoaded: Boolean = false

    @JvmField
    var barrageController: BarrageController? = null

    @JvmField
    var screenStateHelper: ScreenStateHelper? = null

    @JvmField
    var containerView: ViewGroup? = null

    @JvmField
    var viewStateHelper: ViewStateHelper? = null

    /**
     * Requires creationVmLazy and contentView. It returns early unless the host is offline or an
     * in-house build, and acts only when EndPageCache.cachedFlag is exactly true.
     */
    override fun showDebugInfo() {
        if (creationVmLazy != null && contentView != null) {
            if (!ServiceLocator7.getService(IHostAppContext::class.java).isOffline() &&
                !ServiceLocator7.getService(IHostAppContext::class.java).isLiveInhouse()
            ) {
                return
            }
            if (EndPageCache.cachedFlag != null && EndPageCache.cachedFlag == true) {
                // Unless the debug-info placeholder option is on, the container R.id.fsi is made
                // visible (0 is View.VISIBLE) before loading.
                if (!WidgetPlaceholderOptV2Setting.enableDebugInfoOpt()) {
                    val view: View? = contentView?.findViewById<View>(R.id.fsi)
                    if (view != null) {
                        ViewUtils.setVisibility(0, view)
                    }
                }
                if (debugInfoWidget == null) {
                    debugInfoWidget = LiveDebugInfoWidget()
                }
                // The current creationVmLazy is passed as the widget's only arg, then the widget
                // is loaded into R.id.fsi.
                val widget: Widget = debugInfoWidget!!
                widget.args = arrayOf<Any?>(creationVmLazy)
                darkTextColors.load(R.id.fsi, widget)
            }
        }
    }

    /**
     * Only for PCS rooms. With SKU routing on, it loads ServiceRoutingDetector. With routing off,
     * it loads HighIntentCommentDetector, but only when the comment-identify method setting is
     * nonzero or the guidance-prediction strategy is enabled. The two detectors are never both
     * loaded by one call.
     */
    override fun loadRoutingDetector() {
        if (PcsCheck.isPcsRoom(liveContext.roomInfo) &&
            ServiceSkuRoutingConfigSetting.isEnabled()
        ) {
            val manager: RecyclableWidgetManager = darkTextColors
            ServiceLocator7.getService(IPcsService::class.java).getUiAbility()
            manager.load(ServiceRoutingDetector::class.java)
        } else if (PcsCheck.isPcsRoom(liveContext.roomInfo) &&
            !ServiceSkuRoutingConfigSetting.isEnabled() &&
            (LivePcsIdentifyCommentMethodSetting.getValue() != 0 || DmGuidancePredictionStrategyEnableSetting.getValue())
        ) {
            val manager: RecyclableWidgetManager = darkTextColors
            ServiceLocator7.getService(IPcsService::class.java).getUiAbility()
            manager.load(HighIntentCommentDetector::class.java)
        }
    }

    /**
     * Sets the controller running, then runs updateRunnable once at once so updates resume without
     * waiting for the next scheduled tick.
     */
    override fun resumeAnimation() {
        super.resumeAnimation()
        if (animationController != null) {
            (animationController as DefaultAnimationController).running = true
            (animationController as DefaultAnimationController).updateRunnable.run()
        }
    }

    /**
     * Only clears the running flag. updateRunnable is not invoked, unlike in resume.
     */
    override fun pauseAnimation() {
        super.pauseAnimation()
        if (animationController != null) {
            (animationController as DefaultAnimationController).running = false
        }
    }

    /**
     * Reports whether the content layer is horizontally offset. With the multi-property option on,
     * a missing group gives false and a translationX of -120f gives true. Otherwise the
     * CONTENT_LAYER view's translationX decides: 0f gives false and any other value gives true.
     */
    override fun isPanelShifted(): Boolean {
        var shifted = true
        if (LiveMultiPropertyGroupOptSetting.enable()) {
            val multiPropertyGroup: MultiPropertyGroup? =
                layeredElementManager!!.getMultiPropertyGroup(
                    LayerIds.CONTENT_LAYER
                )
            return multiPropertyGroup != null && multiPropertyGroup.translationX != 0f
        } else if (interactionView!!.findViewById<View>(
                LayerIds.CONTENT_LAYER
            )!!.translationX == 0f
        ) {
            shifted = false
        }
        return shifted
    }

    /**
     * Skipped on a pad in landscape and when programmed live is disabled. Otherwise it registers a
     * ProgrammedLiveObserver on debugMatcherView and loads the service's main and extra widget
     * classes into R.id.dpx and R.id.dpy with the flag false.
     */
    override fun loadProgrammedLiveWidgets() {
        if (ViewUtils4.isLandscape(ResourceUtils.appContext) &&
            ServiceLocator7.getService(IHostPad::class.java).isPad()
        ) {
            return
        }
        if (!ServiceLocator7.getService(IProgrammedLiveService::class.java).isProgrammedLiveEnabled()) {
            return
        }
        debugMatcherView.observe(ProgrammedLiveObserver(this))
        darkTextColors.load(
            R.id.dpx,
            ServiceLocator7.getService(IProgrammedLiveService::class.java).getMainWidgetClass(),
            false
        )
        darkTextColors.load(
            R.id.dpy,
            ServiceLocator7.getService(IProgrammedLiveService::class.java).getExtraWidgetClass(),
            false
        )
    }

    override fun shouldRetainWidgets(): Boolean {
        return true
    }

    /**
     * Only in LIVE_VOICE mode. The link UI config builds the widget with a VoiceChatCallback bound
     * to this fragment. It is loaded into R.id.li8 and then placed at index 0 of
     * interactionWidgets through ListProtector.
     */
    override fun loadVoiceChatWidget() {
        if (apiComponent == LiveMode.LIVE_VOICE) {
            val uiConfig: LinkUiConfig =
                ServiceLocator7.getService(IInteractService::class.java).getLinkUiConfig()
            voiceChatControlWidget =
                uiConfig.createVoiceChatWidget(VoiceChatCallback(this, uiConfig))
            val widget: VoiceChatControlWidget = voiceChatControlWidget as VoiceChatControlWidget
            darkTextColors.load(R.id.li8, widget)
            if (voiceChatControlWidget != null) {
                ListProtector.add(interactionWidgets, 0, voiceChatControlWidget)
            }
        }
    }

    /**
     * Does nothing when event description loading is handled by the V3 min-load setting. While
     * fast scrolling with the delay option on, a LoadEventDescCardTask is posted after
     * FastScrollDelayLoadTime. Otherwise the player widget class is loaded into R.id.nlz at once.
     */
    override fun loadFastScrollWidgets() {
        if (LiveWidgetMinLoadSettingV3.enableEventDSC()) {
            return
        }
        if (LiveFastScrollDelayP2WidgetsSetting.isEnable() && PerfScoreProvider.isFastScrolling(buildFlag)) {
            featureEnabledCache.postDelayed(
                LoadEventDescCardTask(this),
                FastScrollDelayLoadTime.delayTime().toLong()
            )
        } else {
            darkTextColors.load(
                R.id.nlz,
                ServiceLocator7.getService(IRoomFunctionService::class.java)
                    .getPlayerWidgetClass()
            )
        }
    }

    /**
     * Loads the mic-room guest widget only when the service exists and the room id equals its
     * official channel's backupRoomId. For example, room 42 with backupRoomId 42 loads it, while
     * 43 returns without loading.
     */
    override fun loadMicRoomWidget() {
        val service: IMicRoomService? =
            ServiceLocator7.getService(IMicRoomService::class.java)
        if (service == null || creationVmLazy == null || creationVmLazy.officialChannelInfo == null ||
            creationVmLazy.getId() !=
            creationVmLazy.officialChannelInfo.backupRoomId
        ) {
            return
        }
        darkTextColors.load(R.id.buq, service.getMicRoomGuestWidget())
    }

    /**
     * Maps the show-mode style to a card: 2 gives text, 4 gives emoji and 6 gives star. Any other
     * style returns without loading or queuing anything.
     */
    override fun loadSurveyCard(data: SurveyData) {
        val cardClass: Class<*>
        when (data.showMode.style) {
            2 -> cardClass = RealTimeSurveyTextCardWidget::class.java
            4 -> cardClass = RealTimeSurveyEmojiCardWidget::class.java
            6 -> cardClass = RealTimeSurveyStarCardWidget::class.java
            else -> {
                return
            }
        }
        // With no widget manager yet, the request is kept as the single pendingSurveyTask,
        // replacing any earlier one.
        if (darkTextColors == null) {
            pendingSurveyTask = PendingSurveyTask(this, cardClass, data)
        } else {
            // The survey data is the card's only arg, loaded into R.id.tv0.
            darkTextColors.load(
                R.id.tv0,
                cardClass,
                true,
                arrayOf<Any?>(data)
            )
            // Version 5 surveys also get a LightSurveyRouteWidget in R.id.nbc with the same data.
            if (data.surveyVersion == 5L) {
                darkTextColors.load(
                    R.id.nbc,
                    LightSurveyRouteWidget::class.java,
                    true,
                    arrayOf<Any?>(data)
                )
            }
        }
    }

    /**
     * Loads the pad auto-rotate widget only when the service provides a class. It takes a cached
     * instance or creates a new one with no args before loading it into R.id.qp4.
     */
    override fun loadAutoRotateWidget() {
        val manager: RecyclableWidgetManager =
            darkTextColors as RecyclableWidgetManager
        val widget: Class<*>? =
            ServiceLocator7.getService(IPadAutoRotateScreenService::class.java).getAutoRotateWidgetClass()
        if (widget != null) {
            val service: LiveRecyclableWidget? =
                manager.getRecyclableWidgetFromCacheOrNew(
                    widget as Class<out LiveRecyclableWidget?>?,
                    arrayOf<Any?>(),
                    RecyclableWidgetCreator()
                )
            if (service != null) {
                manager.load(R.id.qp4, service)
            }
        }
    }
}
