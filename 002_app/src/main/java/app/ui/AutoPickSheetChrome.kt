/*
 * Holds the button and visibility settings that the controller's publish copies field by field
 * into each new sheet state.
 */
package app.ui

internal data class AutoPickSheetChrome(
    val canInteract: Boolean,
    val showClose: Boolean,
    val showNext: Boolean,
    val primaryButtonStyle: ButtonStyle5,
    val autoCutButtonTitle: String,
    val nextButtonTitle: String,
    val debugConfig: DebugConfig5
) {
    companion object {
        /**
         * Changes only canInteract, so the published state disables interaction whatever the
         * active card is.
         */
        fun withInteractionDisabled(chrome: AutoPickSheetChrome): AutoPickSheetChrome {
            return chrome.copy(canInteract = false)
        }
    }
}
