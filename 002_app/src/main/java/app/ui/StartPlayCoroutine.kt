/*
 * Starts live playback for the receiver view. It fetches the stream URL on a background
 * dispatcher, builds a LiveRoomStruct from that URL and the view's room id, and, if the container
 * is attached, passes entrance parameters, starts play and applies the view's resolution. Any
 * exception in these steps, including one from the fetch, is caught by runCatching and skips the
 * steps after it.
 */
package app.ui

import android.os.SystemClock
import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommerce.player.live.lynx.ECLynxLiveView
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import kotlinx.coroutines.CoroutineScope

suspend fun ECLynxLiveView.startPlayCoroutine(
    streamKey: String?,
    scope: CoroutineScope
) {
    val deferred = CoroutineLauncher.async(
        scope, DispatcherPool.background, null, StreamUrlFetcher(streamKey), 2
    )

    runCatching {
        val room = LiveRoomStruct().apply {
            // A null roomId becomes 0L.
            this.id = this@startPlayCoroutine.roomId?.let { CastLongProtector.parseLong(it) } ?: 0L
            // Suspends until the background fetch completes.
            this.stream_url = deferred.await()
        }

        // If mView is not a LivePlayerContainer, the resulting ClassCastException is caught by
        // runCatching and nothing plays.
        val container = mView as LivePlayerContainer
        if (container.isAttachedToWindow) {
            val activePlayParam = streamParam
            if (activePlayParam != null || entranceExtra != null) {
                container.setLivePlayerEntranceParam(
                    PlayerCallback(
                        entranceExtra = entranceExtra,
                        entranceParam = activePlayParam,
                        entranceFlag = entranceFlag,
                        enabled = false
                    )
                )
            }

            // The start flag and start time are set only on the attached path, just before
            // playWithStreamData is called.
            isPlayStarted = true
            playbackStartTime = SystemClock.elapsedRealtime()
            container.playWithStreamData(
                StreamPlayRequest(
                    mute = playMute,
                    roomStruct = room,
                    container = mView as FrameLayout
                )
            )
            container.switchResolution(currentViewResolution, ResolutionSwitchListener(this))
        }

        // Runs whether or not the container was attached; a null resolution is stored as an empty
        // string.
        viewStatus?.apply {
            state = LiveViewState.INITIALIZED
            lastActiveTime = SystemClock.elapsedRealtime()
            currentResolution = currentViewResolution ?: ""
        }
    }
}
