/*
 * While visible is true, combines the sheet's offset and current state and checks each pair with
 * TuxSheetStateCheck. The result goes to TuxSheetDismissCallback, so onDismiss runs whenever the
 * sheet rests exactly at its hidden anchor.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.combine

internal suspend fun TuxSheetDismissOnChange(visible: MutableState<Boolean>, sheetState: app.ui.StateSetter<SheetEvent>, onDismiss: (() -> Unit)?) {
    _UltraFastLogger.begin("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$3\$1")

    // visible is read once, so a hidden sheet returns without collecting.
    if (!visible.value) {
        _UltraFastLogger.end("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$3\$1")
        return
    }

    snapshotFlow { sheetState.offset }
        .combine(
            snapshotFlow { sheetState.current },
            /* transform = */ { offset, current ->
                TuxSheetStateCheck(offset, current, sheetState)
            }
        )
        .collect { shouldDismiss -> TuxSheetDismissCallback(shouldDismiss, sheetState, onDismiss) }

    _UltraFastLogger.end("TuxSheetKt@de23.TuxSheet\$2\$1\$2\$1\$3\$1")
}
