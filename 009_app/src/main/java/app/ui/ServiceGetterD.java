/*
 * Reads ServiceD from the container's hostB on each call and stores nothing in this object.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ServiceGetterD extends _02pH implements Function0<ServiceD> {
    public final ServiceContainer holder;

    public ServiceGetterD(ServiceContainer serviceContainer) {
        super(0);
        this.holder = serviceContainer;
    }

    @Override
    public final Object invoke() {
        return holder.hostB.getServiceD();
    }
}
