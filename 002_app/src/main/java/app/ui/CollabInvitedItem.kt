/*
 * Card configuration for an invited collaborator cell: the card is swipeable, its title is read
 * from the cell each time the provider is called, and its menu actions go to a click listener that
 * wraps the same cell.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedCell
import kotlin.jvm.functions.Function0

class CollabInvitedItem(cell: CollabFeedInvitedCell) : BaseCardConfig() {
    override var titleProvider: Function0<String>
    override val swipeable: Boolean
    override val menuItem: CollabInvitedClickListener

    init {
        swipeable = true
        titleProvider = { cell.getTitle() }
        menuItem = CollabInvitedClickListener(cell)
    }
}
