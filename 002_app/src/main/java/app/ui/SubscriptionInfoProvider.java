/*
 * Zero-argument function that returns the current info from the SubscriptionInfoManager singleton
 * on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubscriptionInfoProvider extends LambdaBase implements Function0 {
    public SubscriptionInfoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SubscriptionInfoManager.getInstance().getInfo();
    }
}
