/*
 * Reads the global score threshold from the SKU routing setting on every call and boxes it.
 * InteractionTrigger calls this for each model score, so a changed setting applies to the next
 * score.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingConfigSetting;

import kotlin.jvm.functions.Function0;

/* Supplies the global score threshold from the routing settings. */
public final class GlobalThresholdProvider extends LambdaBase implements Function0<Float> {
    public GlobalThresholdProvider() {
        super(0);
    }

    @Override
    public final Float invoke() {
        return Float.valueOf(ServiceSkuRoutingConfigSetting.INSTANCE.getGlobalThreshold());
    }
}
