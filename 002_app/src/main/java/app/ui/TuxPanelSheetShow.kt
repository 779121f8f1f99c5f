/*
 * Emits loadUbbMarkdown as the new sheet value through sheetState, then marks the panel visible,
 * inside a trace section.
 */
package app.ui

import androidx.compose.runtime.MutableState

suspend fun TuxPanelSheetShow(sheetState: StateSetter<PanelSheetValue>, isVisible: MutableState<Boolean>) {
    TraceLogger.beginSection("TuxPanelKt@b49d.TuxPanelContentSheetImpl$2$1")
    sheetState.emit(loadUbbMarkdown, MutationPriority.Default, EmitBlock(null))
    // Visibility flips to true only after the emit call has returned.
    isVisible.value = true
    TraceLogger.endSection("TuxPanelKt@b49d.TuxPanelContentSheetImpl$2$1")
}
