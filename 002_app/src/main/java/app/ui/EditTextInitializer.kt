/*
 * Configures an EditText when invoked as a function. It tags the field with viewType and sets the
 * hint, and replaces the text only when the current content differs. It then limits the field to
 * five lines, a 136dp maximum height, a Done action and maxLength characters.
 */
package app.ui

import android.os.Build
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.text.InputFilter
import online.lihon.tiktok.R

class EditTextInitializer(
    private val viewType: Long,
    private val hint: String,
    private val content: String,
    private val maxLength: Int
) : (EditText) -> Unit {

    override fun invoke(editText: EditText) {
        editText.tag = viewType
        editText.hint = hint

        if (CallProxy.callEditable(
                editText,
                CallDescriptor(
                    "dzBzEgAjS8/YVFkiQFyUb/aLhwMOXCw4YwJFzRH1QPWCIIXqWqlh/kRAGieRPEfIlgfVnLJU5Mi1H+PXjl0FyCM1DpRFfw/9mV7OZPWwmw3GGeE7uh79JPFS",
                    null
                )
            )?.toString() != content
        ) {
            // Setting text only on a mismatch avoids resetting the caret and firing watchers
            // needlessly. When text is set, the caret goes to the end.
            editText.setText(content)
            editText.setSelection(content.length)
        }

        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.maxLines = 5
        editText.maxHeight = MyText.dpToPx(136, editText.context)

        // API 29+ 设置自定义光标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(R.drawable.bhs)
        }
        // This replaces any existing filters with a single length limit.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }
}
