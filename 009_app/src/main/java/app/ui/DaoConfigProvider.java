/*
 * Reaches through the diContainer's daoHolder to return its DaoConfig on each call, storing
 * nothing in this class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DaoConfigProvider extends Lambda implements Function0<DaoConfig> {
    public final ExportController holder;

    public DaoConfigProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DaoConfig invoke() {
        return this.holder.diContainer.daoHolder.getDaoConfig();
    }
}
