/*
 * Zero-argument function that, on each call, delegates to the owning IAPImpl's redirectConfig
 * function and returns its result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigGetter5 extends Lambda implements Function0 {
    public final IAPImpl this$0;

    public ConfigGetter5(IAPImpl impl) {
        super(0);
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.this$0.redirectConfig.invoke();
    }
}
