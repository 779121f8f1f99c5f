/*
 * Supplies the boolean setting "ec_live_check_region_when_provide_slot", defaulting to true, as
 * the lazy source for the region-check flag.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class EcCheckRegionSettingProvider extends LambdaBase implements Function0 {

    public EcCheckRegionSettingProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // getInstance is called only for its side effect, before the static read.
        SettingsManager.getInstance();
        return SettingsManager.getBooleanValue("ec_live_check_region_when_provide_slot", true);
    }
}
