/*
 * Coroutine body that asks the view model's camera helper to load the chosen effect. It does not
 * load anything itself: it posts an EffectLoadRequest to the helper's task runner and returns Unit
 * right away. The load happens whenever the runner executes that request. The outcome goes to an
 * ImageStatePublisherRetry built from the same view model and effect.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper;
import com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.imgpage.EffectImgCreatorV2ViewModel$applyEffect$2$1", f = "EffectImgCreatorV2ViewModel.kt", l = {}, m = "invokeSuspend")
public final class ApplyEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EffectImgCreatorV2ViewModel this$0;
    public final EffectIconResult $effect;
    
    public ApplyEffect(final EffectImgCreatorV2ViewModel this$0, final EffectIconResult $effect, final Continuation<? super ApplyEffect> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = this$0;
        this.$effect = $effect;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return new ApplyEffect(this.this$0, this.$effect, (Continuation<? super ApplyEffect>)continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Each call builds a new instance carrying the same view model and effect, and runs it at
        // once.
        return ((BaseContinuation) ((BaseContinuation) this).create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("EffectImgCreatorV2ViewModel@7599.applyEffect$2$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // The helper is fetched when the body runs, so it is the one the view model holds at that
        // moment, not when the lambda was built.
        final EffectImgCreatorCameraHelper cameraHelper = this.this$0.getCameraHelper();
        final EffectIconResult $effect = this.$effect;
        // Only the effect id goes into the request. The whole effect object, together with the
        // view model, goes to the retry callback.
        cameraHelper.taskRunner.post(new EffectLoadRequest(cameraHelper, $effect.effectId, new ImageStatePublisherRetry(this.this$0, $effect)));
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectImgCreatorV2ViewModel@7599.applyEffect$2$1");
        return unit;
    }
}
