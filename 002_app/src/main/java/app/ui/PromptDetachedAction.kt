/*
 * Emits the holder's last bound attachment, flagged false, on the attach-event flow; a holder
 * never bound emits nothing.
 */
package app.ui

import kotlinx.coroutines.flow.MutableSharedFlow

class PromptDetachedAction(private val holder: AttachmentViewHolder<*>, private val adapter: PromptAdapter) {
    suspend operator fun invoke() {
        val attachment = holder.attachment ?: return
        val event: MutableSharedFlow<Triple<AttachmentContent, Int, Boolean>> =
            adapter.eventSource.itemAttachEvents
        // The index is -1 because the list view removes detached items by content alone.
        event.emit(Triple(attachment, -1, false))
    }
}
