/*
 * Immutable view state for a bot's chat detail page. The Loading flags track pending toggles and
 * deletion.
 */
package app.ui

data class BotDetailState(
    val muted: Boolean,
    val pinned: Boolean,
    val isSuggestedReplyEnabled: Boolean,
    val isSuggestedReplyLoading: Boolean,
    val isAutoReplyEnabled: Boolean,
    val isAutoReplyLoading: Boolean,
    val isDeleteBotLoading: Boolean,
    val quitDetailPage: ValueHolder5<Int>?,
) : ViewState
