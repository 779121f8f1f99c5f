/*
 * Supplies the ViewModelStore of the fragment that HostLookup derives from the host's current
 * lifecycle owner, resolving the fragment again on every call.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import host.HostLookup;

import kotlin.jvm.functions.Function0;

public final class HostViewModelStoreB extends LambdaBase implements Function0<ViewModelStore> {
    public final ComponentOwner host;

    public HostViewModelStoreB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        return HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
