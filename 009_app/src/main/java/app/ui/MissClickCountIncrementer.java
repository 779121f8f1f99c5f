/*
 * Records one more missed click in the banner frequency context.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MissClickCountIncrementer extends Lambda implements Function1<GameChallengeBannerFrequencyContext, GameChallengeBannerFrequencyContext> {
    public MissClickCountIncrementer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final GameChallengeBannerFrequencyContext invoke(GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext) {
        GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext2 = gameChallengeBannerFrequencyContext;
        // lastClickStatus is reset to 0 and missClickCount goes up by one. The other five fields
        // are copied from the input unchanged. Example: missClickCount 2 with any lastClickStatus
        // gives missClickCount 3 and lastClickStatus 0.
        return gameChallengeBannerFrequencyContext2.copy(0, gameChallengeBannerFrequencyContext2.missClickCount + 1, gameChallengeBannerFrequencyContext2.exitCount, gameChallengeBannerFrequencyContext2.nextDisplayTime, gameChallengeBannerFrequencyContext2.lastDisplayTime, gameChallengeBannerFrequencyContext2.playedGameList, gameChallengeBannerFrequencyContext2.cachedVersionCode);
    }
}
