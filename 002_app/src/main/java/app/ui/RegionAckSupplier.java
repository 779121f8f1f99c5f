/*
 * Picks the region-change handler: after SettingsManager.LIZLLL(), a true result from
 * SettingsManager.LIZ for fix_region_changed_ack_et yields a RegionChangedListener, otherwise a
 * PollingTask, each with fresh callbacks.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class RegionAckSupplier extends LambdaBase implements Function0<Object> {
    @Override
    public final Object invoke() {
        SettingsManager.LIZLLL();
        return SettingsManager.LIZ("fix_region_changed_ack_et", true) ? new RegionChangedListener(true, new RegionChangedCallbacks()) : new PollingTask(true, new PollingCallbacks());
    }

    public RegionAckSupplier() {
        super(0);
    }
}
