/*
 * Holds a list of IMGame entries as one GameListItem; like the non-V2 container, its hash and
 * string form depend only on that list.
 */
package app.ui

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGame

internal data class EffectGameRevampGridContainerV2 constructor(
    val gameList: List<IMGame>,
) : GameListItem() {
    override fun hashCode(): Int {
        return gameList.hashCode()
    }

    override fun toString(): String {
        return "EffectGameRevampGridContainerV2(gameList=${gameList})"
    }

}
