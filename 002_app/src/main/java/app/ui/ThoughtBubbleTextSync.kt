/*
 * Copies text into the first EditText when the field differs from it, then places the cursor at
 * the end and calls onSynced. Every exit closes the trace opened at entry.
 */
package app.ui

import android.widget.EditText

fun ThoughtBubbleTextSync(
    text: String?,
    texts: Array<EditText?>,
    changeFlags: BooleanArray,
    onSynced: () -> Unit
) {
    MethodTracer.begin("SocialThoughtCreationPanelKt@90c9.ThoughtBubbleEditView\$2\$1")
    // A null text or a missing EditText ends the trace and returns without calling onSynced.
    val safeText = text ?: run {
        MethodTracer.end("SocialThoughtCreationPanelKt@90c9.ThoughtBubbleEditView\$2\$1")
        return
    }
    val edit = texts[0] ?: run {
        MethodTracer.end("SocialThoughtCreationPanelKt@90c9.ThoughtBubbleEditView\$2\$1")
        return
    }
    val current = TextAccessInterceptor.getText(
        edit,
        AccessContext(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxsIa5vyM7VV+Jl0+7O0GY8L9FouNLLfzWuPp7xnfbWLmSZrx5YRPdqw9W1Vqqn1hAFYEN4qF/tmNewmXyb5eIkuoEgrg/9ZgC0pPceOZo4Yt24DhyPpLkOey75AQ==",
            null
        )
    )
    // When the text already matches, setText is skipped, so the cursor stays put, but onSynced
    // still runs.
    if (current?.toString() != safeText) {
        // Flag the programmatic update so text watchers can ignore it
        changeFlags[0] = true
        edit.setText(safeText)
        val updated = TextAccessInterceptor.getText(
            edit,
            AccessContext(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxsIa5vyM7VV+Jl0+7O0GY8L9FouNLLfzWuPp7xnfbWLmSZrx5YRPdqw9W1Vqqn1hAFYEN4qF/tmNewmXyb5eIkuoEgrg/9ZgC0pPceOZo4Yt24DhyPpLkOey75AQ==",
                null
            )
        )
        // The length is read back after setText, and 0 is used if the read returns null.
        edit.setSelection(updated?.length ?: 0)
        changeFlags[0] = false
    }
    onSynced()
    MethodTracer.end("SocialThoughtCreationPanelKt@90c9.ThoughtBubbleEditView\$2\$1")
}
