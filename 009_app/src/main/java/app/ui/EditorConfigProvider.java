/*
 * Returns the RecordPermissionState held by the ExportController's configHolder, fetched again on
 * every invocation with no caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorConfigProvider extends Lambda implements Function0<RecordPermissionState> {
    public final ExportController holder;

    public EditorConfigProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RecordPermissionState invoke() {
        return this.holder.configHolder.getPermissionState();
    }
}
