/*
 * Animates the sheet to Hide and, once that suspending animateTo call returns, invokes onDismiss
 * if one is given.
 */
package app.ui

internal suspend fun TuxSheetDismissDelay(sheetState: app.ui.StateSetter<SheetEvent>, onDismiss: (() -> Unit)?) {
    _UltraFastLogger.begin("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$7\$2\$1\$1\$1")
    sheetState.animateTo(SheetEvent.Hide)
    onDismiss?.invoke()
    _UltraFastLogger.end("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$7\$2\$1\$1\$1")
}
