/*
 * Conversation list loading flags and optional error, all cleared by default.
 */
package app.ui

public data class ConversationListLoadingState(
    val isInitializing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: ExtError? = null,
)
