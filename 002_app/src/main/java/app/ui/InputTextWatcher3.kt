/*
 * Runs in Android's TextWatcher order. beforeTextChanged snapshots the text into
 * fragment.currentText, onTextChanged blocks or accepts the edit by comparing against that
 * snapshot, and afterTextChanged forwards the result. The suppressing flag is the state shared
 * between these calls: it lets a blocked change skip the after-change notifications and is cleared
 * at the start of each new change.
 */
package app.ui

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.CharacterStyle
import com.ss.android.ugc.aweme.tools.sticker.core.text.hashtag.HashtagSpanData
import com.ss.android.ugc.aweme.tools.sticker.core.text.mention.MentionSpanData

/**
 * Text watcher for the sticker edit field: notifies the edit state's listeners and
 * restores the previous text when a change is blocked.
 */
class InputTextWatcher3(
    val fragment: TextStickerEditFragment,
    val editText: EditBubbleView
) : TextWatcher {

    /**
     * True from a blocked change until the next beforeTextChanged.
     */
    var suppressing = false

    override fun afterTextChanged(s: Editable?) {
        DebugLogger4.log(
            "inspiration",
            "afterTextChanged: $s, false, $suppressing"
        )
        if (suppressing) {
            return
        }
        // The text goes to onTextInput only while the cursor is hidden; listeners always receive
        // the cursor flag.
        if (!fragment.isCursorVisible) {
            (fragment.getEditCallbacks() as TextStickerEditCallbacks).onTextInput.invoke(s.toString())
        }
        (fragment.getEditStateHolder().state as TextStickerEditState).textChangeListeners.forEach {
            it.onAfterTextChanged(s, fragment.isCursorVisible)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        suppressing = false
        // This snapshot is used both to detect no-op changes and as the text to restore.
        fragment.currentText = s.toString()
        (fragment.getEditStateHolder().state as TextStickerEditState).textChangeListeners.forEach {
            it.onBeforeTextChanged()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        DebugLogger4.log(
            "inspiration",
            "onTextChanged: $s, $start, $before, $count"
        )
        if (fragment.currentText == s.toString()) {
            return
        }
        // A change that removes nothing and inserts nothing is ignored.
        if (before == 0 && count == 0) {
            return
        }
        // Pure deletions, where before > 0 and count == 0, are never blocked. Other edits ask
        // textChangeInterceptor only while the cursor is hidden, and a null interceptor or a
        // non-true result lets them through.
        val blocked = if (before > 0 && count == 0) false
        else if (!fragment.isCursorVisible) {
            fragment.textChangeInterceptor?.invoke(s ?: "", start, before, count) == true
        } else false
        DebugLogger4.log("inspiration", "onTextChanged: blocked $blocked")
        if (blocked) {
            suppressing = true
            // The watcher is detached while restoring so that setText does not re-enter
            // onTextChanged. The cursor then goes to the end of the restored text.
            editText.removeTextChangedListener(this)
            editText.setText(fragment.currentText)
            editText.setSelection(fragment.currentText.length)
            editText.addTextChangedListener(this)
        } else {
            // Styles carried into inserted text are stripped unless the range holds exactly one
            // mention span or exactly one hashtag span. Mention and hashtag spans themselves are
            // always kept; for example, pasting bold text drops its bold span.
            if (count > 0 && s is SpannableStringBuilder && start >= 0 && start < s.length) {
                // Clamps the end so that start + count cannot run past the text.
                val end = (start + count).coerceIn(0, s.length)
                val span = s.subSequence(start, end)
                val mentionSpans = s.getSpans(start, end, MentionSpanData::class.java)
                if (mentionSpans == null || mentionSpans.size != 1) {
                    if (span is SpannableStringBuilder) {
                        val hashTagSpans =
                            span.getSpans(0, span.length, HashtagSpanData::class.java)
                        if (hashTagSpans == null || hashTagSpans.size != 1) {
                            val characterStyles =
                                span.getSpans(0, span.length, CharacterStyle::class.java)
                            if (characterStyles != null) {
                                for (it in characterStyles) {
                                    if (it !is MentionSpanData && it !is HashtagSpanData) {
                                        s.removeSpan(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            (fragment.getEditStateHolder().state as TextStickerEditState).textChangeListeners.forEach {
                it.onTextChanged()
            }
        }
    }
}
