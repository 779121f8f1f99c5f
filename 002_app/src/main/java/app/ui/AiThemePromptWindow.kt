/*
 * Holds AiThemePromptUiModel items and an Int window size, defaulting to an empty list and zero.
 */
package app.ui

data class AiThemePromptWindow(
    val prompts: List<AiThemePromptUiModel> = emptyList(),
    val windowSize: Int = 0
)
