/*
 * Manages AI copywriting structs and the AiCopyWritingSpan objects that show them in an Editable.
 * applySpans turns structs into colored spans, and getRanges and hasAiCopySpan read those spans
 * back. extendSpan rebuilds one span as subtype 520. normalizeSubTypes recomputes subtypes from
 * the text after each struct, and trimAiCopyText runs it first and then cuts subtype 521 structs
 * out of a plain string.
 */
package app.ui

import android.content.Context
import android.text.Editable
import android.text.Spannable
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.lexical.platform.span.AiCopyWritingSpan
import online.lihon.tiktok.R

object AiCopyWritingHelper : AiCopyWritingFilter {

    /**
     * Check if a AVTextExtraStruct is an AI copywriting
     */
    @JvmStatic
    fun isAiCopyWriting(struct: AVTextExtraStruct): Boolean {
        // A struct counts only when it is not transient, has type 0x1999 and has subtype 520 or
        // 521; every method here filters with this check.
        return !struct.isTransient &&
                struct.type == 0x1999 &&
                (struct.subType == 521 ||
                        struct.subType == 520)
    }

    /**
     * Parse ranges from an Editable containing AiCopyWritingSpan, dropping spans whose text changed
     */
    override fun getRanges(editable: Editable): List<TextRange> {
        // Sorting by current start returns ranges in text order, and a null array becomes an empty
        // list.
        val aiSpans = editable.getSpans(0, editable.length, AiCopyWritingSpan::class.java)
            ?.sortedWith(Comparator { s1, s2 ->
                val a = editable.getSpanStart(s1)
                val b = editable.getSpanStart(s2)
                a - b
            }) ?: emptyList()

        val result = mutableListOf<TextRange>()

        for (span in aiSpans) {
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            if (start < 0 || end <= start || end > editable.length) continue

            val spanText = editable.subSequence(start, end).toString()
            // mText holds the text captured when the span was set, so a span whose text was edited
            // since is removed from the editable; this getter therefore changes its input.
            if (spanText != span.mText) {
                editable.removeSpan(span)
                continue
            }

            result.add(TextRange(start, end))
        }

        return result
    }

    /**
     * Replace each subtype 521 struct and the text up to the next AI struct with that following text, trimmed
     */
    override fun trimAiCopyText(
        text: String,
        structs: List<AVTextExtraStruct>,
    ): String {
        // Subtypes are recomputed first, so 521 here means the text up to the next AI struct, or
        // to the end of the text, is blank, or that the struct passes that next start.
        val sortedAiStructs = normalizeSubTypes(text, structs)
            .filter { isAiCopyWriting(it) && it.start >= 0 && it.end <= text.length && it.start < it.end }
            .sortedBy { it.start }

        if (sortedAiStructs.isEmpty()) return text

        val originalText = StringBuilder(text)
        // Walking backward keeps the offsets of earlier structs valid in the builder while later
        // parts shrink.
        for (i in sortedAiStructs.indices.reversed()) {
            val struct = ListProtector.get(sortedAiStructs, i) as AVTextExtraStruct

            if (struct.subType == 521) {
                val nextStruct = sortedAiStructs.elementAtOrNull(i + 1)
                val nextStart = nextStruct?.start ?: text.length

                if (struct.end > nextStart) continue

                val subAfterAdd = text.substring(struct.end, nextStart)
                // Example: in "hi there  " a struct at 0..8 normalizes to 521 and nextStart is 10;
                // the tail "  " trims to empty, so 0..10 is replaced and the result is empty.
                originalText.replace(struct.start, nextStart, subAfterAdd.trim())
            }
        }

        return originalText.toString()
    }

