/*
 * Suspends while the sheet runs animateTo(Hide), logging begin and end around it.
 */
package app.ui

internal suspend fun TuxSheetHideSuspend(sheetState: app.ui.StateSetter<SheetEvent>) {
    _UltraFastLogger.begin("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$1\$1\$1")
    sheetState.animateTo(SheetEvent.Hide)
    _UltraFastLogger.end("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$1\$1\$1")
}
