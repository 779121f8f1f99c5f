/*
 * Returns the camera mode provider that ExportController.getCameraModeProvider gives, without
 * storing it in this class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordModelProvider extends Lambda implements Function0<CameraModeProvider> {
    public final ExportController holder;

    public RecordModelProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CameraModeProvider invoke() {
        return this.holder.getCameraModeProvider();
    }
}
