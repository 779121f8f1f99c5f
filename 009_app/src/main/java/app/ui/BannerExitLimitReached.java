/*
 * Predicate over the banner frequency context that becomes true once exitCount reaches
 * config.bannerMaxNumIntervals.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;

public final class BannerExitLimitReached extends LambdaBase implements Function1<GameChallengeBannerFrequencyContext, Boolean> {

    public BannerExitLimitReached() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GameChallengeBannerFrequencyContext context = (GameChallengeBannerFrequencyContext) obj;
        // The comparison is inclusive, so with a limit of 3 an exitCount of 3 already yields true.
        return Boolean.valueOf(context.exitCount >= GameChallengeBannerFrequency.config.bannerMaxNumIntervals);
    }
}
