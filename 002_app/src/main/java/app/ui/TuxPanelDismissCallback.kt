/*
 * Calls onDismiss, if one is given, only when the check passed and the sheet's current state is
 * still Hide.
 */
package app.ui

internal fun TuxPanelDismissCallback(shouldDismiss: Boolean, sheetState: app.ui.StateSetter<SheetEvent>, onDismiss: (() -> Unit)?) {
    _UltraFastLogger.begin("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$3\$1\$4")

    if (shouldDismiss && sheetState.current == SheetEvent.Hide) onDismiss?.invoke()

    _UltraFastLogger.end("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$3\$1\$4")
}
