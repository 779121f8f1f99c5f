/*
 * Row model for one competition mode: text and callbacks come from the constructor, and the
 * selected, footerVisible and editEnabled flags start false and are set after construction.
 */
package app.ui

class CompetitionModeItem(
    val title: String,
    var description: String,
    val iconName: String,
    val actionText: String,
    val matchType: MatchType,
    val showEditButton: Boolean = false,
    val unlimitedDuration: Boolean = false,
    var durationMillis: Long = 0,
    val onClick: () -> Unit = {},
    val onConfirm: () -> Unit,
) {
    var selected: Boolean = false
    var footerVisible: Boolean = false
    var editEnabled: Boolean = false
}
