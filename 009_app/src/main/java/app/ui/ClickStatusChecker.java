package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tests whether the banner frequency context records a last click status equal to 1.
 */
public final class ClickStatusChecker extends Lambda implements Function1<GameChallengeBannerFrequencyContext, Boolean> {
    public ClickStatusChecker() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(GameChallengeBannerFrequencyContext gameChallengeBannerFrequencyContext) {
        Integer num = gameChallengeBannerFrequencyContext.lastClickStatus;
        // A null lastClickStatus yields false. Only the exact value 1 yields true, so 0 or any
        // other number also gives false.
        return Boolean.valueOf(num != null && num.intValue() == 1);
    }
}
