package app.ui

/**
 * State holding a single emoji.
 */
data class Emoji(
    val emoji: String,
) : ChatItemState
