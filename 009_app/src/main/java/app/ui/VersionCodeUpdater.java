/*
 * Stamps the banner frequency context with the configured frequency version code.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VersionCodeUpdater extends Lambda implements Function1<GameChallengeBannerFrequencyContext, GameChallengeBannerFrequencyContext> {
    public VersionCodeUpdater() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final GameChallengeBannerFrequencyContext invoke(GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext) {
        GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext2 = gameChallengeBannerFrequencyContext;
        // The version code is read from the shared config on each call, so a changed config is
        // picked up the next time this runs.
        int freqVersionCode = GameChallengeBannerFrequency.config.freqVersionCode;
        // Click status, missClickCount, exitCount, lastDisplayTime and playedGameList are kept.
        // nextDisplayTime is reset to 0 and cachedVersionCode takes the configured value.
        return gameChallengeBannerFrequencyContext2.copy(gameChallengeBannerFrequencyContext2.lastClickStatus, gameChallengeBannerFrequencyContext2.missClickCount, gameChallengeBannerFrequencyContext2.exitCount, 0L, gameChallengeBannerFrequencyContext2.lastDisplayTime, gameChallengeBannerFrequencyContext2.playedGameList, freqVersionCode);
    }
}
