/*
 * Lazily supplies the ViewModelService from the captured owner's secondary component, not its
 * primary one. The lookup repeats on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelProvider extends Lambda implements Function0<ViewModelService> {
    public OwnerViewModelProvider(ComponentOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.secondary.getViewModelService();
    }

    public final ComponentOwner owner;
}
