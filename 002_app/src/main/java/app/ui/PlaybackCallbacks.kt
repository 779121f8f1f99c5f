/*
 * Handles playback for a CountDownSceneHost along one of two paths, chosen by
 * FeatureFlags.isEnabled(). With the flag on, it drives the host's range player and its
 * musicPlaying flag. With the flag off, it builds a MediaPlayerHolder from the path, seeks, starts
 * it and posts a task tied to the range end. release stops the range player only with the flag on,
 * but it always releases abilityContainer.
 */
package app.ui

import Y.ValueRunnable

import com.bytedance.mt.protector.impl.UriProtector

import kotlin.jvm.internal.AwS156S0101000_36_I1

class PlaybackCallbacks(val owner: CountDownSceneHost) : PlaybackListener4 {

    override fun release() {
        if (FeatureFlags.isEnabled()) {
            owner.rangePlayerProvider.getRangePlayer()?.stopPlayback()
            owner.musicPlaying = false
        }
        owner.abilityContainer?.release()
    }

    override fun startPlayback(start: Int, end: Int, path: String?) {
        // A null path or a missing provider makes the call do nothing, on either path.
        if (path == null || ContextProvider3.getProvider(owner) == null) {
            return
        }

        if (FeatureFlags.isEnabled()) {
            owner.musicPlaying = true
            owner.rangePlayerProvider.getRangePlayer()?.playRange(start, end)
            owner.rangePlayerProvider.getRangePlayer()?.setProgressCallback(
                AwS156S0101000_36_I1(end, owner, 1)
            )
        } else {
            // The previous holder is released before it is replaced, so the host keeps only one
            // media player.
            owner.abilityContainer?.release()
            owner.abilityContainer = MediaPlayerHolder(
                owner.requireSceneContext(),
                UriProtector.parse(path)
            )

            val mediaPlayer = owner.abilityContainer ?: return
            mediaPlayer.completionListener = MediaPlayerListener(owner)
            mediaPlayer.player?.apply {
                seekTo(start)
                start()
                // The task holds the range end; it is stored on the holder and posted to the
                // holder's handler.
                val task = ValueRunnable(end, mediaPlayer, 8)
                mediaPlayer.progressTask = task
                ViewUtils.postOn(mediaPlayer.handler, task)
            }
        }
    }

    override fun updateProgress(start: Int, end: Long, progress: Long) {
        owner.startPosition = start
        // The end is clamped to diContainer; with diContainer 15000 and end 20000, rangeEnd
        // becomes 15000.
        owner.rangeEnd = Math.min(owner.diContainer.toLong(), end)
        owner.abilityHost = progress

        app.ui.FLAG_LIMIT?.updatePosition(start, 0, false)
    }
}
