/*
 * Sets the game exit entry's visibility to 0 and the leaderboard's to 8 on the given config, then
 * returns Unit; the config must be non-null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameEntryVisibleDefault extends LambdaBase implements Function1<GameEntryConfig, Unit> {
    @Override
    public final Unit invoke(GameEntryConfig gameEntryConfig) {
        gameEntryConfig.setVisibility(GameEntryType.GAME_EXIT, 0);
        gameEntryConfig.setVisibility(GameEntryType.GAME_LEADERBOARD, 8);
        return Unit.INSTANCE;
    }

    public GameEntryVisibleDefault() {
        super(1);
    }
}
