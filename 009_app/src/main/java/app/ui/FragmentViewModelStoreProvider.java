/*
 * Returns the view model store of the host's current lifecycle owner when it is an AssemHost; a
 * null or non-AssemHost owner throws IllegalStateException.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreProvider extends LambdaBase implements Function0<ViewModelStore>{
    public final ComponentOwner host;
    public FragmentViewModelStoreProvider(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }
    @Override
    public Object invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            // Reading the owner again assumes it has not changed since the instanceof check just
            // above.
            Object currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
            return ((AssemHost) currentLifeCycleOwner).getViewModelStore();
        }
        throw new IllegalStateException("Check failed.");
    }
}
