package app.ui

internal fun TuxPanelStateCheck(
    offset: Float,
    current: SheetEvent,
    sheetState: app.ui.StateSetter<SheetEvent>
): Boolean {
    _UltraFastLogger.begin("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$3\$1\$3")

    // True once the sheet rests exactly at its hidden anchor.
    val hideOffset = sheetState.anchors.offsetOf(SheetEvent.Hide)
    // Exact float equality, so an offset even slightly off the anchor gives false.
    val objRet = offset == hideOffset && current == SheetEvent.Hide

    _UltraFastLogger.end("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$3\$1\$3")
    return objRet
}
