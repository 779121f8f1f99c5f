/*
 * Forwards each emitted preset edit mode to the video upload UI component by dispatching an
 * UpdateModeState action that carries it. create places the emitted value on a fresh instance and
 * invoke runs the body once, so every emission turns into exactly one dispatch.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectVideoUploadUIComponent$onCreate$1$1", f = "AIEffectVideoUploadUIComponent.kt", l = {}, m = "invokeSuspend")
public final class VideoUploadUICoroutine extends SuspendLambda implements Function2<PresetEditMode, Continuation<? super Unit>, Object> {
    public Object state;
    // Target component, copied into each instance by create and cast to BaseEditPresenter for
    // dispatch.
    public final AIEffectVideoUploadUIComponent component;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoUploadUICoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VideoUploadUICoroutine videoUploadUICoroutine = new VideoUploadUICoroutine(this.component, (Continuation<? super VideoUploadUICoroutine>) continuation);
        videoUploadUICoroutine.state = obj;
        return videoUploadUICoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectVideoUploadUIComponent@4d62.onCreate$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ((BaseEditPresenter) this.component).dispatch(new UpdateModeState((PresetEditMode) this.state));
        // At this point the action has been dispatched. A non-PresetEditMode state would have
        // thrown ClassCastException in the cast, while a null state is passed through as is.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectVideoUploadUIComponent@4d62.onCreate$1$1");
        return unit;
    }

    public VideoUploadUICoroutine(AIEffectVideoUploadUIComponent aIEffectVideoUploadUIComponent, Continuation<? super VideoUploadUICoroutine> continuation) {
        super(2, continuation);
        this.component = aIEffectVideoUploadUIComponent;
    }
}
