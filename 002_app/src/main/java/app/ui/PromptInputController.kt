/*
 * Wraps the prompt EditText. It reads the editable text to collect the sources of inserted images,
 * logs span diagnostics, works out how many characters still fit, and runs programmatic edits.
 * Edits such as replaceText go through runEditing, which sets replacing and turns off any
 * character limit while the edit runs, then restores both in a finally block. remainingChars
 * counts only the text after lastText's length, so lastText sets where the counted region begins.
 */
package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class PromptInputController(val editText: EditText) {

    var replacing = false
    var lastText: String = ""
    val touchHandler = SpanTouchHandler(CanvasImageSpan::class.java, false)
    val textWatcher = TextChangeWatcher(this)
    val selectionWatcher = SelectionChangeWatcher(this)

    fun collectMentionIds(): Set<String> {
        val editable = EditableSource.read(
            editText,
            SourceTag(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LbnAnKlnQU7Nk/IN55+bokIpEZggcQ9Sggu2Yo0gL+dckAFRlxBTK4LO0CqtL0L6BoUcDLDqWqG1gipq/5JT9uEibm1x4g",
                null
            )
        ) ?: return emptySet()
        // Duplicate sources collapse into a single entry in the set.
        return editable.getSpans(0, editable.length, CanvasImageSpan::class.java)
            .map { it.source }
            .toSet()
    }

    fun replaceText(text: CharSequence) {
        runEditing(true) {
            editText.text.clear()
            editText.append(text)
        }
        // Logged with onlyUncovered false, so a report is written whenever the new text holds any
        // marker characters or mention spans.
        logSpanDiagnostics(stage = "setSpanned", onlyUncovered = false)
    }

    fun logSpanDiagnostics(stage: String, onlyUncovered: Boolean) {
        val editable = EditableSource.read(
            editText,
            SourceTag(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LbnAnKlnQU7Nk/IN55+bokIpEZggcQ9Sggu2Yo0g3kYOjur5aowrtPM77xIG2fN83RrA2x2h4roQC6J5L5JJxg",
                null
            )
        ) ?: return
        var placeholders = 0
        for (i in 0 until editable.length) {
            if (editable[i] == '\ufffc') placeholders++
        }
        val mentionSpans = editable.getSpans(0, editable.length, MentionSpan3::class.java)
        val imageSpans = editable.getSpans(0, editable.length, CanvasImageSpan::class.java)
        val storySpans = editable.getSpans(0, editable.length, TuxTextTagSpan::class.java)
        val customSpans = editable.getSpans(0, editable.length, ClickableSpanB::class.java)
        // Placeholder characters that no mention, image, story or custom span covers.
        val uncovered = (0 until editable.length)
            .asSequence()
            .filter { i -> editable[i] == '\ufffc' && !MentionSpanUtils.isCoveredByMention(editable, i) }
            .map { i ->
                val hasImageSpan = editable.getSpans(i, i + 1, CanvasImageSpan::class.java).any { span ->
                    editable.getSpanStart(span) <= i && editable.getSpanEnd(span) > i
                }
                val hasStorySpan = editable.getSpans(i, i + 1, TuxTextTagSpan::class.java).any { span ->
                    editable.getSpanStart(span) <= i && editable.getSpanEnd(span) > i
                }
                val hasCustomSpan = editable.getSpans(i, i + 1, ClickableSpanB::class.java).any { span ->
                    editable.getSpanStart(span) <= i && editable.getSpanEnd(span) > i
                }
                // A marker under an image, story or custom span counts as covered and is dropped
                // from the list.
                if (hasImageSpan || hasStorySpan || hasCustomSpan) return@map null
                i
            }
            .filterNotNull()
            .toList()

        // With onlyUncovered true, nothing is logged unless some marker is uncovered; text with no
        // markers and no mention spans is never logged.
        if (onlyUncovered && uncovered.isEmpty()) return
        if (placeholders == 0 && mentionSpans.isEmpty()) return
        val mentionRanges = mentionSpans.joinToString(",") { span ->
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            "${start}-${end}"
        }
        val message = buildString {
            append("[SpanDiag] ")
            append("stage=")
            append(stage)
            append(" length=")
            append(editable.length)
            append(" placeholders=")
            append(placeholders)
            append(" mentionSpans=")
            append(mentionSpans.size)
            append(" imageSpans=")
            append(imageSpans.size)
            append(" storySpans=")
            append(storySpans.size)
            append(" customSpans=")
            append(customSpans.size)
            append(" uncovered=")
            append(uncovered.joinToString(","))
            append(" mentionRanges=")
            append(mentionRanges)
            append(" selection=")
            append(editText.selectionStart)
            append('-')
            append(editText.selectionEnd)
        }
        // Uncovered markers raise the log level to a warning.
        if (uncovered.isEmpty()) {
            CanvasLogger.info("PromptInputController", message)
        } else {
            CanvasLogger.warn("PromptInputController", message)
        }
    }

    fun remainingChars(rangeStart: Int, rangeEnd: Int): Int {
        val editable = EditableSource.read(
            editText,
            SourceTag(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2LbnAnKlnQU7Nk/IN55+bokIpEZggcQ9Sggu2Yo0hPuatr80qOFhURVTpBTPhw1wNLrt99McOWmmQmevmZP",
                null
            )
        ) ?: return 0
        // The counted region starts at lastText's length, clamped into the text, and the
        // replacement range is clamped inside that region, so start never exceeds end.
        val beforeStart = lastText.length.coerceIn(0, editable.length)
        val start = rangeStart.coerceIn(beforeStart, editable.length)
        val end = rangeEnd.coerceIn(start, editable.length)
        val removed = CharCounter.count(beforeStart, editable.length, editable)
        val replaced = CharCounter.count(start, end, editable)
        // Example: if the text after lastText counts 20 and the replaced range counts 5, the
        // result is 999 - (20 - 5) = 984.
        return 999 - (removed - replaced)
    }

    // Runs an edit with the character limit switched off, then resyncs the input method.
    fun runEditing(triggerRestart: Boolean, block: () -> Unit) {
        val limitedEditText = editText as? CharLimitEditText
        val originalLimitEnabled = limitedEditText?.characterLimitEnabled
        // replacing stays true for the whole edit and is reset in finally, even if block throws.
        replacing = true
        limitedEditText?.characterLimitEnabled = false
        var shouldRestart = false
        try {
            // Composing text is cleared both before and after the edit, so no in-progress input
            // method composition spans the replaced content.
            editText.clearComposingText()
            block()
            editText.clearComposingText()
            // The input method is resynced only when this is requested and the field has focus;
            // the new selection is pushed first, with -1 meaning there is no composing region.
            shouldRestart = triggerRestart && editText.hasFocus()
            if (shouldRestart) {
                val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                val start = editText.selectionStart
                val end = editText.selectionEnd
                if (start >= 0 && end >= 0) {
                    imm?.updateSelection(editText, start, end, -1, -1)
                }
            }
        } finally {
            if (originalLimitEnabled != null && limitedEditText != null) {
                limitedEditText.characterLimitEnabled = originalLimitEnabled
            }
            replacing = false
        }
        // restartInput runs after the limit is restored and replacing is false, and only when the
        // edit finished without throwing.
        if (shouldRestart) {
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.restartInput(editText)
        }
    }
}
