/*
 * Zero-argument supplier of the billboard loop interval setting, which falls back to 30000 when
 * the setting is absent.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class BillboardLoopIntervalProvider extends LambdaBase implements Function0 {
    public BillboardLoopIntervalProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The returned instance is discarded; only the call itself runs before the static lookup.
        SettingsManager.getInstance();
        return SettingsManager.getLongValue("ttkec_billboard_loop_interval", 30000L);
    }
}
