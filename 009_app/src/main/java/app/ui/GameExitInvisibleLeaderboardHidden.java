/*
 * Sets the game exit entry's visibility to 4 and the leaderboard's to 8. It differs from
 * GameEntryVisibleDefault only in the exit value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameExitInvisibleLeaderboardHidden extends LambdaBase implements Function1<GameEntryConfig, Unit> {

    @Override
    public final Unit invoke(GameEntryConfig gameEntryConfig) {
        gameEntryConfig.setVisibility(GameEntryType.GAME_EXIT, 4);
        gameEntryConfig.setVisibility(GameEntryType.GAME_LEADERBOARD, 8);
        return Unit.INSTANCE;
    }

    public GameExitInvisibleLeaderboardHidden() {
        super(1);
    }
}
