/*
 * Pairs a list of AiThemePromptUiModel items with a Long window size.
 */
package app.ui

data class AiThemePromptBatch(
    val prompts: List<AiThemePromptUiModel>,
    val windowSize: Long
)
