/*
 * Builds a CameraFragmentArgs that carries the camera fragment itself and the cameraConfig it
 * currently holds.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraFragment;

import kotlin.jvm.functions.Function0;

public final class CameraViewModelInitializer extends Lambda implements Function0<CameraFragmentArgs> {
    public final EffectImgCreatorCameraFragment this$0;

    @Override
    public final CameraFragmentArgs invoke() {
        CameraFragmentArgs it = new CameraFragmentArgs();
        EffectImgCreatorCameraFragment effectImgCreatorCameraFragment = this.this$0;
        // cameraConfig is read at invoke time, so the args hold whatever config the fragment has
        // then. Each call creates a new args object, and none is shared between calls.
        CameraConfig cameraConfig = effectImgCreatorCameraFragment.cameraConfig;
        it.fragment = effectImgCreatorCameraFragment;
        it.cameraConfig = cameraConfig;
        return it;
    }

    public CameraViewModelInitializer(EffectImgCreatorCameraFragment effectImgCreatorCameraFragment) {
        super(0);
        this.this$0 = effectImgCreatorCameraFragment;
    }
}
