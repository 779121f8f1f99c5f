/*
 * UI state for the open step, starting in LOADING with no jump schema.
 */
package app.ui

data class CAStepUIState(
    val loadingStatus: LoadStatus5 = LoadStatus5.LOADING,
    val loadingModeIsFirst: Boolean = true,
    val postGuideJumpSchema: String? = null,
) : ViewState
