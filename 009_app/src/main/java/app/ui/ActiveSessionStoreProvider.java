/*
 * Supplies the current VideoCapture on each call by asking the ExportController's component
 * provider for it. This class stores nothing between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveSessionStoreProvider extends Lambda implements Function0<VideoCapture> {
    public final ExportController holder;

    public ActiveSessionStoreProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final VideoCapture invoke() {
        return this.holder.getComponentProvider().getVideoCapture();
    }
}
