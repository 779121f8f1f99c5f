/*
 * Bundles the six UI actions of the chroma key panel as plain callbacks.
 */
package app.ui

class ChromaKeyCallbacks(
    val onReset: () -> Unit,
    val onApply: () -> Unit,
    val onShowTutorial: () -> Unit,
    val onIntensityChange: (Float) -> Unit,
    val onShadowChange: (Float) -> Unit,
    val onChromaKeyChange: (ChromaKeyValue) -> Unit,
)
