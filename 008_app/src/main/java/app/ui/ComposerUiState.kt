/*
 * Immutable composer snapshot: typed text, panel state and optional reference image path.
 */
package app.ui

internal data class ComposerUiState(
    val text: String = "", val state: ComposerPanelState = ComposerPanelState.COLLAPSED, val referenceImagePath: String? = null,
)
