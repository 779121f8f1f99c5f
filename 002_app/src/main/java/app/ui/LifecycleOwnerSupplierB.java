/*
 * Converts the host's current lifecycle owner to a Fragment on every invoke, so the result always
 * matches the owner at that moment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import hostowner.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerSupplierB extends LambdaBase implements Function0<Fragment> {
    public final ComponentOwner host;

    public LifecycleOwnerSupplierB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public Fragment invoke() {
        return OwnerCasts.asFragment(this.host.getCurrentLifeCycleOwner());
    }
}
