/*
 * Returns the default view model factory of the host's current lifecycle owner, which must be an
 * AssemHost; otherwise, or when the owner is null, IllegalStateException is thrown.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryProvider3 extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final ComponentOwner host;

    public FragmentViewModelFactoryProvider3(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        }
        // The owner is fetched again after the check, and the cast relies on both calls returning
        // the same object.
        Object obj = this.host.getCurrentLifeCycleOwner();
        return ((AssemHost) obj).getDefaultViewModelProviderFactory();
    }
}
