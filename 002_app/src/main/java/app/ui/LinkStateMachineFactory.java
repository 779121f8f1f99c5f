/*
 * Each invoke builds a new RustLinkLayoutProvider from the owner config's context, stateAdapter
 * and eventListener. It stores the provider in owner.layoutProvider and returns it, so every later
 * call replaces the stored one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkStateMachineFactory extends LambdaBase implements Function0 {

    public final LinkCoreConfig owner;

    public LinkStateMachineFactory(LinkCoreConfig config) {
        super(0);
        this.owner = config;
    }

    @Override
    public final Object invoke() {
        LinkCoreConfig config = this.owner;
        RustLinkLayoutProvider result = new RustLinkLayoutProvider(config.context, config.stateAdapter,
                config.eventListener);
        this.owner.layoutProvider = result;
        return result;
    }
}
