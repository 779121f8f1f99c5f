/*
 * On each invoke, follows the holder to its record components' host and returns that host's owner
 * settings; nothing is cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentApiProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public ComponentApiProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.recordComponents.host.getOwnerSettings();
    }
}
