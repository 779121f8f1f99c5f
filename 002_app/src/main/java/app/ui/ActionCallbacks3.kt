/*
 * Holds optional confirm and reset handlers that scenes invoke when buttons are clicked.
 */
package app.ui

class ActionCallbacks3(
    val onConfirm: (() -> Unit)?,
    val onReset: (() -> Unit)?,
)
