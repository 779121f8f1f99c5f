/*
 * Returns the SessionConfigWrapper from ExportController.getSessionConfigWrapper, without storing
 * it here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerProvider extends Lambda implements Function0<SessionConfigWrapper> {
    public final ExportController holder;

    public StickerProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SessionConfigWrapper invoke() {
        return this.holder.getSessionConfigWrapper();
    }
}
