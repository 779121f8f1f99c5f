/*
 * Fills a lazy list with one rail row per media item of the content, followed by a single trailing
 * add-clip row. Each row takes its clip from clipMap by media id, falling back to converting the
 * media item itself.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState

class AddClipRenderer(
    private val content: AutoPickContent,
    private val clipMap: Map<String, ClipItem>,
    private val canInteract: Boolean,
    private val onAction: (AutoPickAction) -> Unit,
    private val clipsState: MutableState<List<ClipItem>>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by media id, so ids must be unique within content.media, because Compose
        // lazy lists reject duplicate keys.
        scope.itemsIndexed(
            items = content.media,
            key = { _, item -> item.id },
            contentType = { _, item -> item.type },
        ) { _, item ->
            ClipRailItemRenderer(
                clip = clipMap[item.id] ?: item.toClip(),
                canInteract = canInteract,
                onAction = onAction,
                content = content,
                snapshotItem = item,
            )
        }
        // Counts clips beyond the content's media: 5 clips against 3 media items gives 2. It is
        // read once, when the list content is built.
        val addedCount = clipsState.value.size - content.media.size
        scope.item(key = "add_clip") {
            ClipRailBodyRenderer(
                addedCount = addedCount,
                canInteract = canInteract,
                onAction = onAction,
                content = content,
            )
        }
    }
}
