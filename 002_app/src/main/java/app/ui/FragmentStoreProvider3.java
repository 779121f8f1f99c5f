/*
 * Returns the ViewModelStore of the fragment that HostUtils maps from the host's current lifecycle
 * owner, so the view models live exactly as long as that fragment.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreProvider3 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentStoreProvider3(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return HostUtils.fragmentOf(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
