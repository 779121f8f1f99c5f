/*
 * Runs the live broadcast preview screen, tying its widgets, presenter and controllers together
 * mainly through a shared DataChannel that holds flags such as resume-room, try mode, cover-edit
 * visibility and moderator state. setPreviewController has to run before the presenter exists,
 * because it builds eventHandler from the controller. dataChannel is lateinit and several methods
 * read it without checking, so it must be assigned before handler messages, back presses or
 * activity results arrive. Handler messages and activity results turn into channel updates, widget
 * calls and analytics events, while each back press consumes at most one pending piece of preview
 * state.
 */
package com.bytedance.android.livesdk.broadcast.preview

import app.lambdas.ActionRunnable
import Y.AnswerResultCallback
import app.lambdas.DismissListener
import app.ui.BooleanTypeTokenA
import app.ui.BoolStateSink
import app.ui.BroadcastReadyListener
import app.ui.CacheSubject
import app.ui.CameraHost
import app.ui.ConfigConstants
import app.ui.DataChannelAware
import app.ui.DataChannelOwner
import app.ui.DataChannelProvider
import app.ui.DebugFlags15
import app.ui.DelayedExecutor
import app.ui.EffectMessageChannel
import app.ui.EnterTimeHolder
import app.ui.ErrorLogger2
import app.ui.EventFactory
import app.ui.IBroadcastBindDelegate
import app.ui.LifecycleBinder5
import app.ui.LiveBroadcastController
import app.ui.LiveCoverController
import app.ui.LiveModeEnabledChannel
import app.ui.LiveModeUtils
import app.ui.LiveSettings3
import app.ui.Logger13
import app.ui.MainHandler2
import app.ui.ModeratorListState
import app.ui.ModeratorListStateTypeToken
import app.ui.NetModeKey
import app.ui.PreScheduleHolder
import app.ui.PreviewController3
import app.ui.PreviewPresenter2
import app.ui.PreviewReadyCallback
import app.ui.PreviewTaskHolder
import app.ui.PreviewView
import app.ui.PreviewWidgetRegistry
import app.ui.PromptException
import app.ui.RtcAppIdKey
import app.ui.ScopedStream
import app.ui.ScreenShareIntentChannel
import app.ui.ScreenShareState
import app.ui.ServiceLocator7
import app.ui.StringTypeTokenA
import app.ui.SurfaceViewController
import app.ui.VideoModeContainer
import app.ui.ViewUtils
import app.ui.ViewUtils4
import kotlin.jvm.internal.AwS239S0300000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1

import android.content.Intent
import android.content.res.Configuration
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.Message
import android.view.View

import com.bytedance.android.live.BackToBoardsPageDialog
import com.bytedance.android.live.broadcast.api.PreviewBoardPlaceHolderVisibility
import com.bytedance.android.live.broadcast.api.PreviewCoverEditVisibilityChannel
import com.bytedance.android.live.broadcast.api.PreviewLiveResumeRoomChannel
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.broadcast.IsPreviewStartTryMode
import com.bytedance.android.livesdk.broadcast.LiveCoverControllerChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveModeWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewContinueLiveHelper
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.dataChannel.PreviewStartLiveContinueMsgChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCreateRoomRequestOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.widget.Widget
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.router.SmartRouter
import org.json.JSONObject

