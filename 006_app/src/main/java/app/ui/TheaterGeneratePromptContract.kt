/*
 * Pairs prompt text with inputs text for theater prompt generation.
 */
package app.ui

data class TheaterGeneratePromptContract(
    val promptText: String,
    val inputsText: String,
)