    /**
     * Normalize the subtypes of a list of AVTextExtraStruct
     * @param text the text of the editable
     * @param structs the structs to normalize
     * @return normalized copies of the structs
     */
    override fun normalizeSubTypes(text: String, structs: List<AVTextExtraStruct>): List<AVTextExtraStruct> {
        val sortedAiStructs = structs.filter { isAiCopyWriting(it) && it.start >= 0 && it.end <= text.length && it.start < it.end }
            .sortedBy { it.start }

        // Every input struct is returned, AI or not; only AI structs not already 520 get a new
        // subtype, so 520 is never changed back.
        return structs.mapTo(mutableListOf(), StructCopier::copy).also { list ->
            for (struct in list) {
                if (!isAiCopyWriting(struct)) continue
                if (struct.subType == 520) continue

                val nextStart = sortedAiStructs.firstOrNull { it.start > struct.start }
                    ?.start ?: text.length

                // Example: in "abc def" a struct at 0..3 with no later struct has tail " def",
                // which is not blank, so it becomes 520; at 0..7 the tail is empty and it becomes
                // 521, as does any struct whose end passes the next start.
                struct.subType = if (struct.end <= nextStart && text.substring(struct.end, nextStart).isNotBlank()) {
                    520
                } else {
                    521
                }
            }
        }
    }

    override fun hasAiCopySpan(start: Int, end: Int, editable: Editable): Boolean {
        return editable.getSpans(start, end, AiCopyWritingSpan::class.java).isNotEmpty()
    }

    override fun applySpans(
        context: Context,
        editable: Editable,
        structs: List<AVTextExtraStruct>,
    ) {
        if (editable.isEmpty()) return

        val existingText = editable.length
        structs.filter(::isAiCopyWriting)
            .forEach { struct ->
                if (struct.start < 0 || struct.end > existingText || struct.start >= struct.end) return@forEach

                // The covered text is stored in the span so getRanges can later notice edits.
                val text = editable.subSequence(struct.start, struct.end).toString()
                editable.setSpan(
                    AiCopyWritingSpan(
                        DarkModeChecker.resolve(
                            if (struct.subType == 521) {
                                // Subtype 521 takes its color from attribute a2i, and every other
                                // subtype from a2a.
                                R.attr.a2i
                            } else {
                                R.attr.a2a
                            },
                            context,
                        ),
                        text,
                        struct.type,
                    ).apply {
                        setSubType(struct.subType)
                    },
                    struct.start,
                    struct.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
    }

    /**
     * Takes the earliest span that is not 520, has a valid start and ends before selectionEnd, and
     * rebuilds it in place as 520 when the gap to selectionEnd holds more than spaces and no
     * double newline; it returns after that first candidate either way. Example: span 0..5
     * followed by " abc" up to selectionEnd 9 becomes 520.
     */
    override fun extendSpan(context: Context, editable: Editable, selectionEnd: Int) {
        if (editable.isEmpty()) return
        if (selectionEnd <= 0 || selectionEnd > editable.length) return

        val aiSpans = editable.getSpans(0, editable.length, AiCopyWritingSpan::class.java)
            ?.sortedWith(Comparator { s1, s2 -> editable.getSpanStart(s1) - editable.getSpanStart(s2) })
            ?: emptyList()

        // Only the first span ending before the selection end is handled
        for (existingSpan in ListWrapper(aiSpans)) {
            val start = editable.getSpanStart(existingSpan)
            val end = editable.getSpanEnd(existingSpan)

            if (existingSpan.subType == 520) continue

            if (start >= 0 && end < selectionEnd) {
                // Only spaces are trimmed, so a single newline still counts as content.
                val gap = editable.subSequence(end, selectionEnd).toString().trim(' ')
                if (gap.isNotEmpty() && !gap.contains("\n\n")) {
                    // 6553 equals 0x1999, the type that isAiCopyWriting accepts.
                    val updatedSpan = AiCopyWritingSpan(
                        DarkModeChecker.resolve(R.attr.a2a, context),
                        existingSpan.mText,
                        6553,
                    ).apply {
                        setSubType(520)
                    }
                    editable.removeSpan(existingSpan)
                    editable.setSpan(
                        updatedSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                return
            }
        }
    }
}
