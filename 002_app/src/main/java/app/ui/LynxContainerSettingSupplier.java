/*
 * Zero-argument function that looks up the "sea_live_lynx_container" setting through
 * SettingsManager, typed as n_2, and returns it, or null when the lookup yields nothing.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.n_2;

import kotlin.jvm.functions.Function0;

public final class LynxContainerSettingSupplier extends LambdaBase implements Function0 {
    public LynxContainerSettingSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj = SettingsManager.LIZLLL().LJIIIIZZ("sea_live_lynx_container", n_2.class, null);
        if (obj != null) {
            return obj;
        }
        return null;
    }
}
