/*
 * Carries a game list as one GameListItem; its string form is labelled Header with bannerGameList
 * rather than the class name.
 */
package app.ui

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGame

internal data class GameListHeader constructor(
    val gameList: List<IMGame>,
) : GameListItem() {
    override fun hashCode(): Int {
        return gameList.hashCode()
    }

    override fun toString(): String {
        return "Header(bannerGameList=${gameList})"
    }

}
