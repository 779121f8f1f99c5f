/*
 * Passes the host's current lifecycle owner, cast to a Fragment, to FragmentUtils2.resolve with a
 * null second argument, and returns whatever that yields.
 */
package app.ui;

import hostowner.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class ViewModelLazySupplierA extends LambdaBase implements Function0<Object> {
    public final ComponentOwner host;

    public ViewModelLazySupplierA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public Object invoke() {
        return FragmentUtils2.resolve(OwnerCasts.asFragment(this.host.getCurrentLifeCycleOwner()), null);
    }
}
