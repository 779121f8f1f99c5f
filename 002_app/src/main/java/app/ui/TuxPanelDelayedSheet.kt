/*
 * Waits 250 ms, then watches the sheet's offset and settled state together, turns each pair into a
 * visibility value with TuxPanelSheetAlphaFunction, and passes it to a collector built from
 * onProgress.
 */
package app.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine

internal suspend fun TuxPanelDelayedSheet(
    sheetState: app.ui.StateSetter<SheetEvent>,
    onProgress: (Float) -> Unit
) {
    _UltraFastLogger.begin("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$1\$1")

    // Changes during this wait are not reported one by one; collection starts from whatever values
    // hold afterwards.
    delay(250)

    // Feeds the sheet's position-based progress to onProgress.
    snapshotFlow { sheetState.offset }
        .combine(
            snapshotFlow { sheetState.current }
        ) { offset, current ->
            TuxPanelSheetAlphaFunction(offset, current, sheetState)
        }
        .collect(TuxPanelProgressCollector(onProgress))

    _UltraFastLogger.end("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$1\$1")
}
