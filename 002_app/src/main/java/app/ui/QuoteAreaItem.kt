package app.ui

/**
 * UI model for the quote area.
 */
data class QuoteAreaItem(
    val quotedItemUIState: AssemblyState,
    val storyReactionUIState: StoryReactionUiState,
) : PowerItemHolder
