/*
 * Checks the edit bubble's current text against the host's line limiter. It returns true to reject
 * a change, and false when there is no limiter or the slot index is not 0. For example, with
 * maxLines 2 and maxChars 20, 21 characters on one line fail the character test, so it posts a
 * toast and returns true.
 */
package app.ui

import android.text.Editable
import android.text.Layout
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/** Rejects text changes that go over the template's line or character limit. */
class TextLineLimitChecker(val host: TextStickerEditView2, val bvu: EditBubbleView?) : (CharSequence, Int, Int, Int) -> Boolean {
    override fun invoke(c: CharSequence, start: Int, before: Int, count: Int): Boolean {
        if (host.lineLimiter == null || (host.stickerFlow!!.state as TextStickerModel).compatModel.selectSlotIndex != 0) return false
        val text: Editable? = EditTextApiProxy.getText(
            bvu,
            ApiCallSite(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/ZIWQRTRl9aeopi+cKXIZl+XK/2okSrjqQBtENwdLnQKnQwMyL18PIWxLQ1KeQYpwCBrZJoteg/a2cEehK5WPDhGVRdQ0yD0UIWJ4UKTJxdJgEQavz",
                null
            )
        )
        // Null text or a null layout counts as 0, which always passes that test.
        val charLength = text?.length ?: 0
        val layout: Layout? = bvu!!.layout
        val lineCount = layout?.lineCount ?: 0
        DebugLogger.d("inspiration", "onTextChanged: charLength $charLength, lines $lineCount")
        return if (lineCount <= (host.lineLimiter!!.maxLines())
            && charLength <= (host.lineLimiter!!.maxChars())
        ) {
            false
        } else {
            // The toast is posted to the main thread rather than shown here, so it runs after this
            // check returns.
            MainThreadExecutor.post { host.showTextLimitToast() }
            true
        }
    }
}
