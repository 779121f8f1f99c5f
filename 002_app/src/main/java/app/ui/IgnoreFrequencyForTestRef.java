/*
 * Exposes the routing setting's ignore-frequency-for-test flag as a no-argument function returning
 * Boolean.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingConfigSetting;

import kotlin.jvm.functions.Function0;

/* Function reference to the "ignore frequency for test" routing setting. */
public final class IgnoreFrequencyForTestRef extends FunctionReferenceBase implements Function0<Boolean> {
    public IgnoreFrequencyForTestRef(RoutingConfigDescriber describer) {
        // Names the referenced member and its JVM signature, a no-argument method returning
        // boolean; invoke reads the setting directly.
        super(0, describer, RoutingConfigDescriber.class, "ignoreFrequencyForTest", "ignoreFrequencyForTest()Z", 0);
    }

    @Override
    public final Boolean invoke() {
        return ServiceSkuRoutingConfigSetting.INSTANCE.ignoreFrequencyForTest();
    }
}
