/*
 * Predicate that matches widgets whose round id string equals the captured widget's; two missing
 * rounds also match.
 */
package app.ui

import com.bytedance.android.livesdk.game.model.GuessWidget

class GuessRoundMatcher(private val widget: GuessWidget) : (GuessWidget) -> Boolean {
    override fun invoke(data: GuessWidget): Boolean {
        return data.guessRound?.roundIdStr == widget.guessRound?.roundIdStr
    }
}
