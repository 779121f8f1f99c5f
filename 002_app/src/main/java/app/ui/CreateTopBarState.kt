/*
 * Holds the immutable top bar state that the presenter copies on each change and the view holder
 * observes field by field.
 */
package app.ui

data class CreateTopBarState(
    val currentModel: TextHolder3? = null,
    val showFaceDetectionTooltip: ValueHolder2<Unit>? = null,
    val currentMode: MediaType8 = MediaType8.VIDEO,
    val isFromPUGC: Boolean = false,
    val showModelPanel: Boolean = false,
    val modeTitleOverride: String? = null,
    val isChevronVisible: Boolean = true,
    val isModelPanelClickable: Boolean = true
) {
    /**
     * Prints under the EPAICreateTopBarStates label instead of the class name, listing every
     * field.
     */
    override fun toString(): String =
        "EPAICreateTopBarStates(currentModel=$currentModel, showFaceDetectionTooltip=$showFaceDetectionTooltip, " +
            "currentMode=$currentMode, isFromPUGC=$isFromPUGC, showModelPanel=$showModelPanel, " +
            "modeTitleOverride=$modeTitleOverride, isChevronVisible=$isChevronVisible, " +
            "isModelPanelClickable=$isModelPanelClickable)"
}
