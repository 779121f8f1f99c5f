/*
 * Confirm-dialog settings around a required callback; the label defaults to "Confirm" and both
 * flags default to true.
 */
package app.ui

class ConfirmDialogConfig(
    val onConfirm: () -> Unit
) {
    var confirmText: String = "Confirm"
    var confirmEnabled: Boolean = true
    var cancelable: Boolean = true
}
