/*
 * Returns the ExportController's component provider unchanged, so callers can resolve it lazily,
 * at the moment they need it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentProvider5 extends Lambda implements Function0<ComponentProvider> {
    public final ExportController holder;

    public ComponentProvider5(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ComponentProvider invoke() {
        return this.holder.getComponentProvider();
    }
}
