/*
 * Zero-argument function that returns the subscription status from SubscriptionChecker each time
 * it is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService;

import kotlin.jvm.functions.Function0;

public final class SubscriptionStatusProvider extends LambdaBase implements Function0 {
    public SubscriptionStatusProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reading the Companion field initializes the service interface's class before the status
        // is read.
        ISubscriptionStatusService.Companion.getClass();
        return SubscriptionChecker.getStatus();
    }
}
