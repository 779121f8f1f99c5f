/*
 * Lazily supplies the auto service reconnection setting value, for IapSettingsImpl's holder when
 * its lazy mode is negative.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveIAPGoogleAutoServiceReconnectionNewSdkSetting;

import kotlin.jvm.functions.Function0;

public final class GoogleAutoReconnectLambda extends LambdaBase implements Function0 {
    public GoogleAutoReconnectLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LiveIAPGoogleAutoServiceReconnectionNewSdkSetting.INSTANCE.getValue();
    }
}
