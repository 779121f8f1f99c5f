/*
 * Calls reset on the bound camera fragment and returns Unit. CameraDelayedResetAction schedules it
 * through MainThreadScheduler instead of running it at once.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraResetAction extends Lambda implements Function0<Unit> {
    public final EffectImgCreatorCameraFragment this$0;

    public CameraResetAction(EffectImgCreatorCameraFragment effectImgCreatorCameraFragment) {
        super(0);
        this.this$0 = effectImgCreatorCameraFragment;
    }

    @Override
    public final Unit invoke() {
        // Runs reset on whatever thread invokes this action.
        this.this$0.reset();
        return Unit.INSTANCE;
    }
}
