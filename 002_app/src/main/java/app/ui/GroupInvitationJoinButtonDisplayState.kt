/*
 * Pairs the join button's label with whether it can be pressed.
 */
package app.ui

internal data class GroupInvitationJoinButtonDisplayState(
    val text: String,
    val enabled: Boolean,
)
