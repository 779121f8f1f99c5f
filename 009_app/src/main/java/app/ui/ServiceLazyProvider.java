/*
 * Returns the ActivityDependency through one of two caching paths, chosen by the controller's
 * providerMode.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceLazyProvider extends Lambda implements Function0<ActivityDependency> {
    public final ExportController holder;

    public ServiceLazyProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ActivityDependency invoke() {
        Object value;
        ExportController exportController = this.holder;
        // A negative providerMode reads dependencyLazy. Zero or above uses dependencyCache, which
        // is filled from dependencyCacheB, the same field ServiceProvider5 fills.
        if (exportController.providerMode < 0) {
            value = exportController.dependencyLazy.getValue();
        } else {
            value = exportController.dependencyCache;
            if (value == null) {
                // If dependencyCacheB is also null, it is fetched from the component provider and
                // stored. Both cache fields then end up holding the same object.
                ActivityDependency obj = exportController.dependencyCacheB;
                if (obj == null) {
                    obj = ((ActivityComponentProvider) exportController.getComponentProvider()).getActivityDependency();
                    exportController.dependencyCacheB = obj;
                }
                exportController.dependencyCache = obj;
                return obj;
            }
        }
        return (ActivityDependency) value;
    }
}
