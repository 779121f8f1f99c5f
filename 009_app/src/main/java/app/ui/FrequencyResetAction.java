/*
 * Applies DisplayTimeUpdater to the shared banner frequency context.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrequencyResetAction extends Lambda implements Function0<Unit> {
    public FrequencyResetAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        GameChallengeBannerFrequency gameChallengeBannerFrequency = GameChallengeBannerFrequency.instance;
        DisplayTimeUpdater transform = new DisplayTimeUpdater();
        gameChallengeBannerFrequency.getClass();
        // The update goes through FrequencyContextUpdater.updateContext with the new
        // DisplayTimeUpdater. The instance fetched above is used only for its null check.
        FrequencyContextUpdater.updateContext(transform);
        return Unit.INSTANCE;
    }
}
