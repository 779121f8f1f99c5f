/*
 * Clears the loading flag on the camera helper's effect helper and then runs an optional follow-up
 * callback.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraStopAndCallback extends LambdaBase implements Function0<Unit> {
    public final EffectImgCreatorCameraHelper helper;
    public final Function0<Unit> callback;

    public CameraStopAndCallback(EffectImgCreatorCameraHelper helper, Function0<Unit> callback) {
        super(0);
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Loading is cleared before the callback runs, so the callback already sees the
        // non-loading state; with a null callback the call ends here.
        helper.effectHelper.setLoading(false);
        Function0<Unit> cb = callback;
        if (cb != null) {
            cb.invoke();
        }
        return Unit.INSTANCE;
    }
}
