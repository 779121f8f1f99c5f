/*
 * Lazily supplies the StateService from the captured holder's primary component. The lookup runs
 * again on each invoke, with nothing cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderStateProvider extends Lambda implements Function0<StateService> {
    public HolderStateProvider(ComponentHolder4 component) {
        super(0);
        this.holder = component;
    }

    @Override
    public final Object invoke() {
        return holder.primary.getStateService();
    }

    public final ComponentHolder4 holder;
}
