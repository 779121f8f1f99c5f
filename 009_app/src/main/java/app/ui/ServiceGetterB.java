/*
 * Returns serviceHost.getServiceB() on every call and leaves any caching to the host.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ServiceGetterB extends _02pH implements Function0<ServiceB> {
    public final ServiceContainer holder;

    public ServiceGetterB(ServiceContainer serviceContainer) {
        super(0);
        this.holder = serviceContainer;
    }

    @Override
    public final Object invoke() {
        return this.holder.serviceHost.getServiceB();
    }
}
