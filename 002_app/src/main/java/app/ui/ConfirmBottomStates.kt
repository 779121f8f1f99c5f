/*
 * Bottom-bar state that presenter setters replace through copy; a null uiConfig or a missing
 * btnVisible entry leaves the views unchanged.
 */
package app.ui

data class ConfirmBottomStates(
    val enableTouchEvent: Boolean = true,
    val titleText: String = "UnKnown",
    val confirmBtnEnable: Boolean = true,
    val resetBtnEnable: Boolean = true,
    val btnVisible: Map<ResetMode, Boolean> = mapOf(
        ResetMode.RESET to true,
        ResetMode.CONFIRM to true
    ),
    val uiConfig: BottomUIConfig? = null,
)
