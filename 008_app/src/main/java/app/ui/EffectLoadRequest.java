/*
 * Defers an effect load: the helper, effect id and result callback are captured now and handed to
 * the effect helper's loadEffect only when the lambda runs.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EffectLoadRequest extends LambdaBase implements Function0<Unit> {
    public final EffectImgCreatorCameraHelper helper;
    public final String effectId;
    public final Function1<Integer, Unit> onResult;

    public EffectLoadRequest(EffectImgCreatorCameraHelper helper, String effectId, Function1<? super Integer, Unit> onResult) {
        super(0);
        this.helper = helper;
        this.effectId = effectId;
        // The wildcard callback is narrowed to Function1 of Integer so it can be stored and passed
        // on unchanged; it is not invoked here.
        this.onResult = (Function1<Integer, Unit>) onResult;
    }

    @Override
    public final Object invoke() {
        helper.effectHelper.loadEffect(effectId, onResult);
        return Unit.INSTANCE;
    }
}
