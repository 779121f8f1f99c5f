/*
 * Builds a new SafeAudioCaptureWrapper on every call around the controller's AudioCapture. The
 * providerMode field on the controller decides where that capture comes from.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveSessionWrapperProvider extends Lambda implements Function0<SafeAudioCaptureWrapper> {
    public final ExportController holder;

    public ActiveSessionWrapperProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SafeAudioCaptureWrapper invoke() {
        AudioCapture audioCapture;
        ExportController exportController = this.holder;
        // A negative providerMode reads the controller's audioCaptureLazy delegate. Zero or above
        // uses the audioCaptureCache field, which is filled from the component provider the first
        // time it is found null and reused on later calls.
        if (exportController.providerMode < 0) {
            audioCapture = (AudioCapture) exportController.audioCaptureLazy.getValue();
        } else {
            audioCapture = exportController.audioCaptureCache;
            if (audioCapture == null) {
                audioCapture = exportController.getComponentProvider().getAudioCapture();
                exportController.audioCaptureCache = audioCapture;
            }
        }
        return new SafeAudioCaptureWrapper(audioCapture);
    }
}
