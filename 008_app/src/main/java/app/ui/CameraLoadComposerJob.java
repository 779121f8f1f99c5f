/*
 * Loads the default composer on the captured effect creator component and logs the outcome under
 * the camera helper's tag. A RenderException is caught and logged as an error, so in that case the
 * block still completes with Unit. Any other exception is not caught and passes to the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: EffectImgCreatorCameraHelper.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper$openCamera$1$1$1$1$1", f = "EffectImgCreatorCameraHelper.kt", l = {}, m = "invokeSuspend")
public final class CameraLoadComposerJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Unit>, Object> {
    public final EffectCreatorComponent $renderAssist;

    public CameraLoadComposerJob(EffectCreatorComponent effectCreatorComponent, TaskContinuation<? super CameraLoadComposerJob> $completion) {
        super(2, $completion);
        this.$renderAssist = effectCreatorComponent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgCreatorCameraHelper@1908.openCamera$1$1$1$1$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        try {
            // The debug message below is logged only when this call returns normally.
            this.$renderAssist.loadDefaultComposer();
            String str = "EffectImgCreatorCameraHelper";
            String str2 = "openCamera renderAssist loadDefaultComposer";
            Logger41.debug(str, str2);
        } catch (RenderException e2) {
            RenderException renderException = e2;
            String str3 = "EffectImgCreatorCameraHelper";
            String string = renderException.toString();
            Logger41.error(str3, string);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectImgCreatorCameraHelper@1908.openCamera$1$1$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CameraLoadComposerJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new CameraLoadComposerJob(this.$renderAssist, (TaskContinuation) $completion);
    }
}
