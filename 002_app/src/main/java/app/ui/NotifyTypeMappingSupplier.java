/*
 * Zero-argument function that reads LiveEffectNotifyTypeNameMappingSetting each time it is
 * invoked, so callers get the value at call time and not at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyTypeNameMappingSetting;

import kotlin.jvm.functions.Function0;

public final class NotifyTypeMappingSupplier extends LambdaBase implements Function0 {
    public NotifyTypeMappingSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LiveEffectNotifyTypeNameMappingSetting.getValue();
    }
}
