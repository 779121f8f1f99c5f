/*
 * Returns the host's current lifecycle owner as it is, after checking that it is an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerCastProvider extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerCastProvider(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Null or a non-AssemHost owner throws IllegalStateException; the value returned is a
        // second read of the owner.
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return this.host.getCurrentLifeCycleOwner();
    }
}
