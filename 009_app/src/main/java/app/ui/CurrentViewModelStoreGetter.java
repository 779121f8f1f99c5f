/*
 * Returns the view model store of the host's current lifecycle owner after HostResolver.cast, so
 * view models fetched through it share that owner's scope.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class CurrentViewModelStoreGetter extends LambdaBase implements Function0<ViewModelStore>{
    public final ComponentOwner host;
    public CurrentViewModelStoreGetter(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }
    @Override
    public Object invoke() {
        return HostResolver.cast(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
