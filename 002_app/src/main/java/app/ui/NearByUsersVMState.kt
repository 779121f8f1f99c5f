package app.ui

import java.util.concurrent.ConcurrentMap

/**
 * Immutable view state for nearby users: two avatar lists, permission and page state, a concurrent
 * reported map and an event callback.
 */
data class NearByUsersVMState(
    val userList: List<AvatarUserItem>,
    val newFollowerList: List<AvatarUserItem>,
    val bluetoothPermission: BluetoothPermission,
    val pageState: PageState4,
    val userShowReportedMap: ConcurrentMap<String, Boolean>,
    val userEventSink: (MatchedUserStateEvent) -> Unit
) : ViewState
