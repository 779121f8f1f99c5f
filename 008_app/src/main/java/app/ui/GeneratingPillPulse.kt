package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameMillis

/** Drives the looping phase of the generating pill background on every frame. */
internal suspend fun runGeneratingPillLoop(phase: MutableState<Float>) {
    // The first frame is the zero point, e.g. 2700 ms later gives phase 0.5.
    val start = withFrameMillis { it }
    while (true) {
        withFrameMillis { frameTime ->
            phase.value = ((frameTime - start) % 1800L) / 1800f
        }
    }
}
