package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a copy of the banner frequency context with lastClickStatus set to 1.
 */
public final class ClickStatusSetter extends Lambda implements Function1<GameChallengeBannerFrequencyContext, GameChallengeBannerFrequencyContext> {
    public ClickStatusSetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final GameChallengeBannerFrequencyContext invoke(GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext) {
        GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext2 = gameChallengeBannerFrequencyContext;
        // In mask 126 only bit 0 is clear, so only the first field, lastClickStatus, takes the
        // passed 1. The set bits keep missClickCount, exitCount, both display times,
        // playedGameList and cachedVersionCode from the input. The other arguments are ignored.
        return GameChallengeBannerFrequencyContext.copy$default(gameChallengeBannerFrequencyContext2, 1, 0, 0, 0L, 0L, null, 0, 126, null);
    }
}
