/*
 * Fetches the extension service from the container's otherServices field, not from services as the
 * other service providers here do, on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExtensionServiceProvider extends LambdaBase implements Function0<ExtensionService> {
    public final ServiceContainer module;

    public ExtensionServiceProvider(ServiceContainer serviceContainer) {
        super(0);
        this.module = serviceContainer;
    }

    @Override
    public final ExtensionService invoke() {
        return module.otherServices.getExtensionService();
    }
}
