/*
 * Pairs one IMGame with a tab name as a GameListItem, with both fields taking part in hashing.
 */
package app.ui

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGame

internal data class MiniGameItem constructor(
    val game: IMGame,
    val tabName: String,
) : GameListItem() {
    override fun hashCode(): Int {
        // Both fields are combined with the usual 31 multiplier, so the same game under two
        // different tabs gives two different hashes.
        return game.hashCode() * 31 + tabName.hashCode()
    }

    override fun toString(): String {
        return "MiniGameItem(game=${game}, tabName=${tabName})"
    }

}
