/*
 * Sets only the leaderboard's visibility to 8 and leaves the exit entry untouched;
 * ShowLeaderboardAction sets the same entry to 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HideLeaderboardAction extends LambdaBase implements Function1<GameEntryConfig, Unit> {
    @Override
    public final Unit invoke(GameEntryConfig gameEntryConfig) {
        gameEntryConfig.setVisibility(GameEntryType.GAME_LEADERBOARD, 8);
        return Unit.INSTANCE;
    }

    public HideLeaderboardAction() {
        super(1);
    }
}
