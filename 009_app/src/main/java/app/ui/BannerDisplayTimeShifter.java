/*
 * Transform that returns a copy of the banner frequency context with lastClickStatus cleared to
 * null and the fourth copy argument moved past lastDisplayTime by bannerDelayMs.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;

public final class BannerDisplayTimeShifter extends LambdaBase implements Function1<GameChallengeBannerFrequencyContext, GameChallengeBannerFrequencyContext> {

    public BannerDisplayTimeShifter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GameChallengeBannerFrequencyContext context = (GameChallengeBannerFrequencyContext) obj;
        // For example, lastDisplayTime 1000 and bannerDelayMs 500 give 1500, and lastDisplayTime
        // itself is passed through unchanged.
        long newDisplayTime = context.lastDisplayTime + GameChallengeBannerFrequency.bannerDelayMs;
        return context.copy(null, context.missClickCount, context.exitCount, newDisplayTime, context.lastDisplayTime, context.playedGameList, context.cachedVersionCode);
    }
}
