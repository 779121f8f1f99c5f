/*
 * Lazily builds the MoneyPlatformApi service for its owner. It asks the owner environment's
 * network for that interface, using the host from the environment's settings.
 */
package app.ui;

import com.bytedance.iap.service.mp.api.MoneyPlatformApi;

import kotlin.jvm.functions.Function0;

public final class MoneyPlatformApiLambda extends LambdaBase implements Function0 {
    public final IapServiceHolder owner;

    public MoneyPlatformApiLambda(IapServiceHolder iapServiceHolder) {
        super(0);
        this.owner = iapServiceHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.environment.getNetwork().getService(MoneyPlatformApi.class, this.owner.environment.getSetting().getApiHost());
    }
}
