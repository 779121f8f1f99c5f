/*
 * Fetches the component host from the holder's page holder each time it is invoked; this class
 * keeps no cached copy of its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentHostProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public ComponentHostProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.pageHolder.getComponentHost();
    }
}
