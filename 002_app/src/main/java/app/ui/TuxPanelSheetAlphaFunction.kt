/*
 * Maps the sheet's offset to a visibility value from 0 to 1, or to null while the settled state is
 * Hide.
 */
package app.ui

internal fun TuxPanelSheetAlphaFunction(
    offset: Float,
    current: SheetEvent,
    sheetState: app.ui.StateSetter<SheetEvent>
): Float? {
    _UltraFastLogger.begin("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$1\$1\$3")

    // 1 up to the shown anchor, then falling linearly to 0 at the hidden anchor.
    val objRet = if (current == SheetEvent.Hide) {
            null
        } else {
            val show = sheetState.anchors.offsetOf(SheetEvent.Show)
            val hide = sheetState.anchors.offsetOf(SheetEvent.Hide)

            // Example: show 100, hide 500, offset 300 gives 1 - 200/400 = 0.5. Offsets below show
            // give 1.
            if (offset < show) 1f
            else 1f - ((offset - show) / (hide - show))
        }

    _UltraFastLogger.end("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$1\$1\$3")
    return objRet
}
