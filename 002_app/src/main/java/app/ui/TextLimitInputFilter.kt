/*
 * Input filter for an EditText. When an edit starts before maxLength, it resets the field to its
 * current text, posts RestoreTextRunnable with the saved length and selection, and returns the
 * replaced span. A one-shot flag then lets the next insertion pass unfiltered.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import com.bytedance.bpea.transmit.hook.HandlerHook

class TextLimitInputFilter(
    owner: EditTextOwner?,
    private val maxLength: Int,
    private val editText: EditText
) : InputFilter {

    private val owner: FilterOwner? = owner
    private var isRestoringCallback = false

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        destStart: Int,
        destEnd: Int
    ): CharSequence? {
        // Returning null tells the framework to accept the source as is. An empty insertion
        // changes nothing, so it passes.
        if (destStart == destEnd && source == "") {
            return null
        }

        // The flag is set just before setText and cleared here, so only one insertion is let
        // through after each restore.
        if (destStart == destEnd && isRestoringCallback) {
            isRestoringCallback = false
            return null
        }

        var result: CharSequence? = source
        if (destStart < maxLength) {
            val editTextOwner = owner
            if (editTextOwner != null) {
                (editTextOwner as EditTextOwner).state.restoreRequested = true
            }

            isRestoringCallback = true
            val selectionStart = editText.selectionStart
            val selectionEnd = editText.selectionEnd
            val preserveSelection = editText.length()

            editText.setText(dest)
            HandlerHook.viewPost(editText, RestoreTextRunnable(this, preserveSelection, selectionStart, selectionEnd))

            // Returning the existing span keeps the field's current characters. For example,
            // inserting "x" at 3 into "abc" with maxLength 10 returns "", so the "x" is not added.
            result = dest.subSequence(destStart, destEnd)
        }

        return result
    }
}
