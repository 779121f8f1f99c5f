/*
 * Reads the camera config from the host component's recorder view model at each call, so callers
 * see its value at that moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneStateProvider extends Lambda implements Function0<CameraConfig> {
    public final AiEffectCameraLaunchComponent host;

    public SceneStateProvider(AiEffectCameraLaunchComponent component) {
        this.host = component;
        super(0);
    }

    @Override
    public final CameraConfig invoke() {
        return host.getRecorderViewModel().getCameraConfig();
    }
}
