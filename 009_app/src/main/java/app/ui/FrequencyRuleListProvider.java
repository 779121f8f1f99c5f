/*
 * Builds a new list of four frequency rules on each call. Each rule pairs a FrequencyCondition
 * over the banner context with the action to run when it matches.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrequencyRuleListProvider extends Lambda implements Function0<List<? extends FrequencyRule<GameChallengeBannerFrequencyContext>>> {
    public FrequencyRuleListProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final List<? extends FrequencyRule<GameChallengeBannerFrequencyContext>> invoke() {
        // In order: a last click of 1 leads to FrequencyResetAction, BannerShowAllowedFilter to
        // BannerCooldownUpdater, BannerMissClickLimitReached to BannerExitCountUpdater, and
        // BannerExitLimitReached to BannerDisplayTimeResetter.
        return ListUtils.listOf(new FrequencyRule<>(new FrequencyCondition<>(new ClickStatusChecker()), new FrequencyResetAction()), new FrequencyRule<>(new FrequencyCondition<>(new BannerShowAllowedFilter()), new BannerCooldownUpdater()), new FrequencyRule<>(new FrequencyCondition<>(new BannerMissClickLimitReached()), new BannerExitCountUpdater()), new FrequencyRule<>(new FrequencyCondition<>(new BannerExitLimitReached()), new BannerDisplayTimeResetter()));
    }
}
