/*
 * Predicate that decides whether the banner may show: it is true only when lastClickStatus is 0
 * and missClickCount is still below config.bannerIntervalShowCount.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;

public final class BannerShowAllowedFilter extends LambdaBase implements Function1<GameChallengeBannerFrequencyContext, Boolean> {

    public BannerShowAllowedFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GameChallengeBannerFrequencyContext context = (GameChallengeBannerFrequencyContext) obj;
        Integer lastClickStatus = context.lastClickStatus;
        // A null lastClickStatus or any nonzero status returns false without looking at the count.
        boolean isAllowed = lastClickStatus != null && lastClickStatus.intValue() == 0;

        if (isAllowed) {
            // For example, status 0 with count 2 and limit 3 gives true, while count 3 gives
            // false.
            return Boolean.valueOf(context.missClickCount < GameChallengeBannerFrequency.config.bannerIntervalShowCount);
        }
        return false;
    }
}