class LiveBroadcastPreviewFragment : BaseFragment(), LiveBroadcastController, DataChannelAware,
    DataChannelOwner, CameraHost, SurfaceViewController,
    PreviewView, IBroadcastBindDelegate {
    /**
     * Passed to previewController.addMessage; as a lateinit it throws
     * UninitializedPropertyAccessException if read before assignment.
     */
    lateinit var previewTaskHolder: PreviewTaskHolder
    /**
     * Its showRunnable is cancelled and posted again on configuration changes when the host
     * supports fold devices.
     */
    var foldDeviceHelper: VideoModeContainer? = null
    /**
     * Shown and hidden together with the cached live mode widget; when null, only the widget
     * changes.
     */
    var previewOverlayView: View? = null
    var eventHandler: PreviewPresenter2? = null

    var previewCallback: PreviewReadyCallback? = null
    /**
     * Reset on each configuration change handled on a fold-capable host.
     */
    var callback: BoolStateSink? = null
    lateinit var dataChannel: DataChannel
    /**
     * When true, onActivityCreated and onActivityResult return right after their super calls,
     * skipping the timing reports and all result handling.
     */
    var isFirstShow = false
    /**
     * Gates onConfigurationChanged; while false, only the super call runs.
     */
    var isLiveModeEnabled = false


    override fun setPreviewCallback(
        listener: BroadcastReadyListener
    ) {
        previewCallback = listener
    }

    /**
     * Stays null until setPreviewController; the safe calls below then register null for
     * EffectMessageChannel and skip addMessage.
     */
    var previewController : PreviewController3? = null

    /**
     * Each call builds a new presenter, so eventHandler always wraps the most recent controller.
     */
    override fun setPreviewController(c: PreviewController3) {
        previewController = c
        eventHandler = PreviewPresenter2(c)
    }


    /**
     * Null messages and any code other than 40 or 45 are ignored.
     */
    override fun handleMsg(
        message: Message?
    ) {
        if (message != null) {
            when(message.what) {
                40 -> {
                    // The resume-room flag is false only when the payload unwrapped by HandlerHook
                    // is a PromptException; any other payload, including null, sets it true.
                    if (HandlerHook.getMessageObj(message.obj) is PromptException) {
                        dataChannel.put<Boolean>(PreviewLiveResumeRoomChannel::class.java, false)
                    } else {
                        dataChannel.put<Boolean>(PreviewLiveResumeRoomChannel::class.java, true)
                    }
                    // The continue helper receives the message, the channel and this fragment only
                    // when the try-mode flag reads true.
                    if(ViewUtils4.orFalse(dataChannel.`get`<Boolean>(IsPreviewStartTryMode::class.java))) {
                        (PreviewContinueLiveHelper.INSTANCE).handleContinue(message, dataChannel, this)
                    }
                }
                45 -> {
                    // Clears resume-room and marks the continue message before starting the
                    // dynamic strategy, then resets the global continue flag.
                    dataChannel.put<Boolean>(PreviewLiveResumeRoomChannel::class.java, false)
                    dataChannel.put<Boolean>(PreviewStartLiveContinueMsgChannel::class.java, true)
                    initDynamicStrategy("handleMsg", AwS520S0100000_17_I1(this, 201))
                    LiveSettings3.continueLiveFlag.update(false)
                }
            }
        }
    }

    fun setLiveParamsDataAndAddEffectMessage() {
        Logger13.d("LiveBroadcastPreviewFragment", "setLiveParamsDataAndAddEffectMessage run")
        // Registration is skipped while dataChannel is unassigned, but addMessage still runs.
        if (::dataChannel.isInitialized) {
            dataChannel.register<EffectMessageChannel>(EffectMessageChannel::class.java, previewController)
        }
        previewController?.addMessage(previewTaskHolder)
    }

    fun setPreScheduleParams(hj: PreScheduleHolder) {
        // With no stream, null is registered as sdkParams, net mode falls back to 0 and the RTC
        // app id to an empty string.
        dataChannel.register<StringTypeTokenA>(StringTypeTokenA::class.java, hj.stream?.sdkParams)
        DataChannelGlobal.INSTANCE.putGlobal(NetModeKey::class.java, hj.stream?.netMode?.toInt() ?: 0)
        DataChannelGlobal.INSTANCE.putGlobal(RtcAppIdKey::class.java, hj.stream?.rtcAppId ?: "")
    }

    /**
     * Both branches look up the same cached widget; if none is cached, only the overlay view
     * changes.
     */
    fun setLiveModeViewsVisible(visible: Boolean) {
        if (visible) {
            val view = previewOverlayView
            if (view != null) {
                ViewUtils4.show(view)
            }
            val widget: Widget? =
                PreviewWidgetRegistry.findCachedWidget<PreviewLiveModeWidget>(PreviewLiveModeWidget::class)
            widget?.show()
        } else {
            val view = previewOverlayView
            if (view != null) {
                ViewUtils4.hide(view)
            }
            val widget: Widget? =
                PreviewWidgetRegistry.findCachedWidget<PreviewLiveModeWidget>(PreviewLiveModeWidget::class)
            widget?.hide()
        }
    }

    override fun onPreviewCleared() { }

    /**
     * Checks run in a fixed order and the first match consumes the press by returning true; false
     * lets the caller handle back normally.
     */
    override fun onBackPressed(): Boolean {
        if (LiveCreateRoomRequestOptSetting.isEnable()) {
            // With the create-room option enabled, back is swallowed whenever the live-mode flag
            // is true.
            if (ViewUtils4.isTrue(dataChannel.`get`<Boolean>(LiveModeEnabledChannel::class.java))) {
                return true
            }
        }
        // While the board placeholder is visible, the back-to-boards dialog entry is removed
        // instead of leaving.
        if (::dataChannel.isInitialized && ViewUtils4.isTrue(dataChannel.`get`<Boolean>(PreviewBoardPlaceHolderVisibility::class.java))) {
            dataChannel.remove(BackToBoardsPageDialog::class.java)
            return true
        }
        // The moderator state is cleared after use, so the next press moves on to the later
        // checks.
        val moderatorListState = dataChannel.`get`<ModeratorListState>(ModeratorListStateTypeToken::class.java)
        if (moderatorListState != null) {
            if ("outapp_push".equals(moderatorListState.type)) {
                val route = SmartRouter.buildRoute(context, "//main")
                // NEW_TASK with CLEAR_TASK opens the main route as a fresh task, discarding the
                // current activity stack.
                route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                route.open()
            }
            dataChannel.register<ModeratorListStateTypeToken>(ModeratorListStateTypeToken::class.java, null)
            return true
        }
        // True reopens the main route and false only clears the token; either way the press is
        // consumed once.
        val backToMain = dataChannel.`get`<Boolean>(BooleanTypeTokenA::class.java)
        if (backToMain != null) {
            if (backToMain) {
                val route = SmartRouter.buildRoute(context, "//main")
                route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                route.open()
            }
            dataChannel.register<BooleanTypeTokenA>(BooleanTypeTokenA::class.java, null)
            return true
        }
        // && binds tighter than ||, so the test reads: live mode, or uniform style enabled with
        // video, audio or screen mode, and in both cases the cover editor visible. Example: video
        // mode with the setting off and the editor open gives false, so back is not consumed here.
        if ((LiveModeUtils.isLiveMode(getLiveMode()) || AnchorPreviewUniformStyleABSetting.enable()
                    && (LiveModeUtils.isVideoMode(getLiveMode())
                            || LiveModeUtils.isAudioMode(getLiveMode()) || LiveModeUtils.isScreenMode(getLiveMode())))
            && ViewUtils4.isTrue(dataChannel.`get`<Boolean>(PreviewCoverEditVisibilityChannel::class.java))
        ) {
            dataChannel.put<Boolean>(PreviewCoverEditVisibilityChannel::class.java, false)
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (this.isFirstShow) {
            return;
        }
        // The soft input mode is set only when the debug flag is off and both the activity and its
        // window exist.
        if (!DebugFlags15.enabled) {
            if (getActivity() != null && getActivity()?.getWindow() != null) {
                getActivity()?.getWindow()?.setSoftInputMode(48)
            }
        }
        DelayedExecutor.post(ActionRunnable(this, 83))
        val json = JSONObject()
        json.put("device_score", TTliveAnchorDeviceScoreSetting.value)
        // Reports the time since EnterTimeHolder.startTime, for example start 1000 and now 1750
        // gives 750 ms, with the device score attached; it is skipped when no monitor exists.
        val monitor = ErrorLogger2.monitor
        if (monitor != null) {
            monitor.reportDuration(
                System.currentTimeMillis() - EnterTimeHolder.startTime,
                "ttlive_enter_preview_page_duration",
                json
            )
        }
        // isDualDevice is recorded as 1 when the game anchor service reports a game live,
        // otherwise 0.
        val until = ServiceLocator7.get(IGameAnchorService::class.java).isGameLive()
        val event = EventFactory.create("livesdk_broadcast_duration")
        event.put(System.currentTimeMillis() - EnterTimeHolder.startTime, "preview_create_launch")
        if (until) {
            event.put(1, "isDualDevice")
        } else {
            event.put(0, "isDualDevice")
        }
        EnterTimeHolder.report(event)
        event.send()
    }

    override fun	onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this.isFirstShow) {
            return;
        }

        // Only this request code goes to the start-live widget; every other result is forwarded to
        // the cover controller's result handler.
        if (requestCode == 20001) {
            val startLiveWidget =
                PreviewWidgetRegistry.findCachedWidget<PreviewStartLiveWidget>(PreviewStartLiveWidget::class)
            // If the widget is not cached, the result is dropped.
            if (startLiveWidget != null) {
                val screenShareState = startLiveWidget.screenRecordHandler.value as ScreenShareState
                val fragment = startLiveWidget.widgetCallback.fragment
                // Returns silently when the widget's fragment has no context or no data channel.
                val context = fragment.context ?: return
                val channel = DataChannelProvider.from(fragment) ?: return
                if (resultCode == -1) {
                    // The screen capture permission was granted
                    if (ViewUtils.getSystemService(context, "media_projection") is MediaProjectionManager) {
                        val event = EventFactory.create("livesdk_allow_screen_share")
                        event.put("allowed", "is_allowed_screen_share")
                        event.send()
                        screenShareState.updateState("start")
                        // The granted intent is stored in the channel before startLive("game")
                        // runs, so the start path can read it.
                        channel.register<ScreenShareIntentChannel>(ScreenShareIntentChannel::class.java, data)
                        PreviewWidgetRegistry.findCachedWidget<PreviewStartLiveWidget>(PreviewStartLiveWidget::class)
                            ?.startLive("game")
                        return
                    }
                }
                // On cancel, the state is set and a not_allowed event sent, then a
                // lifecycle-scoped subject feeds AnswerResultCallback while the remind dialog is
                // shown.
                screenShareState.updateState("cancel")
                val event = EventFactory.create("livesdk_allow_screen_share")
                event.put("not_allowed", "is_allowed_screen_share")
                event.send()
                val subject = CacheSubject<Any>()
                val subscription = (subject.scopedBy(LifecycleBinder5.bind(fragment)) as ScopedStream<Any>)
                    .subscribe(AnswerResultCallback(screenShareState, fragment, 28))
                val dialog = ServiceLocator7.get(IGameAnchorService::class.java)
                    .showScreenShareRemindDialog(
                        fragment.fragmentManager,
                        AwS239S0300000_17_I1(fragment, screenShareState, subscription, 13)
                    )
                val bannerEvent = EventFactory.create("livesdk_screening_remind_banner_show")
                bannerEvent.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
                bannerEvent.send()
                if (dialog != null) {
                    // Connects the dialog's dismissal to the same subject; this is skipped when
                    // the service returns no dialog.
                    dialog.setOnDismissListener(DismissListener(subject, 15))
                }
            }
        } else {
            // A missing cover controller or result handler means the result is ignored.
            dataChannel.`get`<LiveCoverController>(LiveCoverControllerChannel::class.java)?.resultHandler?.handleResult(requestCode, resultCode, data)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isLiveModeEnabled) {
            return
        }

        Logger13.i("LiveBroadcastPreviewFragment","onConfigurationChanged live mode: ${LiveModeUtils.isLiveMode(getLiveMode())}, newConfig: ${newConfig.orientation}")

        // Removing before posting keeps only one pending showRunnable during rapid rotations; pads
        // wait 100 ms and other devices 500 ms.
        if (ServiceLocator7.get(IHostAction::class.java).isSupportFoldDevice()) {
            this.foldDeviceHelper?.let {
                MainHandler2.removeCallbacks(it.showRunnable)
                val showDelayMillis = if (ServiceLocator7.get(IHostPad::class.java).isPad()) 100L else 500L
                MainHandler2.postDelayed(it.showRunnable, showDelayMillis)
            }
            this.callback?.reset()
            val widget: PreviewWidget? =
                PreviewWidgetRegistry.findCachedWidget<PreviewLiveModeWidget>(PreviewLiveModeWidget::class)
            // A refresh is posted after 30 ms on the main handler only when the live mode widget
            // is cached and reports needsRefresh.
            if (widget != null && widget.needsRefresh) {
                ViewUtils.postDelayed(30L, this.getMainHandler(), ConfigConstants.delayKey)
            }
        }

    }
}
