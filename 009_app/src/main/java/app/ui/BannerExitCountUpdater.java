/*
 * Invoking it passes a new BannerExitCountIncrementer, which counts an exit and resets
 * missClickCount, to FrequencyContextUpdater.updateContext and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerExitCountUpdater extends LambdaBase implements Function0<Unit> {

    public BannerExitCountUpdater() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GameChallengeBannerFrequency strategy = GameChallengeBannerFrequency.instance;
        strategy.getClass();
        FrequencyContextUpdater.updateContext(new BannerExitCountIncrementer());
        return Unit.INSTANCE;
    }
}
