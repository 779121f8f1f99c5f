/*
 * Supplies the current AudioCapture on each call by asking the ExportController's component
 * provider for it. This class keeps no copy of the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveSessionProvider extends Lambda implements Function0<AudioCapture> {
    public final ExportController holder;

    public ActiveSessionProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AudioCapture invoke() {
        return this.holder.getComponentProvider().getAudioCapture();
    }
}
