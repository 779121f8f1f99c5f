/*
 * Lazily supplies the ViewModelService from the captured holder's secondary component, not its
 * primary one. The lookup repeats on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderViewModelProvider extends Lambda implements Function0<ViewModelService> {
    public HolderViewModelProvider(ComponentHolder4 component) {
        super(0);
        this.holder = component;
    }

    @Override
    public final Object invoke() {
        return holder.secondary.getViewModelService();
    }

    public final ComponentHolder4 holder;
}
