package com.ss.android.ugc.aweme.ecommerce.pictureinpicture

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceFYPPlayerService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import app.ui.CoroutineJob
import common.CoroutineLauncher
import app.ui.DispatcherHolder
import app.ui.MediaConflictType
import common.PipControls
import common.PipGate
import common.PipInfo
import common.PipListener
import common.PipTracker
import common.PipViewState
import common.PlayerRegistry
import common.PreloadBlock
import common.ReplayBlock
import common.StatePollBlock
import common.UiDispatchers
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS113S0400000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1

class EcPiPViewModel : AssemViewModel<PipViewState>(), PipControls {
    var paused: Boolean = false
    var info: PipInfo? = null
    var loopOffset: Int = 0
    var positionOffset: Long = 0L
    var positionJob: CoroutineJob? = null
    var replayJob: CoroutineJob? = null
    val listeners = CopyOnWriteArrayList<PipListener>()

    fun updatePlayback(isPlaying: Boolean? = null, isPausedByUser: Boolean? = null, isPausedLifecycle: Boolean? = null) {
        val current = PlayerRegistry.current()
        if (current != null) {
            setState(AwS113S0400000_34_I1(current, isPlaying, isPausedLifecycle, isPausedByUser, 1))
        }
    }

    fun updateVisibility(trigger: MediaConflictType?, force: Boolean) {
        if (PipGate.isEnabled() && trigger != null) {
            PipTracker.track(trigger)
        }
        if (state_2.idle && trigger != null) {
            val player = PlayerRegistry.current()
            var position = 0L
            if (player != null) {
                // Playback time since the recorded offsets, counting full loops
                val loops = player.loopCount - loopOffset
                val elapsedLoops = if (loops >= 0) loops else 0
                val currentPosition = player.currentPosition - positionOffset
                loopOffset = 0
                positionOffset = 0L
                val total = elapsedLoops * player.duration + currentPosition
                if (total >= 0L) {
                    position = total
                }
            }
            for (listener in listeners) {
                runCatching {
                    listener.onPipEvent(trigger, position)
                }
            }
        }
        setState(AwS568S0100000_34_I1(trigger, 71))
        val notPlaying = !state_2.playing
        pause(false)
        val service = ServiceManager.get().getServices(IECommerceFYPPlayerService::class.java).firstOrNull()
        service?.onPipClosed()
        if (force || notPlaying) {
            pause(true)
        }
    }

    override fun preload() {
        CoroutineLauncher.launch(assemVMScope, DispatcherHolder.INSTANCE.io(), null, PreloadBlock(this, null), 2)
    }

    override fun release() {
        updatePlayback(false, null, false)
        replayJob?.cancel(null)
        startPolling()
    }

    override fun pauseOnHidden() {
        updatePlayback(false, true, null)
    }

    override fun checkReplay() {
        val loopInfo = info?.loopInfo
        if (loopInfo != null) {
            val index = loopInfo.index
            if (index == -1) {
                return
            }
            if (index > (PlayerRegistry.current()?.loopCount ?: 0)) {
                return
            }
        }
        pause(true)
        setState(AFwS209S0000000_34_I1.`get$arr$`(54))
        replayJob?.cancel(null)
        replayJob = CoroutineLauncher.launch(assemVMScope, UiDispatchers.MAIN, null, ReplayBlock(this, null), 2)
    }

    override fun defaultState(): PipViewState {
        val player = PlayerRegistry.current()
        if (player != null) {
            return PipViewState(
                !player.playbackState.isLoading && !player.playbackState.isPlaying,
                player.playbackState.isPlaying,
                player.playbackState.isPaused,
                player.playbackState.isLoading,
                player.isMute,
                929
            )
        }
        return PipViewState(false, false, false, false, false, 1023)
    }

    fun startPolling() {
        positionJob?.cancel(null)
        positionJob = CoroutineLauncher.launch(assemVMScope, null, null, StatePollBlock(this, null), 3)
    }

    fun resetPolling(reset: Boolean) {
        setState(AFwS209S0000000_34_I1.`get$arr$`(55))
        positionJob?.cancel(null)
        if (reset) {
            startPolling()
        }
    }

    fun pause(paused: Boolean) {
        this.paused = paused
        PlayerRegistry.current()?.pause()
    }

    override fun refresh() {
        updatePlayback(true, true, null)
    }
}
