/*
 * Adds one game id to the played-game set of the banner frequency context.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayedGameAdder extends Lambda implements Function1<GameChallengeBannerFrequencyContext, GameChallengeBannerFrequencyContext> {
    /**
     * The id to record. It is set once at construction.
     */
    public final String gameId;

    public PlayedGameAdder(String gameId) {
        super(1);
        this.gameId = gameId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final GameChallengeBannerFrequencyContext invoke(GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext) {
        GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext2 = gameChallengeBannerFrequencyContext;
        // Adding to a mutable set means that adding an id already present leaves the set's
        // contents as they were.
        Set playedGames = ListUtils3.toMutableSet(gameChallengeBannerFrequencyContext2.playedGameList);
        playedGames.add(this.gameId);
        // In mask 95 only bit 5 is clear, so only playedGameList takes the new set. All other
        // fields keep the input's values.
        return GameChallengeBannerFrequencyContext.copy$default(gameChallengeBannerFrequencyContext2, null, 0, 0, 0L, 0L, playedGames, 0, 95, null);
    }
}
