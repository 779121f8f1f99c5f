package app.ui

internal fun TuxSheetStateCheck(
    offset: Float,
    current: SheetEvent,
    sheetState: app.ui.StateSetter<SheetEvent>
): Boolean {
    _UltraFastLogger.begin("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$3\$1\$3")

    // True once the sheet rests exactly at its hidden anchor.
    val hideOffset = sheetState.anchors.offsetOf(SheetEvent.Hide)
    // Exact float equality, so an offset even slightly off the anchor gives false.
    val objRet = offset == hideOffset && current == SheetEvent.Hide

    _UltraFastLogger.end("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$3\$1\$3")
    return objRet
}
