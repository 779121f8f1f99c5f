/*
 * Returns the host's current lifecycle owner only when it is an AssemHost; any other owner, or
 * null, throws IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckedOwnerProviderAlt extends LambdaBase implements Function0 {
    public final CellHost owner;

    public CheckedOwnerProviderAlt(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        if (this.owner.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return this.owner.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.");
    }
}
