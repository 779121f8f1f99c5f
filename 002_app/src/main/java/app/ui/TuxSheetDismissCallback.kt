/*
 * Invokes onDismiss, if present, only when the check passed and the sheet's current state is still
 * Hide.
 */
package app.ui

internal fun TuxSheetDismissCallback(shouldDismiss: Boolean, sheetState: app.ui.StateSetter<SheetEvent>, onDismiss: (() -> Unit)?) {
    _UltraFastLogger.begin("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$3\$1\$4")

    if (shouldDismiss && sheetState.current == SheetEvent.Hide) onDismiss?.invoke()

    _UltraFastLogger.end("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$3\$1\$4")
}
