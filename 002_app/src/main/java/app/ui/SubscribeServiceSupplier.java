/*
 * Zero-argument function object that returns the delegate of the SubscribeService it was given.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.SubscribeService;

import kotlin.jvm.functions.Function0;

public final class SubscribeServiceSupplier extends BaseLambda implements Function0 {
    public final SubscribeService service;

    @Override
    public final Object invoke() {
        // The delegate is read from the service each time invoke runs, not captured when the
        // function object is built.
        return this.service.getDelegate();
    }

    public SubscribeServiceSupplier(SubscribeService subscribeService) {
        super(0);
        this.service = subscribeService;
    }
}
