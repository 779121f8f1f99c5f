/*
 * Reads ServiceC from the container's hostB, not its serviceHost, on every call, without caching.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ServiceGetterC extends _02pH implements Function0<ServiceC> {
    public final ServiceContainer holder;

    public ServiceGetterC(ServiceContainer serviceContainer) {
        super(0);
        this.holder = serviceContainer;
    }

    @Override
    public final Object invoke() {
        return this.holder.hostB.getServiceC();
    }
}
