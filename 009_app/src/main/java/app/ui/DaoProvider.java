/*
 * Reaches through the diContainer's daoHolder to return its Dao on each call, storing nothing in
 * this class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DaoProvider extends Lambda implements Function0<Dao> {
    public final ExportController holder;

    public DaoProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Dao invoke() {
        return this.holder.diContainer.daoHolder.getDao();
    }
}
