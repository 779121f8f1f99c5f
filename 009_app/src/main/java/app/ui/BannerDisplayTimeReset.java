/*
 * Transform for the banner frequency context that returns a copy with every field kept except the
 * fourth copy argument, which becomes -1.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;

public final class BannerDisplayTimeReset extends LambdaBase implements Function1<GameChallengeBannerFrequencyContext, GameChallengeBannerFrequencyContext> {

    public BannerDisplayTimeReset() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The input must be a GameChallengeBannerFrequencyContext; any other object fails the
        // cast.
        GameChallengeBannerFrequencyContext context = (GameChallengeBannerFrequencyContext) obj;
        return context.copy(context.lastClickStatus, context.missClickCount, context.exitCount, -1L, context.lastDisplayTime, context.playedGameList, context.cachedVersionCode);
    }
}
