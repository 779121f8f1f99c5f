/*
 * Keeps each registered observer told when the span types it watches appear in or vanish from the
 * composer text. Each dispatch reads the editor's current Editable and collects the span types it
 * holds. For every observer it compares the result with the presence flag stored in the registry.
 * A change from absent to present fires onAppeared, and a change from present to absent fires
 * onCleared. The flag is then overwritten, so a repeated call with unchanged text fires nothing.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.im.ai.canvas.composer.AiComposerVM

class CustomSpanPresenceTracker(
    private val editor: PromptInputController,
    private val mentionTracker: MentionTracker,
    private val insertHelper: MentionInsertHelper,
    vm: AiComposerVM,
    private val registry: ComposerSpanObservers,
) {

    private val panelHost: MentionPanelHost = vm
    private var extras: Map<String, Any> = emptyMap()
    private val bridge = EditorContentApplier(editor, BuildSpannedFunction(this))

    fun dispatchWatchedTypes() {
        val editable: Editable = EditableReader.readEditable(
            editor.editText,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ7HkjE3sAKDW8C9ByyCFlgj+2L99DwoegTDE8JP47NDJo64sXoxk4FgEJd9eR+oFhPYi4UmWWtgfcK8O7zBxZN6k4nK", null),
        )
        val observers = registry.findObservers()
        // With no observers the span scan is skipped entirely.
        if (observers.isEmpty()) {
            return
        }
        val typesPresentNow = ComposerSpanObservers.collectSpanTypes(editable)
        for (observer in observers) {
            val isPresent = typesPresentNow.any { it in observer.watchedTypes() }
            // An observer with no stored entry counts as absent, so its first dispatch with a
            // watched type present fires onAppeared.
            val wasPresent = registry.presenceStates[observer] == true
            if (!wasPresent && isPresent) {
                // A throwing callback is only logged, so the remaining observers are still
                // processed.
                runCatching { observer.onAppeared() }
                    .onFailure { error ->
                        CanvasLogger.log("CustomSpanPresenceTracker", "onWatchedTypesAppeared failed: ${error.message}")
                    }
            } else if (wasPresent && !isPresent) {
                runCatching { observer.onCleared() }
                    .onFailure { error ->
                        CanvasLogger.log("CustomSpanPresenceTracker", "onWatchedTypesCleared failed: ${error.message}")
                    }
            }
            // The flag is stored even when the callback threw, so a failed notification is not
            // retried on the next dispatch.
            registry.presenceStates[observer] = isPresent
        }
    }
}
