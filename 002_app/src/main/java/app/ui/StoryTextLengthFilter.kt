/*
 * Caps text typed after a leading prefix, whose length comes from maxLength, at 999 units as
 * measured by count; overflowing input is cut and onTruncated is called, while a disabled filter,
 * empty input or edits inside the prefix pass through.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned

class StoryTextLengthFilter(
    val maxLength: () -> Int,
    val enabled: () -> Boolean,
    val onTruncated: () -> Unit
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (!enabled.invoke()) return null
        if (source.isEmpty()) return null

        val maxChars = MAX_CHARACTERS
        val tuxCount = maxLength.invoke().coerceIn(0, dest.length)
        if (dstart < tuxCount) return null

        val currentEmojiChars = count(tuxCount, dest.length, dest)
        val selectedEmojiChars = count(dstart, dend, dest)
        // Room left is 999 minus what lies after the prefix, not counting the span being replaced;
        // for example 995 there with 2 selected leaves 6.
        val nonEmojiRemaining = maxChars - (currentEmojiChars - selectedEmojiChars)

        val incomingChars = count(start, end, source)
        if (nonEmojiRemaining >= incomingChars) return null

        onTruncated.invoke()

        // An empty string rejects the whole insertion when no room remains.
        if (nonEmojiRemaining <= 0) return ""

        var safeEnd = start + nonEmojiRemaining
        // Don't cut a surrogate pair in half
        if (safeEnd in (start + 1)..<end &&
            source[safeEnd - 1].isHighSurrogate() &&
            source[safeEnd].isLowSurrogate()
        ) {
            safeEnd--
        }

        return if (safeEnd > start) source.subSequence(start, safeEnd) else ""
    }

    companion object {
        const val MIN_OFFSET = 0
        private const val MAX_CHARACTERS = 999
    }
}
