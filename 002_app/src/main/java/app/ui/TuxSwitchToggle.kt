package app.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

suspend fun TuxSwitchToggle(interactionSource: SwitchInteractionSource, checkedState: StateSetter<Boolean>, checked: Boolean) {
    TraceLogger.beginSection("TuxSwitchKt@eb2.TuxSwitch$6$1")
    val checkedFlow = snapshotFlow { checkedState.currentValue }
    // Pair the current checked state with each interaction and react to the latest one
    combine(checkedFlow, interactionSource.interactions) { isChecked, interaction -> isChecked to interaction }
        .collectLatest { pair -> TuxSwitchCollector(checked, checkedState, pair) }
    TraceLogger.endSection("TuxSwitchKt@eb2.TuxSwitch$6$1")
}
