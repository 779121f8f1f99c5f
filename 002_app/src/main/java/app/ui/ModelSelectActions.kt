/*
 * Groups the handlers for picking a model, hiding the panel and switching tabs.
 */
package app.ui

data class ModelSelectActions(
    val selectModel: (TextHolder3) -> Unit,
    val hidePanel: () -> Unit,
    val switchTab: (Int) -> Unit
) {
    override fun toString(): String =
        "EPAIGCModelSelectActions(selectModel=$selectModel, hidePanel=$hidePanel, switchTab=$switchTab)"
}
