/*
 * Invoking it passes a new BannerDisplayTimeReset, the transform that sets the fourth context
 * field to -1, to FrequencyContextUpdater.updateContext and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerDisplayTimeResetter extends LambdaBase implements Function0<Unit> {

    public BannerDisplayTimeResetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GameChallengeBannerFrequency strategy = GameChallengeBannerFrequency.instance;
        strategy.getClass();
        FrequencyContextUpdater.updateContext(new BannerDisplayTimeReset());
        return Unit.INSTANCE;
    }
}
