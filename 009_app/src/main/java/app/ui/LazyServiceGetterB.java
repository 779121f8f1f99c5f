/*
 * Supplies the container's ServiceGImpl, built on first use from the host's dependencies and
 * params. Unlike LazyServiceGetterA, both the lock and the cache live on the container rather than
 * on the host.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class LazyServiceGetterB extends _02pH implements Function0<ServiceG> {
    public final ServiceContainer holder;

    public LazyServiceGetterB(ServiceContainer serviceContainer) {
        super(0);
        this.holder = serviceContainer;
    }

    @Override
    public final Object invoke() {
        ServiceContainer container = this.holder;
        ServiceGImpl serviceG = container.serviceG;
        // Created once and cached on the container under its lock.
        if (serviceG == null) {
            synchronized (container) {
                // Rechecked under the lock, so two threads making a first call at the same time
                // still create only one instance.
                serviceG = container.serviceG;
                if (serviceG == null) {
                    ServiceHost serviceHost = container.serviceHost;
                    return container.serviceG = (ServiceGImpl) ServiceFactory.createServiceG(serviceHost.dependencies, serviceHost.getParams());
                }
            }
        }
        return serviceG;
    }
}
