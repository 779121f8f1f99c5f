/*
 * Fetches the camera config from the component's recorder view model each time it is invoked,
 * rather than holding one captured at construction.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class PreviewRepositoryProvider extends _02pH implements Function0<CameraConfig2> {
    public final AigcArchLoadingComponent component;

    public PreviewRepositoryProvider(AigcArchLoadingComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final CameraConfig2 invoke() {
        return this.component.getRecorderViewModel().getCameraConfig();
    }
}
