/*
 * Groups the callbacks a configuration view invokes for ratio, duration, panels and hint.
 */
package app.ui

data class EPAIGCConfigurationActions(
    val updateAspectRatio: (Int) -> Unit,
    val updateDuration: (Int) -> Unit,
    val openModelPanel: () -> Unit,
    val openStylePanel: () -> Unit,
    val openPromptRewritePanel: () -> Unit,
    val swapEditTextHint: () -> Unit,
)
