/*
 * Supplies the fragment resolved from the host's current lifecycle owner, with the owner read
 * fresh on every call.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class OwnerProvider2 extends LambdaBase implements Function0 {
    public final CellHost owner;

    public OwnerProvider2(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        return HostResolver.fragmentOf(this.owner.getCurrentLifeCycleOwner());
    }
}
