/*
 * Runs the delegate's play state subscription while avatarView's lifecycle is at least STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SearchAdDelegate.searchAdPlayStateSubscribeCoroutine() {
    TraceLogger.begin("SearchAdPlayerModule@3d3c.initVideoPlayStateSubscribe\$1")
    val owner = avatarView
    // With no avatarView nothing subscribes, and only the trace begin and end run.
    if (owner != null) {
        val state = Lifecycle.State.STARTED
        val activity = this
        owner.repeatOnLifecycle(state) { activity.searchAdPlayerSubscribeBlock() }
    }
    TraceLogger.end("SearchAdPlayerModule@3d3c.initVideoPlayStateSubscribe\$1")
}
