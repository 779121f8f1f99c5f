package app.ui

suspend fun TuxSwitchCollector(checked: Boolean, checkedState: StateSetter<Boolean>, pair: Pair<Boolean, Any?>) {
    TraceLogger.beginSection("TuxSwitchKt@eb2.TuxSwitch$6$1$3")
    val (isChecked, interaction) = pair
    // Once the gesture ends, bring the state back in line with the checked value
    if (interaction is PressRelease || interaction is PressCancel) {
        if (isChecked != checked) {
            checkedState.emit(checked, MutationPriority.Default, EmitBlock(null))
        }
    }
    TraceLogger.endSection("TuxSwitchKt@eb2.TuxSwitch$6$1$3")
}
