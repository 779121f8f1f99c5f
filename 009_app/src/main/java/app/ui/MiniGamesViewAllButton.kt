/*
 * Wraps the mini game list behind a view-all entry as one GameListItem; its hash and text come
 * from that list alone.
 */
package app.ui

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGame

internal data class MiniGamesViewAllButton constructor(
    val miniGamesList: List<IMGame>,
) : GameListItem() {
    override fun hashCode(): Int {
        return miniGamesList.hashCode()
    }

    override fun toString(): String {
        return "MiniGamesViewAllButton(miniGamesList=${miniGamesList})"
    }

}
