/*
 * Supplier that tells whether the host's loader holds a resource yet, checked fresh on every call
 * rather than cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResourceLoadedCheck extends LambdaBase implements Function0<Boolean> {
    public final ResourceHost host;

    public ResourceLoadedCheck(ResourceHost resourceHost) {
        super(0);
        this.host = resourceHost;
    }

    @Override
    public Boolean invoke() {
        ResourceHost resourceHost = host;
        return Boolean.valueOf(resourceHost.loader.resource != null);
    }
}
