/*
 * Builds a new VideoCaptureWrapper on every call around the controller's VideoCapture. The
 * providerMode field decides where that capture comes from.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreWrapperProvider extends Lambda implements Function0<VideoCaptureWrapper> {
    public final ExportController holder;

    public StoreWrapperProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final VideoCaptureWrapper invoke() {
        VideoCapture videoCapture;
        ExportController exportController = this.holder;
        // A negative providerMode reads videoCaptureLazy. Zero or above uses videoCaptureCache,
        // which is filled from the component provider the first time it is found null.
        if (exportController.providerMode < 0) {
            videoCapture = (VideoCapture) exportController.videoCaptureLazy.getValue();
        } else {
            videoCapture = exportController.videoCaptureCache;
            if (videoCapture == null) {
                videoCapture = exportController.getComponentProvider().getVideoCapture();
                exportController.videoCaptureCache = videoCapture;
            }
        }
        return new VideoCaptureWrapper(videoCapture);
    }
}
