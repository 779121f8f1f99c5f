/*
 * Returns the ViewModelStore of the host's current lifecycle owner; an owner that is not an
 * AssemHost, null included, throws IllegalStateException "Check failed." before the cast.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreProvider3 extends _02pH implements Function0 {
    public final CellHost host;

    public FragmentViewModelStoreProvider3(CellHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost)this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
