/*
 * Supplies the explore_background_switch_io_exp boolean through SettingsManager2 on each invoke,
 * and ExploreBackgroundSwitch wraps it in a lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BackgroundSwitchFlagProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getSettings().getBoolean(31744, "explore_background_switch_io_exp", true, false));
    }

    public BackgroundSwitchFlagProvider() {
        super(0);
    }
}
