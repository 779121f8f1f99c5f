/*
 * Holds the search panel's confirm, cancel and keyboard callbacks as function values.
 */
package app.ui

import kotlin.jvm.internal.AwS537S0100000_34_I1

class SearchPanelCallbacks(
    onConfirm: EditTextClickAction,
    onCancel: AwS537S0100000_34_I1,
    onKeyboardChanged: ControlKeyboardCallback
) {
    /**
     * Callers see only the function types.
     */
    val onConfirm: () -> Unit = onConfirm
    val onCancel: () -> Unit = onCancel
    val onKeyboardChanged: (Boolean) -> Unit = onKeyboardChanged
}
