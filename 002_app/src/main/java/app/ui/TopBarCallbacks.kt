/*
 * Carries the presenter lambdas the top bar view calls on user input.
 */
package app.ui

class TopBarCallbacks(
    val onModelPanelToggle: () -> Unit,
    val onModeSwitch: (MediaType8) -> Unit,
    val isModelPanelVisible: () -> Boolean,
    val onModeMenuOpen: () -> Unit
)
