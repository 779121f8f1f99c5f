/*
 * Fetches the host service from the container's services on each invoke rather than keeping its
 * own copy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HostServiceProvider extends LambdaBase implements Function0<HostService> {
    public final ServiceContainer module;

    public HostServiceProvider(ServiceContainer serviceContainer) {
        super(0);
        this.module = serviceContainer;
    }

    @Override
    public final HostService invoke() {
        return module.services.getHostService();
    }
}
