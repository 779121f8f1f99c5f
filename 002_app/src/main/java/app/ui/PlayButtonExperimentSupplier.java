/*
 * Reads the play button experiment's integer value from the shared experiment settings each time
 * it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlayButtonExperimentSupplier extends LambdaBase implements Function0 {
    public PlayButtonExperimentSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ExperimentSettings.getInstance().getIntValue(31744, 0, "play_button_component_2760", true);
    }
}
