/*
 * Edit field that keeps mention spans and their bold styling in step with its text, and stops a
 * caret or selection from ending inside a mention. mentionRanges is the shared cache:
 * collectMentionRanges rebuilds it from mention spans and the registered span processors,
 * addMentionSpans appends to it, and onSelectionChanged and findRangeContaining read it.
 * refreshMentionSpans restyles the text from parsed extras and then refreshes the cache. Input
 * goes through a wrapping input connection, and pastes go through an extra filter.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.lexical.platform.span.MentionSpan
import java.util.Arrays
import online.lihon.tiktok.R

class MentionEditText2(context: Context, attrs: AttributeSet?) : EditTextView(context, attrs, 4, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var isUpdating = false                                  // Flag to prevent reentrant updates
    /**
     * Cleared by onSelectionChanged when the selection end sits on the end of a cached range.
     */
    @JvmField
    var skipSelectionCheck = false
    @JvmField
    var lastSelectedSpan : MentionRange? = null             // Selection range left as it is by onSelectionChanged
    /**
     * Color for every MentionSpan created here; spans already set keep the color they were given.
     */
    @JvmField
    var mentionTextColor = 0
    /**
     * The cache is not fully sorted: sorted mention ranges come first, processor ranges follow,
     * and addMentionSpans appends at the end.
     */
    @JvmField
    var mentionRanges : MutableList<MentionRange>? = null

    init {
        mentionTextColor = DarkModeChecker.resolve(R.attr.a2a, context)
        mentionRanges = arrayListOf()
        addTextChangedListener(MentionTextWatcher2(this))
    }

    /**
     * Re-parse and refresh mention spans based on current text.
     */
    fun refreshMentionSpans() {
        // The editable is fetched before the reentrancy guard, and a null result ends the refresh.
        val editable = EditableAccess.getEditable(
            this,
            CallSiteInfo(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlYpjLkjbnvBSU0xgFo5uL+mXsDbzd5lXoP2c2DVZztzkQ9HVQUBmHI9P4tLOALTRabM96lPFp+W3bouS1viKEae8shF2Xig==",
                null,
            ),
        ) ?: return
        if (isUpdating) return
        isUpdating = true

        try {
            // Every bold StyleSpan is stripped, whoever set it, but only type-1 MentionSpans, the
            // kind this method creates; structured type 0 and 5 mentions survive.
            val spans = editable.getSpans(0, editable.length, StyleSpan::class.java)
            for (span in spans) {
                if (span.style == Typeface.BOLD) {
                    editable.removeSpan(span)
                }
            }
            val mentionSpans = editable.getSpans(0, editable.length, MentionSpan::class.java)
            for (span in mentionSpans) {
                if (span.mType == 1) {
                    editable.removeSpan(span)
                }
            }

            // Caching before parsing records the surviving structured mentions and processor
            // ranges, which are merged into the parsed list below.
            collectMentionRanges(editable)

            val text = editable.toString()
            val parsedRanges = ArrayList<MentionRange>()
            // Each parsed extra that fits the text gets a type-1 MentionSpan with empty ids and a
            // bold span.
            for (struct in ServiceLocator.get().publishService.parseTextExtras(text)) {
                val spanStart = struct.start
                val spanEnd = struct.end
                val textLength = text.length

                if (spanStart >= 0 && spanStart < spanEnd && spanEnd <= textLength) {
                    parsedRanges.add(MentionRange(struct.start, struct.end, true))
                    val mentionText = text.substring(struct.start, struct.end)
                    val mentionSpan = MentionSpan(
                        mentionText,
                        mentionTextColor,
                        0L,
                        "",
                        "",
                        1,
                        "",
                    )
                    editable.setSpan(mentionSpan, struct.start, struct.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    editable.setSpan(StyleSpan(Typeface.BOLD), struct.start, struct.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            val cachedMentionRanges = mentionRanges ?: arrayListOf<MentionRange>().also { mentionRanges = it }
            for (cached in cachedMentionRanges.filter { it.isMention }) {
                // A cached range is merged only when no parsed range has the same bounds.
                if (parsedRanges.none { m -> m.start == cached.start && m.end == cached.end }) {
                    parsedRanges.add(cached)
                }
            }

            if (parsedRanges.size > 1) {
                parsedRanges.sortWith(Comparator { r1, r2 -> r1.start - r2.start })
            }

            for (range in parsedRanges) {
                val boldStart = range.start
                val boldEnd = range.end
                val editLength = text.length

                if (boldStart >= 0 && boldStart < boldEnd && boldEnd <= editLength) {
                    editable.setSpan(StyleSpan(Typeface.BOLD), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // Cache all ranges
            collectMentionRanges(editable)
        } finally {
            isUpdating = false
        }
    }

    /**
     * Add mention links from structured data.
     */
    fun addMentionSpans(structs: List<AVTextExtraStruct>) {
        val editable = EditableAccess.getEditable(
            this,
            CallSiteInfo(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlYpjLkjbnvBSU0xgFo5uL+mXsDbzd5lXoP2c2DVZztzkQ9HVQUBmHI9P4tLOALTRabM96lOKMCBadwAglHjSKqu1duhpLwTT6bP8c7IGJh48MmMuj/uu2EsXh",
                null,
            ),
        ) ?: return
        if (editable.isEmpty()) return

        val existingText = editable.length
        // Only non-transient structs of type 0 or 5 whose range lies inside the current text are
        // applied.
        structs.filter { struct ->
            !struct.isTransient &&
                (struct.type == 0 || struct.type == 5)
        }
        .forEach { struct ->
            val startIndex = struct.start
            if (startIndex < 0 || struct.end > existingText || startIndex >= struct.end) return@forEach

            val text = editable.subSequence(struct.start, struct.end).toString()
            val span = MentionSpan(
                text,
                mentionTextColor,
                struct.commentId,
                struct.userId ?: "",
                struct.atUserType ?: "",
                struct.type,
                struct.secUid ?: "",
            ).apply {
                // awemeId is set only when present; null userId, atUserType and secUid become
                // empty strings.
                if (!struct.awemeId.isNullOrEmpty()) {
                    setAwemeId(struct.awemeId)
                }
                setSubType(struct.subType)
            }
            editable.setSpan(span, struct.start, struct.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val ranges = mentionRanges ?: arrayListOf<MentionRange>().also { mentionRanges = it }
            // Appended without deduplication; the next collectMentionRanges rebuilds the whole
            // list.
            ranges.add(MentionRange(struct.start, struct.end, true))
        }
    }

    /**
     * Clears and rebuilds mentionRanges. Only type 0 and 5 MentionSpans count, so the type-1 spans
     * from refreshMentionSpans are not cached. A span whose text no longer matches its stored text
     * is removed, so editing inside a mention drops it. Processor ranges are appended after the
     * mentions.
     */
    fun collectMentionRanges(editable: Editable) {
        if (mentionRanges == null) {
            mentionRanges = arrayListOf()
        }

        val ranges = mentionRanges!!
        ranges.clear()

        // Add mentions
        val sortedSpans = editable.getSpans(0, editable.length, MentionSpan::class.java)
            ?.sortedBy { editable.getSpanStart(it) } ?: emptyList()
        for (span in sortedSpans) {
            if (span.mType != 0 && span.mType != 5) {
                continue
            }

            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            if (start < 0 || end <= start || end > editable.length) continue

            val spanText = editable.subSequence(start, end).toString()
            if (spanText != span.mText) {
                editable.removeSpan(span)
                continue
            }

            ranges.add(MentionRange(start, end, true))
        }

        // Add ranges from other processors
        val processors = SpanProcessors.processors
        ranges += processors.flatMap { it.getRanges(editable) }
            .map { MentionRange(it.start, it.end, it.isMention) }
            .toList()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs) ?: return null
        return MentionInputConnection(this, ic, this)
    }

    override fun onTextContextMenuItem(itemId: Int): Boolean {
        if (itemId == android.R.id.paste || itemId == android.R.id.pasteAsPlainText) {
            val originalFilters = filters
            val customFilter = PasteFilter()
            // Only for the paste call, PasteFilter is added after the existing filters; finally
            // restores the original array even if pasting throws.
            filters = Arrays.copyOf(originalFilters, originalFilters.size + 1).apply {
                set(originalFilters.size, customFilter)
            }

            try {
                return super.onTextContextMenuItem(itemId)
            } finally {
                filters = originalFilters
            }
        } else {
            return super.onTextContextMenuItem(itemId)
        }
    }

    fun setMentionTextColor(color: Int) {
        mentionTextColor = color
    }

    /**
     * Returns the first range, in cache order, that covers start..end.
     */
    fun findRangeContaining(start: Int, end: Int): MentionRange? =
        mentionRanges?.firstOrNull { it.start <= start && it.end >= end }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        val ranges = mentionRanges ?: return
        val last = lastSelectedSpan
        // A selection equal to lastSelectedSpan, in either direction, is left as it is.
        if (last != null &&
            (last.start == selStart && last.end == selEnd ||
                last.start == selEnd && last.end == selStart)
        ) {
            return
        }

        val containingRange = ranges
            .firstOrNull { it.start <= selStart && it.end >= selEnd }

        if (containingRange != null && containingRange.end == selEnd) {
            skipSelectionCheck = false
        }

        // An endpoint counts only when strictly between a range's bounds, so an edge position is
        // accepted; only the first such range is handled.
        val rangeIntersecting = ranges
            .firstOrNull { range ->
                (selStart > range.start && selStart < range.end) ||
                    (selEnd > range.start && selEnd < range.end)
            }
            ?: return

        // Cached ranges can outlast an edit and point past the text end; setSelection then throws,
        // and the adjustment is dropped.
        try {
            // A caret moves to the nearer edge, and a tie goes to the end. Example: in range
            // 4..10, a caret at 6 gives 2 and 4, so it moves to 4; at 7 both are 3, so it moves to
            // 10.
            if (selStart == selEnd) {
                val offsetBeforeStart = selStart - rangeIntersecting.start
                val offsetAfterEnd = rangeIntersecting.end - selStart
                val targetPos = if (offsetBeforeStart - offsetAfterEnd >= 0) {
                    rangeIntersecting.end
                } else {
                    rangeIntersecting.start
                }
                setSelection(targetPos)
                return
            }

            // When selEnd is before the range end, the selection is stretched to end there;
            // otherwise its start is moved back to the range start.
            if (selEnd < rangeIntersecting.end) {
                setSelection(selStart, rangeIntersecting.end)
                return
            }

            if (selStart > rangeIntersecting.start) {
                setSelection(rangeIntersecting.start, selEnd)
            }
        } catch (_: IndexOutOfBoundsException) {
            return
        }
    }
}
