/*
 * Helpers that place, check and remove mention spans in editable text. A mention is a marker
 * character, a word joiner and the label, with a trailing space when built by buildPlaceholder.
 * insertMention lays a PlaceholderSpan over the first character and a MentionSpan3 over the whole
 * run. removeInvalidMentions drops any mention whose range is broken or whose text no longer
 * matches that shape, deleting its text through removeMentionSpan.
 */
package app.ui

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.widget.TextView

object MentionSpanUtils {
    @JvmStatic
    fun getMentionSpans(spanned: Spanned): Array<MentionSpan3> {
        return spanned.getSpans(0, spanned.length, MentionSpan3::class.java)
    }

    @JvmStatic
    fun removeInvalidMentions(editable: Editable) {
        val spans = getMentionSpans(editable)
        spans.forEach { span ->
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            // Spans that are detached (-1), empty or running past the end are removed without any
            // text check.
            if (start < 0 || end > editable.length || start >= end) {
                MentionSpanUtils.removeMentionSpan(
                    editable = editable,
                    span = span,
                    removeTrailingSpaceIfAny = true
                )
                    return@forEach
            }
            // Any edit inside a mention, such as deleting one letter of its label, makes the text
            // differ, and the whole mention is removed along with one trailing space.
            val expected = "\ufffc\u2060${span.label}"
            val actual = editable.subSequence(start, end).toString()
            if (actual != expected) {
                MentionSpanUtils.removeMentionSpan(
                    editable = editable,
                    span = span,
                    removeTrailingSpaceIfAny = true
                )
            }
        }
    }

    @JvmStatic
    fun buildPlaceholder(label: String): String {
        return buildString {
            append('\ufffc')
            append('\u2060')
            append(label)
            append(' ')
        }
    }

    @JvmStatic
    fun isCoveredByMention(spanned: Spanned, index: Int): Boolean {
        if (index < 0 || index >= spanned.length) return false
        // getSpans may also return spans that only touch index, so each span is rechecked: a span
        // over 2..5 covers 2, 3 and 4, but not 5.
        spanned.getSpans(index, index + 1, PlaceholderSpan::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            if (start <= index && end > index) return true
        }
        spanned.getSpans(index, index + 1, MentionSpan3::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            if (start <= index && end > index) return true
        }
        return false
    }

    @JvmStatic
    fun removeMentionSpan(
        editable: Editable,
        span: MentionSpan3,
        removeTrailingSpaceIfAny: Boolean
    ): IntRange? {
        val start = editable.getSpanStart(span)
        var end = editable.getSpanEnd(span)
        if (start < 0 || end < 0 || start > end) return null
        // Example: a mention over 0..5 followed by a space deletes 0..6 and returns 0 until 6.
        if (removeTrailingSpaceIfAny && end < editable.length && editable[end] == ' ') {
            end++
        }
        // Placeholder spans over the first character are detached along with the mention before
        // its text is deleted.
        val placeholders = editable.getSpans(start, minOf(start + 1, end), PlaceholderSpan::class.java)
        placeholders.forEach { editable.removeSpan(it) }
        editable.removeSpan(span)
        editable.delete(start, end)
        return start until end
    }

    @JvmStatic
    fun insertMention(
        spannable: Spannable,
        start: Int,
        id: String,
        name: String,
        label: String,
        textView: TextView?,
        mode: SpanMode
    ) {
        val placeholderEnd = start + 1
        // The mention covers the two placeholder characters followed by the name.
        val mentionEnd = start + name.length + 2
        // Both ends must fit inside the current text; otherwise no span is set.
        if (placeholderEnd > spannable.length || mentionEnd > spannable.length) return
        // A failure while setting the placeholder span is swallowed and does not stop the mention
        // span from being set.
        try {
            spannable.setSpan(
                PlaceholderSpan(label, textView, mode),
                start,
                placeholderEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
        }
        try {
            spannable.setSpan(
                MentionSpanFactory.create(id, name, label, textView, mode),
                start,
                mentionEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
        }
    }
}
