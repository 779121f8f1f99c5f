/*
 * Feeds comment text and emoji into an edit text. It inserts at the caret or replaces the current
 * selection, refusing input that would pass the configured length limit. Backspace goes through
 * the field's input connection when one can be obtained, otherwise the key event goes straight to
 * the view. The connection is created once and reused, either through a lazy delegate or a cached
 * field.
 */
package app.ui

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji
import kotlin.jvm.internal.AwS537S0100000_34_I1

class CommentEmojiInput(@JvmField val target: KeyboardNeedEventEditText) : IInput {
    @JvmField
    var cachedConnection: InputConnection? = null

    // A negative mode means the connection is created through a lazy delegate.
    @JvmField
    val lazyMode: Int = LazyInitConfig.useLazy

    @JvmField
    val lazyConnection: LazyValue<InputConnection>? =
        if (lazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 1159)) else null

    override fun sendBackspace() {
        // Action 0 is ACTION_DOWN and code 67 is KEYCODE_DEL, so this is a delete-key press.
        val keyEvent = KeyEvent(0, 67)
        if (getInputConnection() != null) {
            val connection = getInputConnection()
            if (connection != null) {
                connection.sendKeyEvent(keyEvent)
            }
            return
        }
        target.dispatchKeyEvent(keyEvent)
    }

    override fun onAttach(view: View?, actionItem: ActionItem?) {
    }

    /**
     * Outside lazy mode a fresh EditorInfo is used to create the connection. A null result is not
     * remembered, so the next call tries again.
     */
    fun getInputConnection(): InputConnection? {
        if (lazyMode < 0) {
            return lazyConnection!!.value
        }
        var connection = cachedConnection
        if (connection == null) {
            connection = target.onCreateInputConnection(EditorInfo())
            cachedConnection = connection
        }
        return connection
    }

    override fun onDetach() {
    }

    /**
     * The start and end arguments are ignored; the position comes from the target's own selection.
     */
    override fun insertText(start: Int, end: Int, text: String?) {
        if (text == null) {
            return
        }
        val editable: Editable? = EditTextUtils.getText(
            target,
            ApiCallerToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmc4rakhZrOXGHcgZUy3eHfm8uoBRQtusaLMSHWq71/DRFrefyHqb/ZSQ0+cF5As76AZ/Y9RJKK3Jc9A3jeg==",
                null
            )
        )
        // The check adds the full inserted length to the current length and does not subtract any
        // selected text. With a limit of 150 and 148 characters, inserting 3 gives 151, so a toast
        // is shown and nothing changes.
        if ((editable?.length ?: 0) + text.length > (CommentLengthLimit.maxLength.value as Number).toInt()) {
            val toastBuilder = ToastBuilder(target)
            toastBuilder.setText(2131839900)
            toastBuilder.show()
            return
        }
        val selectionStart = target.selectionStart
        val selectionEnd = target.selectionEnd
        // A missing selection reports -1, so both ends are clamped to 0 and the text then goes at
        // the start.
        val insertStart = Math.max(0, selectionStart)
        val insertEnd = Math.max(0, selectionEnd)
        if (insertStart == insertEnd) {
            val insertEditable: Editable? = EditTextUtils.getText(
                target,
                ApiCallerToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmc4rakhZrOXGHcgZUy3eHfm8uoBRQtusaLMSHWq71/DRFrefyHqb/ZSQ0+cF5As76AZ/Y9RJKK3Jc9A3jeg==",
                    null
                )
            )
            if (insertEditable != null) {
                insertEditable.insert(insertStart, text)
            }
        } else {
            // If the replace throws IndexOutOfBoundsException the text stays unchanged, but the
            // cursor below is still moved.
            try {
                val replaceEditable: Editable? = EditTextUtils.getText(
                    target,
                    ApiCallerToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmc4rakhZrOXGHcgZUy3eHfm8uoBRQtusaLMSHWq71/DRFrefyHqb/ZSQ0+cF5As76AZ/Y9RJKK3Jc9A3jeg==",
                        null
                    )
                )
                if (replaceEditable != null) {
                    replaceEditable.replace(insertStart, insertEnd, text)
                }
            } catch (ignored: IndexOutOfBoundsException) {
            }
        }
        // The cursor lands after the inserted text, capped at the field length. Inserting "ab" at
        // 3 into "hello" puts it at 5.
        val cursor = insertStart + text.length
        if (cursor >= target.length()) {
            target.setSelection(target.length())
            return
        }
        target.setSelection(cursor)
    }

    /**
     * A null emoji or null emoji text reaches insertText as null and is a no-op.
     */
    override fun insertEmoji(emoji: CommentPersonalizedEmoji?, start: Int, end: Int) {
        insertText(start, end, emoji?.emoji)
    }

    override fun setAweme(aweme: Aweme?) {
    }
}
