/*
 * Sets only the leaderboard's visibility to 0 and leaves the exit entry untouched;
 * HideLeaderboardAction sets the same entry to 8.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowLeaderboardAction extends LambdaBase implements Function1<GameEntryConfig, Unit> {
    @Override
    public final Unit invoke(GameEntryConfig gameEntryConfig) {
        gameEntryConfig.setVisibility(GameEntryType.GAME_LEADERBOARD, 0);
        return Unit.INSTANCE;
    }

    public ShowLeaderboardAction() {
        super(1);
    }
}
