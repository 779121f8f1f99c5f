/*
 * Returns the EventHolder from the ExportController's diContainer each time it is invoked, storing
 * nothing here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelProvider2 extends Lambda implements Function0<EventHolder> {
    public final ExportController holder;

    public ModelProvider2(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventHolder invoke() {
        return this.holder.diContainer.getEventHolder();
    }
}
