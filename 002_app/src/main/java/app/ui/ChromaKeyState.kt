/*
 * Immutable UI state holding panel and loading flags, an optional effect path, intensity and
 * shadow values, and error-view visibility.
 */
package app.ui

data class ChromaKeyState(
    val panelVisible: Boolean = false,
    val isLoading: Boolean = false,
    val effectPath: String? = null,
    val intensity: Float = 0.2f,
    val shadow: Float = 0f,
    val seekersEnabled: Boolean = false,
    val resetEnabled: Boolean = false,
    val showErrorView: Boolean = false
)
