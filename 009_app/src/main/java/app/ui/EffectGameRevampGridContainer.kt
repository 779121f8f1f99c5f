/*
 * Holds a list of IMGame entries as one GameListItem; hashing and string output come from the
 * list, so equal lists hash equally.
 */
package app.ui

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGame

internal data class EffectGameRevampGridContainer constructor(
    val gameList: List<IMGame>,
) : GameListItem() {
    override fun hashCode(): Int {
        return gameList.hashCode()
    }

    override fun toString(): String {
        return "EffectGameRevampGridContainer(gameList=${gameList})"
    }

}
