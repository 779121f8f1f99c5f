/*
 * Returns the default ViewModelProvider.Factory of the host's current lifecycle owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProviderAlt extends LambdaBase implements Function0 {
    public final CellHost owner;

    public DefaultFactoryProviderAlt(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        // Only an AssemHost owner is accepted; any other owner, or a null owner, throws
        // IllegalStateException.
        if (this.owner.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.owner.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }
        throw new IllegalStateException("Check failed.");
    }
}
