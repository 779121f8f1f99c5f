/*
 * Returns the VideoCaptureWrapper from ExportController.getVideoCaptureWrapper, without storing it
 * here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0<VideoCaptureWrapper> {
    public final ExportController holder;

    public StoreProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final VideoCaptureWrapper invoke() {
        return this.holder.getVideoCaptureWrapper();
    }
}
