/*
 * Composer span that, for editable tags, swaps the tag's text for a random other choice from its
 * provider, shows a toast, refreshes the input and reports the new text.
 */
package app.ui

import android.widget.TextView

class StorySpan(
    val span: TuxTextTagSpan
) : ComposerSpan {
    override fun handleInput(view: TextView): Boolean {
        when (span.style) {
            SpanCallback.EDITABLE -> {
                // Dropping the current text makes every swap a real change; with no other choice
                // nothing changes, yet the input still counts as handled.
                val items = span.itemsProvider().filter { it != span.text }
                if (items.isEmpty()) return true
                span.text = items.random()
                ToastHelper(span.textView.context).show(0)
                StoryInputHelper.refresh(span.textView, span)
                span.onTextChanged(span.text)
            }

            else -> {}
        }
        return true
    }

    override fun isSameSpan(other: ComposerSpan): Boolean = other is StorySpan && other.span === span

    override fun onComplete() {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorySpan) return false
        if (span != other.span) return false
        return true
    }

    override fun hashCode(): Int = span.hashCode()

    override fun onCancel() {}

    override fun toString(): String = "Story(span=$span)"
}
