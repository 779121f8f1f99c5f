/*
 * Creates a SaveFaceAction from the fragment's current camera config, falling back to its default
 * state when getStateOrNull returns null, and pairs it with the effect id from the fragment's
 * config.
 */
package app.ui;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FaceStretchStateProvider extends Lambda implements Function0<SaveFaceAction> {
    public final FaceStretchFragment fragment;

    public FaceStretchStateProvider(FaceStretchFragment faceStretchFragment) {
        this.fragment = faceStretchFragment;
        super(0);
    }

    @Override
    public final SaveFaceAction invoke() {
        CameraConfig config = fragment.getStateOrNull();
        if (config == null) {
            config = fragment.getDefaultState();
        }
        return new SaveFaceAction(config, fragment.config.effectId);
    }
}
