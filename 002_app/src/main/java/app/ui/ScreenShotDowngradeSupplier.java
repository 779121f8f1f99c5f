/*
 * When invoked, fetches the screenshot component's downgrade config from the experiment settings
 * under the optimize_downgrade_screen_shot_component key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScreenShotDowngradeSupplier extends LambdaBase implements Function0 {
    public ScreenShotDowngradeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ExperimentSettings.getInstance().getDowngradeConfig("optimize_downgrade_screen_shot_component", 31744, 2, 5000L, true);
    }
}
