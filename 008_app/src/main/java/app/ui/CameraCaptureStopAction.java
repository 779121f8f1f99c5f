/*
 * Stops the camera fragment's current capture controller if there is one, and returns Unit so it
 * fits a no-argument callback.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraCaptureStopAction extends Lambda implements Function0<Unit> {
    public final EffectImgCreatorCameraFragment this$0;

    public CameraCaptureStopAction(EffectImgCreatorCameraFragment effectImgCreatorCameraFragment) {
        super(0);
        this.this$0 = effectImgCreatorCameraFragment;
    }

    @Override
    public final Unit invoke() {
        EffectImgCreatorCameraFragment effectImgCreatorCameraFragment = this.this$0;
        // The controller is read from the capture state when the action runs, not when it is
        // built. A null controller means nothing is capturing, and the call then does nothing.
        CaptureController captureController = effectImgCreatorCameraFragment.getCaptureState().captureController;
        if (captureController != null) {
            captureController.stop();
        }
        return Unit.INSTANCE;
    }
}
