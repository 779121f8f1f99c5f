/*
 * A no-argument function that builds a new CallbackFactory bound to the stored bridge context and
 * name on every invoke; no factory is kept between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class CallbackFactoryProvider extends _02pH implements Function0 {
    public final BridgeContext bridgeContext;
    public final String name;

    public CallbackFactoryProvider(BridgeContext bridgeContext, String name) {
        super(0);
        this.bridgeContext = bridgeContext;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        return new CallbackFactory(this.bridgeContext, this.name);
    }
}
