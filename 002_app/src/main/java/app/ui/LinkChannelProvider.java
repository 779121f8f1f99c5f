/*
 * A zero-argument function bound to one LinkCoreConfig. Each invoke reads that config's
 * getChannelConfig() at call time, not when the function is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkChannelProvider extends LambdaBase implements Function0 {

    public final LinkCoreConfig owner;

    public LinkChannelProvider(LinkCoreConfig config) {
        super(0);
        this.owner = config;
    }

    @Override
    public final Object invoke() {
        return this.owner.getChannelConfig();
    }
}
