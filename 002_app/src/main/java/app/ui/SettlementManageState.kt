/*
 * Observable management state: settled and final flags, a no-op default callback, the user id read
 * at construction, anchor ids and users, and an icon.
 */
package app.ui

class SettlementManageState : ObservableState() {
    var isSettled = false
    var isFinal = false
    var callback: (sign: SettlementOption?, settledAmount: Long?) -> Unit = { _, _ -> }
    var userId: Long = CurrentUserProvider.currentUserId()
    var anchorIds: List<Long> = emptyList()
    var anchorList: List<CoHostUser> = emptyList()
    var iconName: String = IconType.SWITCH_ICON.value
}
