/*
 * Returns the ActivityDependency from the controller's dependencyLazyB delegate or its
 * dependencyCacheB field, chosen by providerMode.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceProvider5 extends Lambda implements Function0<ActivityDependency> {
    public final ExportController holder;

    public ServiceProvider5(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ActivityDependency invoke() {
        Object dependency;
        ExportController exportController = this.holder;
        // A negative providerMode reads dependencyLazyB. Zero or above reads dependencyCacheB,
        // which is filled from the component provider when null. ServiceLazyProvider also reads
        // and fills that same field.
        if (exportController.providerMode < 0) {
            dependency = exportController.dependencyLazyB.getValue();
        } else {
            dependency = exportController.dependencyCacheB;
            if (dependency == null) {
                dependency = ((ActivityComponentProvider) exportController.getComponentProvider()).getActivityDependency();
                exportController.dependencyCacheB = (ActivityDependency) dependency;
            }
        }
        return (ActivityDependency) dependency;
    }
}
