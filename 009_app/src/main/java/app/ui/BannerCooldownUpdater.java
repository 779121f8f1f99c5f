/*
 * Schedules a banner display-time shift: invoking it passes a new BannerDisplayTimeShifter to
 * FrequencyContextUpdater.updateContext and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerCooldownUpdater extends LambdaBase implements Function0<Unit> {

    public BannerCooldownUpdater() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GameChallengeBannerFrequency strategy = GameChallengeBannerFrequency.instance;
        strategy.getClass();
        FrequencyContextUpdater.updateContext(new BannerDisplayTimeShifter());
        return Unit.INSTANCE;
    }
}
