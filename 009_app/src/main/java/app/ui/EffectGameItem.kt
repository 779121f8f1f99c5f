/*
 * Wraps a single IMGame as a GameListItem, with hashing and string output taken from that game
 * alone.
 */
package app.ui

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGame

internal data class EffectGameItem constructor(
    val game: IMGame,
) : GameListItem() {
    override fun hashCode(): Int {
        return game.hashCode()
    }

    override fun toString(): String {
        return "EffectGameItem(game=${game})"
    }

}
