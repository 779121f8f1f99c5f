/*
 * On each call, resolves the fragment behind the host's current lifecycle owner and returns its
 * ViewModelStore, which gives fragment-scoped storage.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreResolver2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentStoreResolver2(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return HostUtils.fragmentOf(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
