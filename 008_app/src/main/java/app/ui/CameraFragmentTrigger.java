/*
 * Wraps a camera fragment so that invoking the lambda calls its startCamera method; the fragment
 * reference is fixed at construction and no result is passed back.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraFragmentTrigger extends LambdaBase implements Function0<Unit> {
    public final EffectImgCreatorCameraFragment fragment;

    public CameraFragmentTrigger(EffectImgCreatorCameraFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.startCamera();
        return Unit.INSTANCE;
    }
}
