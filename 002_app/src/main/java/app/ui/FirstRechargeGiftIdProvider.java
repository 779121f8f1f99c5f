/*
 * Zero-argument function that returns the first-recharge gift setting's value. The value is read
 * again on each invoke rather than captured when the object is built.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveFirstRechargeGiftIapidSetting;

import kotlin.jvm.functions.Function0;

public final class FirstRechargeGiftIdProvider extends LambdaBase implements Function0 {
    public FirstRechargeGiftIdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LiveFirstRechargeGiftIapidSetting.INSTANCE.getValue();
    }
}
