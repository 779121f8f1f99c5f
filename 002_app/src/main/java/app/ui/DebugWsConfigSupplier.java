/*
 * Supplies the websocket debug-downgrade config, read from settings under the key
 * "ws_debug_downgrade", and falls back to the default value.
 */
package app.ui;

import com.ss.android.ugc.aweme.websocket.experiment.DebugDowngradeWsConfig;

import kotlin.jvm.functions.Function0;

public final class DebugWsConfigSupplier extends Lambda implements Function0 {
    public DebugWsConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value = SettingsManager2.getInstance().getValue(DebugDowngradeWsConfig.DebugDowngradeWsConfigData.class, DebugDowngradeWsConfig.DEFAULT, "ws_debug_downgrade", true);
        // A null result from the settings lookup is replaced with the default, so callers never
        // get null.
        return value != null ? value : DebugDowngradeWsConfig.DEFAULT;
    }
}
