/*
 * Deferred lookup that hands back the component's current lifecycle owner as an AssemHost. It
 * throws IllegalStateException when the owner is null or of any other type.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerOfLookupB extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerOfLookupB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return (AssemHost) this.host.getCurrentLifeCycleOwner();
    }
}
