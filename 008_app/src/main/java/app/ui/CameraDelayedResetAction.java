/*
 * Defers a camera fragment reset by handing a new CameraResetAction to
 * MainThreadScheduler.postDelayed instead of calling reset inline.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraDelayedResetAction extends Lambda implements Function0<Unit> {
    public final EffectImgCreatorCameraFragment this$0;

    public CameraDelayedResetAction(EffectImgCreatorCameraFragment effectImgCreatorCameraFragment) {
        super(0);
        this.this$0 = effectImgCreatorCameraFragment;
    }

    @Override
    public final Unit invoke() {
        // Each call builds a fresh CameraResetAction bound to the same fragment and passes a delay
        // of zero.
        MainThreadScheduler.postDelayed(0L, new CameraResetAction(this.this$0));
        return Unit.INSTANCE;
    }
}
