/*
 * Supplier that reads the "enable_register_pns_psp_scene" boolean through SettingsManager2.
 * ReadStatusConfigHolder wraps it in a LazyValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Reads the "enable_register_pns_psp_scene" setting.
 */
public final class PnsPspSceneFlag extends Lambda implements Function0 {
    public PnsPspSceneFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanValue(31744, "enable_register_pns_psp_scene", true, false);
    }
}
