/*
 * Hosts the video side of a live broadcast: it builds the streaming session, wires the fragment in
 * as that session's callback, and forwards stream and network events to the interaction fragment,
 * the video widget and the shared data channel. setupBroadcastSession must run before any stream
 * callbacks can arrive, because it registers this fragment on the session and schedules
 * dispatchTask on the main handler. dispatchPendingEvents feeds queued events through the same
 * handlers that live callbacks use. interactionFragment is shared state: network updates go to it,
 * and removeInteractionFragment tears it down and clears it.
 */
package com.bytedance.android.livesdk.broadcast.video

import Y.ARunnableS113S0100000_17_I1
import android.os.Handler
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.broadcast.api.LiveStreamGlobalChannel
import com.bytedance.android.livesdk.broadcast.stablemode.StableModeViewModel
import com.bytedance.android.livesdk.dataChannel.BroadcastNetworkStatus
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSmoothRoomCreateOptABSetting
import com.bytedance.android.livesdk.livesetting.performance.BroadcastNewStableModeSetting
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS520S0100000_17_I1
import app.ui.AccessRecallListener
import shared.BroadcastEventListener
import shared.BroadcastPageHost
import shared.BroadcastResourceOpt
import app.ui.GiftRenderLogger
import shared.InteractionHost
import shared.LayoutMode
import app.ui.LiveConfigHelper
import shared.LiveCoreProvider
import app.ui.LiveCoreService
import shared.LiveStreamCallback
import shared.Logger
import shared.MainHandler
import shared.MuteStateRecorder
import shared.NetworkStatusCallback
import shared.PendingStreamEvents
import shared.ScopeOwner
import app.ui.ScopeProvider
import shared.ScreenUtils
import shared.StableModeConfig
import app.ui.StableModeNotifier
import shared.StreamStateListener
import app.ui.WidgetLayoutParams

/**
 * Implements several stream, network and handler callback interfaces, so one instance receives
 * every engine notification for the page.
 */
