/*
 * Emits the attached row's current prompt and index, flagged true, on the adapter's shared
 * attach-event flow.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlinx.coroutines.flow.MutableSharedFlow

class PromptAttachedAction(private val holder: AttachmentViewHolder<*>, private val adapter: PromptAdapter) {
    suspend operator fun invoke() {
        val position = holder.bindingAdapterPosition
        // A holder with no adapter position, or one past a shrunk list, emits nothing, so the list
        // read stays in range.
        if (position < 0 || position >= adapter.prompts.size) {
            return
        }
        val event: MutableSharedFlow<Triple<AttachmentContent, Int, Boolean>> =
            adapter.eventSource.itemAttachEvents
        event.emit(Triple<AttachmentContent, Int, Boolean>(ListProtector.get(adapter.prompts, position), position, true))
    }
}
