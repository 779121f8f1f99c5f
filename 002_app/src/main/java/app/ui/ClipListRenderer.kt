/*
 * Emits one ClipRow per clip into a lazy list. Each row gets its position, the list size, and the
 * shared session, style, interaction and callback settings.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

class ClipListRenderer(
    private val clips: List<ClipItem>,
    private val sessionId: Long,
    private val renderId: Long,
    private val cardStyle: ClipCardStyle,
    private val canInteract: Boolean,
    private val onClipTap: (ClipItem) -> Unit,
    private val onClipLongPress: (ClipItem) -> Unit,
    private val clipActions: ClipActionSet,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The key joins stableKey and session, so clip "a" in session 7 gives "a-7". A new
        // sessionId changes every key, so Compose discards remembered row state instead of reusing
        // it.
        scope.itemsIndexed(
            items = clips,
            key = { _, clip -> "${clip.stableKey}-${sessionId}" },
            contentType = { _, clip -> clip.type },
        ) { index, clip ->
            ClipRow(
                clip = clip,
                index = index,
                total = clips.size,
                sessionId = sessionId,
                renderId = renderId,
                cardStyle = cardStyle,
                canInteract = canInteract,
                onClipTap = onClipTap,
                onClipLongPress = onClipLongPress,
                clipActions = clipActions,
            )
        }
    }
}
