/*
 * Holds the prompt editor's immutable UI state, which presenters replace through copy, while
 * nullable ValueHolder2 fields carry one-off events.
 */
package app.ui

data class PromptEditSceneState(
    val promptList: List<TaskOutput> = emptyList(),
    val onBackEvent: ValueHolder2<Unit>? = null,
    val scrollToEndEvent: ValueHolder2<Unit>? = null,
    val isLoading: Boolean = false,
    val initPrompt: String? = null,
    val editPrompt: String? = null,
    val onDestroyEvent: ValueHolder2<Unit>? = null
)
