/*
 * Holds one prompt's display tip, prompt text and optional icon URL.
 */
package app.ui

data class AiThemePromptUiModel(
    val tip: String,
    val prompt: String,
    val imageUrl: String?
)
