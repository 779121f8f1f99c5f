/*
 * Returns the provider from ExportController.getRecordModeProvider, which is a different getter
 * from the one RecordModelProvider uses.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordProvider extends Lambda implements Function0<CameraModeProvider> {
    public final ExportController holder;

    public RecordProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CameraModeProvider invoke() {
        return this.holder.getRecordModeProvider();
    }
}
