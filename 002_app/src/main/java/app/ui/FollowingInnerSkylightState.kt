/*
 * Holds the followed users, the selected index (-1 means none) and the removal status.
 */
package app.ui

data class FollowingInnerSkylightState(
    val allUserList: List<FollowingInfo> = emptyList(),
    val currentSelectedIndex: Int = -1,
    val removeItemState: Async<Any>? = null,
): ViewModelState
