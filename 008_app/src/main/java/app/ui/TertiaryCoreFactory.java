/*
 * Returns a ServiceManagerInitTask. It resolves LazyHolder10's lazy tertiaryCoreProvider and casts
 * the instance it supplies, going back to the provider on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TertiaryCoreFactory extends Lambda implements Function0<ServiceManagerInitTask> {

    public TertiaryCoreFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ServiceManagerInitTask invoke() {
        return (ServiceManagerInitTask) ((LazyServiceProvider) LazyHolder10.tertiaryCoreProvider.getValue()).getInstance();
    }
}
