/*
 * Relays the host fragment's lifecycle events to the description video holder's player and
 * analytics. onStateChanged sends ON_RESUME, ON_PAUSE, ON_STOP and ON_DESTROY to the matching
 * handler and ignores every other event. Pause updates the media control service around pausing
 * the player, resume posts work onto the player view, and stop stops the player. Destroy reports
 * an exit with the current play position and then releases the player.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc

import app.ui.PlayInfoSetter
import app.ui.PlaybackReason
import app.ui.PlaybackState
import app.ui.PlayerState
import app.ui.RecordAnalytics
import Y.ResumeRunnable
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.player.ISeaPdpMediaControlService
import com.ss.android.ugc.aweme.feed.model.Aweme

class SeaProductDescVideoViewHolderObserver(
    val holder: SeaProductDescVideoViewHolder,
) : GenericLifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val aweme: Aweme? = this.holder.aweme
        // Exit is reported only once onBind has stored an aweme that has a video, but the player
        // is released in every case.
        if (aweme != null && aweme.video != null) {
            val seaProductDescVideoViewHolder = this.holder
            val recordAnalytics: RecordAnalytics? = seaProductDescVideoViewHolder.getViewModel().recordAnalytics
            if (recordAnalytics != null) {
                val aweme2: Aweme? = seaProductDescVideoViewHolder.aweme
                // The play position is cut down to an Int before it is reported.
                RecordAnalytics.reportExit(
                    recordAnalytics,
                    aweme2?.aid,
                    seaProductDescVideoViewHolder.playerOwner.playPosition.toInt(),
                    "product_description"
                )
            }
        }
        val playerState: PlayInfoSetter? = this.holder.playerView
        playerState?.release(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        val mediaControlService: ISeaPdpMediaControlService? = this.holder.getMediaControlService()
        // The service's state is set to PAUSE before the player pauses, and the holder is then
        // marked not playing for a passive reason.
        mediaControlService?.setPlaybackState(PlaybackState.PAUSE)
        val playerState: PlayInfoSetter? = this.holder.playerView
        playerState?.pause()
        val mediaControlService2: ISeaPdpMediaControlService? = this.holder.getMediaControlService()
        mediaControlService2?.setPlaying(this.holder, false, PlaybackReason.PASSIVE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val seaProductDescVideoViewHolder = this.holder
        val playerState: PlayerState? = seaProductDescVideoViewHolder.playerView
        if (playerState != null) {
            // The resume work is posted to the player view's queue rather than run at once.
            HandlerHook.viewPost(playerState, ResumeRunnable(seaProductDescVideoViewHolder, playerState, 9))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        val playerState: PlayInfoSetter? = this.holder.playerView
        playerState?.stop()
    }

    /**
     * The handlers run through this switch; ON_CREATE, ON_START and ON_ANY do nothing here.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume()
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause()
        } else if (event == Lifecycle.Event.ON_STOP) {
            onStop()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
    }
}
