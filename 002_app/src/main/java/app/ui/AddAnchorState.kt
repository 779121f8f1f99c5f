/*
 * Link-check view state, which starts idle with no anchor added.
 */
package app.ui

data class AddAnchorState(
    val linkCheckStatus: AddAnchorLinkStatus = AddAnchorLinkIdle,
    val anchorAdded: Boolean = false
): ViewState
