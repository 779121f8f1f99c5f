/*
 * Fetches the repository holder from the container's services on each invoke, so it reflects the
 * current services object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RepositoryHolderProvider extends LambdaBase implements Function0<RepositoryHolder> {
    public final ServiceContainer module;

    public RepositoryHolderProvider(ServiceContainer serviceContainer) {
        super(0);
        this.module = serviceContainer;
    }

    @Override
    public final RepositoryHolder invoke() {
        return module.services.getRepositoryHolder();
    }
}
