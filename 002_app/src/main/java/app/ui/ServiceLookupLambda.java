/*
 * Zero-argument function that looks up the CameraApiComponent in the DI container found for the
 * host component's host. It returns null when no container is found.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceLookupLambda extends LambdaBase implements Function0 {
    public final HostComponent owner;

    public ServiceLookupLambda(HostComponent owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        DiContainer container = ActivityHelper.findContainer(owner.host);
        if (container != null) {
            return container.get(CameraApiComponent.class, null);
        }
        return null;
    }
}
