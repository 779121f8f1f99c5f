/*
 * Holds the chat list page's view model, which is null until one is supplied.
 */
package app.ui

data class AIChatEditorChatListPageState(
    val viewModel: AIChatEditorChatListViewModel? = null,
)
