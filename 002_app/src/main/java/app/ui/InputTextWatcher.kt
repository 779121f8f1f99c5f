/*
 * Reacts only after an edit: it refreshes image spans in a later post, trims mentions under the
 * host's update guard, then passes the text to the callback.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.bytedance.bpea.transmit.hook.HandlerHook

class InputTextWatcher(
    val host: PromptInputController,
    val callback: (String) -> Unit,
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Edits made while the host is updating, including the trimMentions below, are ignored so
        // the watcher does not re-enter itself.
        if (host.isUpdating) {
            return
        }
        val spans = editable?.getSpans(0, editable.length, CanvasImageSpan::class.java)
        if (spans != null && spans.isNotEmpty()) {
            HandlerHook.viewPost(host.editText, Runnable {
                for (span in spans) {
                    span.refresh()
                }
            })
        }
        // The flag is set around trimMentions and cleared in finally, even if trimming throws.
        host.isUpdating = true
        try {
            editable?.trimMentions()
        } finally {
            host.isUpdating = false
        }
        host.logUpdate("afterTextChanged", true)
        callback.invoke(editable?.toString().orEmpty())
    }
}
