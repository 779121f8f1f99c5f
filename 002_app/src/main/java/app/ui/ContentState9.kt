/*
 * Autocut panel state carrying a theme, an optional strategy type and the suggested clips.
 */
package app.ui

data class ContentState9(
    val theme: String,
    val strategyType: String?,
    val clips: List<AutocutSuggestionItem>
) : AutocutPanelState() {
    override fun toString(): String = "Content(theme=$theme, strategyType=$strategyType, clips=$clips)"
}
