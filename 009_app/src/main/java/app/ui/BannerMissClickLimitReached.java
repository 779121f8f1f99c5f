/*
 * Predicate over the banner frequency context that becomes true once missClickCount reaches
 * config.bannerIntervalShowCount.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;

public final class BannerMissClickLimitReached extends LambdaBase implements Function1<GameChallengeBannerFrequencyContext, Boolean> {

    public BannerMissClickLimitReached() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GameChallengeBannerFrequencyContext context = (GameChallengeBannerFrequencyContext) obj;
        // The comparison is inclusive, so a limit of 3 and a missClickCount of 3 yield true; it is
        // the exact negation of the count check in BannerShowAllowedFilter.
        return Boolean.valueOf(context.missClickCount >= GameChallengeBannerFrequency.config.bannerIntervalShowCount);
    }
}
