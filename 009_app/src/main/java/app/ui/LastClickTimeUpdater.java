package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a copy of the banner frequency context with lastDisplayTime set to the current
 * wall-clock time.
 */
public final class LastClickTimeUpdater extends Lambda implements Function1<GameChallengeBannerFrequencyContext, GameChallengeBannerFrequencyContext> {
    public LastClickTimeUpdater() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final GameChallengeBannerFrequencyContext invoke(GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext) {
        GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext2 = gameChallengeBannerFrequencyContext;
        // In mask 111 only bit 4 is clear, so only the fifth field, lastDisplayTime, takes
        // System.currentTimeMillis(). All other fields keep the input's values, and the zero and
        // null arguments are ignored.
        return GameChallengeBannerFrequencyContext.copy$default(gameChallengeBannerFrequencyContext2, null, 0, 0, 0L, System.currentTimeMillis(), null, 0, 111, null);
    }
}
