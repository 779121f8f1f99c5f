/*
 * Returns the ViewModelStore of the host's current lifecycle owner viewed as a Fragment. The owner
 * is looked up on every call, so a changed owner yields its own store.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import hostowner.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplierA extends LambdaBase implements Function0<ViewModelStore> {
    public final ComponentOwner host;

    public ViewModelStoreSupplierA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public ViewModelStore invoke() {
        return OwnerCasts.asFragment(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