class LiveBroadcastFragment :
    BaseBroadcastFragment(),
    BroadcastPageHost,
    WeakHandler.IHandler,
    StreamStateListener,
    LiveStreamCallback,
    NetworkStatusCallback,
    BroadcastEventListener,
    InteractionHost,
    Handler.Callback,
    ScopeProvider,
    ScopeOwner {

    /**
     * Told through onInteractionRemoved once the interaction fragment has been removed and
     * cleared.
     */
    @JvmField
    var videoWidget: VideoWidget? = null

    /**
     * Null before creation and after removal, so every use goes through a safe call.
     */
    @JvmField
    var interactionFragment: VideoBroadcastInteractionFragment? = null

    /**
     * Receives the streaming engine and its stable-mode config during session setup, but only when
     * it is non-null at that moment.
     */
    @JvmField
    var cameraNotifier: StableModeNotifier? = null

    /**
     * Posted on MainHandler 5000 ms after a session is created.
     */
    lateinit var dispatchTask: ARunnableS113S0100000_17_I1

    lateinit var delayedTask: ARunnableS113S0100000_17_I1

    // Replays the queued stream events, dispatching each by its type code.
    fun dispatchPendingEvents() {
        // Replay happens only under the V2 setting and while the pending flag is set. Otherwise
        // the method does nothing.
        if (AnchorSmoothRoomCreateOptABSetting.isV2()) {
            if (PendingStreamEvents.hasPendingEvents) {
                for (pair in PendingStreamEvents.events) {
                    // Unknown type codes fall through silently.
                    when (pair.first) {
                        2 -> onStreamStart()

                        // Codes 3, 104 and 300 need a payload. A null second value skips the
                        // event.
                        3 -> {
                            pair.second?.let {
                                onStreamError(it.code, it.extra, "")
                            }
                        }

                        10 -> onStreamEnd()

                        11 -> {
                            // Only sub-codes 1, 3 and 4 are handled, and any other value is
                            // ignored. Reconnect failure also marks resource state 2.
                            when (pair.second?.code) {
                                1 -> onReconnecting()
                                3 -> {
                                    onReconnectFailed()
                                    BroadcastResourceOpt.markState(2)
                                }
                                4 -> onReconnectSuccess()
                            }
                        }

                        13 -> onReconnectSuccess()

                        15 -> onPushStarted()

                        30 -> onPushStopped()

                        104 -> {
                            pair.second?.let {
                                onNetworkStatus(it.code)
                            }
                        }

                        300 -> {
                            pair.second?.let {
                                onStreamInfo(it.code)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onReleaseVideo() {
    }

    /**
     * The status is logged every time, but it is forwarded to the data channel and the interaction
     * fragment only while mStatusViewValid is true.
     */
    override fun onNetworkStatus(status: Int) {
        Logger.info("LiveBroadcastFragment", "onNetworkStatus -> $status")
        if (mStatusViewValid) {
            dataChannel.notifyValue(BroadcastNetworkStatus::class.java, status)
            interactionFragment?.sendNetworkStatus(status)
        }
    }

    fun removeInteractionFragment() {
        try {
            // Presenter subscriptions are disposed before the fragment is detached.
            interactionFragment?.disposePresenterSubscriptions()
            // When there is no interaction fragment, this returns from the whole method, so the
            // field reset and the widget notification below are skipped.
            val fragment = interactionFragment ?: return
            val fragmentManager = childFragmentManager
            fragmentManager.beginTransaction().run {
                LJIJ(fragment)
                LJIILIIL()
            }
        } catch (t: Exception) {
        }
        interactionFragment = null
        videoWidget?.onInteractionRemoved()
    }

    fun setupBroadcastSession(): LiveCoreProvider? {
        LiveConfigHelper.prepare(currentRoom())
        // If no session is created, the method returns null and none of the wiring below runs.
        val settingsEntry = LiveConfigHelper.createSession(true, null, true)
        settingsEntry?.run {
            // The stable-mode config combines the heavy threshold with the current on/off state of
            // the stable-mode view model.
            streamEngine?.let { engine ->
                cameraNotifier?.let { notifier ->
                    notifier.attachedEngine = engine
                    val heavy = BroadcastNewStableModeSetting.heavyThreshold()
                    StableModeNotifier.viewModel()
                    val toggle = StableModeViewModel.isStableModeOn()
                    engine.setStableModeConfig(StableModeConfig(heavy, toggle))
                }
            }
            // The callback is registered before the session is published, so listeners that pick
            // it up find this fragment already attached.
            registerCallback(this@LiveBroadcastFragment)

            DataChannelGlobal.instance.apply {
                putValue(LiveCoreService::class.java, settingsEntry)
                postValue(LiveStreamGlobalChannel::class.java, settingsEntry)
            }

            // A room audioMute of 1 reports the muted state. Any other value records -1 and clears
            // the muted flag.
            if (currentRoom().audioMute == 1) {
                AccessRecallListener.onAudioMuted()
            } else {
                MuteStateRecorder.shared.record(-1L)
                AccessRecallListener.muted = false
            }

            // Each stats provider wraps the same session with its own integer selector.
            GiftRenderLogger.videoStatsProvider = AwS520S0100000_17_I1(settingsEntry, 262)
            GiftRenderLogger.audioStatsProvider = AwS520S0100000_17_I1(settingsEntry, 263)
            GiftRenderLogger.encodeStatsProvider = AwS520S0100000_17_I1(settingsEntry, 264)
            GiftRenderLogger.pushStatsProvider = AwS520S0100000_17_I1(settingsEntry, 265)
            GiftRenderLogger.networkStatsProvider = AwS520S0100000_17_I1(settingsEntry, 266)

            MainHandler.postDelayed(dispatchTask, 5000L)
        }

        return settingsEntry
    }

    /**
     * width*16 < height*9 means the screen is taller than 9:16. For 1080x1920, 17280 < 17280 is
     * false. For 1080x2400, 17280 < 21600 is true. The layout must also be floating, not
     * full-screen and not hidden.
     */
    fun isFloatingLayoutEligible(loc: WidgetLayoutParams): Boolean =
        loc.mode == LayoutMode.FLOATING &&
                ScreenUtils.screenWidth() * 16 < ScreenUtils.screenHeight(context) * 9 &&
                !loc.fullScreen && !loc.hidden

    companion object {
        @JvmField
        var isRunning: Boolean = false
    }
}
