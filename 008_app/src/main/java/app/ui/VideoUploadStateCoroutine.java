/*
 * Reacts to each emitted upload state on the preset edit page by dispatching UI actions to the
 * page component. It logs the state, returns early when the page's current edit mode needs no
 * upload, and otherwise maps UploadingState to ShowUploadingAction and the three listed end states
 * to ShowUploadFailedAction. create stores each emitted state on a fresh instance, so every
 * emission is handled on its own.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preset.AIEffectPresetEditPageComponent$observeVideoUploadState$1$1", f = "AIEffectPresetEditPageComponent.kt", l = {}, m = "invokeSuspend")
public final class VideoUploadStateCoroutine extends SuspendLambda implements Function2<PresetEditMode, Continuation<? super Unit>, Object> {
    public Object state;
    public final AIEffectPresetEditPageComponent component;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoUploadStateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VideoUploadStateCoroutine videoUploadStateCoroutine = new VideoUploadStateCoroutine(this.component, (Continuation<? super VideoUploadStateCoroutine>) continuation);
        videoUploadStateCoroutine.state = obj;
        return videoUploadStateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectPresetEditPageComponent@a788.observeVideoUploadState$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.state;
        AppLogger.log("AIEffectPresetEditPageComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("observeVideoUploadState: ").append(obj2)));
        // The edit mode is read from the component at the moment of each emission, not from the
        // emitted value. A state that arrives while no upload is required is only logged.
        if (!EffectUtils.isUploadRequired(this.component.getPresetState().getEditMode())) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("AIEffectPresetEditPageComponent@a788.observeVideoUploadState$1$1");
            return unit;
        }
        // The component is cast to BaseEditPresenter, so dispatch goes through that type.
        if (obj2 instanceof UploadingState) {
            ((BaseEditPresenter) this.component).dispatch(new ShowUploadingAction());
        } else {
            // The chained instanceof checks act as an OR over the end states. Any other state
            // type, and null, falls through with nothing dispatched.
            boolean z = obj2 instanceof UploadFailedState;
            if (!z) {
                z = obj2 instanceof UploadCancelledState;
            }
            if (!z) {
                z = obj2 instanceof UploadSucceededState;
            }
            if (z) {
                ((BaseEditPresenter) this.component).dispatch(new ShowUploadFailedAction());
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("AIEffectPresetEditPageComponent@a788.observeVideoUploadState$1$1");
        return unit2;
    }

    public VideoUploadStateCoroutine(AIEffectPresetEditPageComponent aIEffectPresetEditPageComponent, Continuation<? super VideoUploadStateCoroutine> continuation) {
        super(2, continuation);
        this.component = aIEffectPresetEditPageComponent;
    }
}
