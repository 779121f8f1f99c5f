/*
 * Fetches the runtime service from the container's services on each invoke rather than keeping its
 * own copy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RuntimeServiceProvider extends LambdaBase implements Function0<RuntimeService> {
    public final ServiceContainer module;

    public RuntimeServiceProvider(ServiceContainer serviceContainer) {
        super(0);
        this.module = serviceContainer;
    }

    @Override
    public final RuntimeService invoke() {
        return module.services.getRuntimeService();
    }
}
