/*
 * Fetches the face detector from the container's service host on every call; unlike the lazy
 * getters, it caches nothing itself.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ServiceGetterA extends _02pH implements Function0<ServiceA> {
    public final ServiceContainer holder;

    public ServiceGetterA(ServiceContainer serviceContainer) {
        super(0);
        this.holder = serviceContainer;
    }

    @Override
    public final Object invoke() {
        return this.holder.serviceHost.getFaceDetector2();
    }
}
