/*
 * Returns whatever ExportController.getAudioCaptureWrapper gives back. How the wrapper is built or
 * cached is left to the controller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveStoreProvider extends Lambda implements Function0<SafeAudioCaptureWrapper> {
    public final ExportController holder;

    public ActiveStoreProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SafeAudioCaptureWrapper invoke() {
        return this.holder.getAudioCaptureWrapper();
    }
}
