/*
 * Holds the callbacks, lifecycle and scope for one session; its single action records an
 * intercepted own-avatar creation as a tracking event tagged with the session id and feature name.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

internal class MentionSelfReporter(
    val onReady: () -> HostActivity,
    val lifecycleOwner: LifecycleOwner,
    scope: LifecycleCoroutineScope,
    val sessionId: String,
    val onStateChanged: (Boolean) -> Unit,
    val onResult: (Boolean, String) -> Unit,
) {
    val scope: CoroutineScope = scope

    fun reportCreateAvatarIntercepted(featureName: String) {
        StickerAiServiceProvider.get().eventTracker()
            .track(AiCanvasTrackEvent(sessionId, "ai_canvas_mention_self", featureName))
    }
}
