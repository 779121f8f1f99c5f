/*
 * Reads the "photo_mode_weak_network_optimization" setting from SettingsManager2, passing true as
 * the last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class WeakNetworkSwitchFactory extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return SettingsManager2.getInstance()
                .getBoolean(31744, 0, "photo_mode_weak_network_optimization", true);
    }

    public WeakNetworkSwitchFactory() {
        super(0);
    }
}
