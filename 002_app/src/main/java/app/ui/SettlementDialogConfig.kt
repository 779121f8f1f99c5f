/*
 * Observable dialog state: settled flag, confirm callback (a no-op by default), and icon name.
 */
package app.ui

class SettlementDialogConfig : ObservableState() {
    var isSettled = false
    var callback: (sign: SettlementOption?, settledAmount: Long?) -> Unit = { _, _ -> }

    var iconName: String = IconType.SWITCH_ICON.value
}
