/*
 * Pauses and restarts a VideoView held in shared Compose state as the host lifecycle pauses and
 * resumes. Pausing happens regardless of resumePlayback. On resume, start is called only if
 * resumePlayback was true when the observer was built and the view is not already playing.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader

import android.widget.VideoView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class VideoPlaybackObserver(
    private val videoHolder: MutableState<VideoView?>,
    private val resumePlayback: Boolean
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Pause/Start the player as the lifecycle observer receives them
            Lifecycle.Event.ON_PAUSE -> {
                // If the holder is empty or the view is not playing, pause is not called.
                if (videoHolder.value?.isPlaying == true) {
                    videoHolder.value?.pause()
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                if (resumePlayback) {
                    if (videoHolder.value?.isPlaying == true) {
                        // This avoids calling start on a view that is already playing.
                        return
                    }
                    videoHolder.value?.start()
                }
            }
            else -> Unit
        }
    }
}
