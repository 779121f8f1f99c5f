/*
 * Row holder that shows a prompt's text and turns taps into click events carrying the bound item
 * and its position.
 */
package app.ui

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import kotlinx.coroutines.launch

class PromptViewHolder(
    view: TuxTextView,
    lifecycle: Lifecycle,
    eventSource: PromptEventSource,
) : AttachmentViewHolder<TextView>(view, lifecycle, eventSource) {
    val promptTextView: TextView = view

    init {
        // Taps before any bind are ignored; the position is read at tap time, so it can be -1 when
        // the row has no adapter position.
        itemView.setOnClickListener {
            val item = attachment ?: return@setOnClickListener
            lifecycle.coroutineScope.launch {
                eventSource.clickEvents.emit(Pair(item, bindingAdapterPosition))
            }
        }
    }

    override fun bind(attachment: AttachmentContent, position: Int) {
        this.attachment = attachment
        if (attachment is PromptModel) {
            // Identical text is not set again; an attachment that is not a PromptModel is stored
            // but leaves the text unchanged.
            if (attachment.prompt == promptTextView.text.toString()) {
                return
            }
            promptTextView.text = attachment.prompt
        }
    }
}
