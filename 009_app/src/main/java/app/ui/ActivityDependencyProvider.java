/*
 * Fetches the ActivityDependency from the ExportController's component provider on each call, with
 * no caching in this class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityDependencyProvider extends Lambda implements Function0<ActivityDependency> {
    public final ExportController holder;

    public ActivityDependencyProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ActivityDependency invoke() {
        // The cast requires the component provider to be an ActivityComponentProvider. Any other
        // type throws ClassCastException here.
        return ((ActivityComponentProvider) this.holder.getComponentProvider()).getActivityDependency();
    }
}
