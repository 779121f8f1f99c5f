/*
 * Supplies the host's CertFactoryImpl. It is created from the host's dependencies on first use,
 * and the cached instance is returned after that.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class LazyServiceGetterA extends _02pH implements Function0<CertFactory> {
    public final ServiceContainer holder;

    public LazyServiceGetterA(ServiceContainer serviceContainer) {
        super(0);
        this.holder = serviceContainer;
    }

    @Override
    public final Object invoke() {
        ServiceHost serviceHost = holder.serviceHost;
        CertFactoryImpl certFactory = serviceHost.certFactory;
        // Created once and cached on the host under its lock.
        if (certFactory == null) {
            synchronized (serviceHost) {
                // The field is read again inside the lock, so a thread that waited while another
                // created the factory returns that instance instead of building a second one.
                certFactory = serviceHost.certFactory;
                if (certFactory == null) {
                    return serviceHost.certFactory = (CertFactoryImpl) ServiceFactory.createCertFactory(serviceHost.dependencies);
                }
            }
        }
        return certFactory;
    }
}
