package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the next banner frequency context by clearing the click and exit state and scheduling the
 * next display relative to the last display.
 */
public final class DisplayTimeUpdater extends Lambda implements Function1<GameChallengeBannerFrequencyContext, GameChallengeBannerFrequencyContext> {
    public DisplayTimeUpdater() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final GameChallengeBannerFrequencyContext invoke(GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext) {
        GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext2 = gameChallengeBannerFrequencyContext;
        // The result has lastClickStatus null and missClickCount and exitCount set to 0.
        // nextDisplayTime becomes lastDisplayTime plus bannerDelayMs, and the other fields are
        // carried over. Example: with lastDisplayTime 1000 and bannerDelayMs 500, nextDisplayTime
        // is 1500.
        return gameChallengeBannerFrequencyContext2.copy(null, 0, 0, gameChallengeBannerFrequencyContext2.lastDisplayTime + GameChallengeBannerFrequency.bannerDelayMs, gameChallengeBannerFrequencyContext2.lastDisplayTime, gameChallengeBannerFrequencyContext2.playedGameList, gameChallengeBannerFrequencyContext2.cachedVersionCode);
    }
}
