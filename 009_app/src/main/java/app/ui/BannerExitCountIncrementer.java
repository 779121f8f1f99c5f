/*
 * Transform that records one more exit: the copy raises exitCount by one, resets missClickCount to
 * 0 and sets the fourth copy argument to lastDisplayTime plus bannerIntervalMs.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;

public final class BannerExitCountIncrementer extends LambdaBase implements Function1<GameChallengeBannerFrequencyContext, GameChallengeBannerFrequencyContext> {

    public BannerExitCountIncrementer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GameChallengeBannerFrequencyContext context = (GameChallengeBannerFrequencyContext) obj;
        // For example, exitCount 2 becomes 3, while lastClickStatus and lastDisplayTime are kept
        // as they are.
        int newExitCount = context.exitCount + 1;
        long newDisplayTime = context.lastDisplayTime + GameChallengeBannerFrequency.bannerIntervalMs;
        return context.copy(context.lastClickStatus, 0, newExitCount, newDisplayTime, context.lastDisplayTime, context.playedGameList, context.cachedVersionCode);
    }
}
