/*
 * Returns the AbilityHost that AbilityLocator finds for the host's current lifecycle owner, which
 * must be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelOwnerProvider2 extends _02pH implements Function0 {
    public final CellHost host;

    public FragmentViewModelOwnerProvider2(CellHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Any other owner, null included, throws IllegalStateException "Check failed." before
        // anything is located.
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is read and type-checked again, so null is returned if it no longer is an
        // AssemHost.
        LifecycleOwner lf2 = this.host.getCurrentLifeCycleOwner();
        AbilityHost locate2 = null;
        if (lf2 instanceof AssemHost) {
            AssemHost h = (AssemHost) lf2;
            if (h != null) {
                locate2 = AbilityLocator.locate(h);
            }
        }
        return locate2;
    }
}
