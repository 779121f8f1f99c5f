/*
 * While visible is true, watches the sheet's offset and current state together and runs each pair
 * through TuxPanelStateCheck, then TuxPanelDismissCallback. This way onDismiss fires whenever the
 * sheet settles exactly at its hidden anchor.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.combine

internal suspend fun TuxPanelDismissOnChange(visible: MutableState<Boolean>, sheetState: app.ui.StateSetter<SheetEvent>, onDismiss: (() -> Unit)?) {
    _UltraFastLogger.begin("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$3\$1")

    // visible is read once, so a sheet that is not visible returns without watching anything.
    if (!visible.value) {
        _UltraFastLogger.end("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$3\$1")
        return
    }

    snapshotFlow { sheetState.offset }
        .combine(
            snapshotFlow { sheetState.current },
            /* transform = */ { offset, current ->
                TuxPanelStateCheck(offset, current, sheetState)
            }
        )
        .collect { shouldDismiss -> TuxPanelDismissCallback(shouldDismiss, sheetState, onDismiss) }

    _UltraFastLogger.end("TuxPanelKt@b49d.TuxPanelContentSheetImpl\$3\$1")
}
