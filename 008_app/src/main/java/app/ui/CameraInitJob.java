/*
 * Asks the shared component factory to build a component from the captured activity host and
 * returns that result as the block's value. CameraInitLaunchJob launches this block asynchronously
 * and stores the resulting handle on the camera helper. Whoever awaits that handle receives this
 * ComponentResult.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: EffectImgCreatorCameraHelper.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper$init$1$1", f = "EffectImgCreatorCameraHelper.kt", l = {}, m = "invokeSuspend")
public final class CameraInitJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super ComponentResult>, Object> {
    public final ActivityHost $params;
    public final EffectImgCreatorCameraHelper cameraHelper;

    public CameraInitJob(EffectImgCreatorCameraHelper effectImgCreatorCameraHelper, ActivityHost activityHost, TaskContinuation<? super CameraInitJob> $completion) {
        super(2, $completion);
        this.cameraHelper = effectImgCreatorCameraHelper;
        this.$params = activityHost;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgCreatorCameraHelper@1908.init$1$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        // Any exception thrown by createComponent leaves the block before a value is produced, so
        // awaiting callers see the failure instead of a result.
        ComponentResult componentResult = ComponentFactory.getInstance().createComponent($params);
        TraceLogger.end("EffectImgCreatorCameraHelper@1908.init$1$1");
        return componentResult;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CameraInitJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new CameraInitJob(this.cameraHelper, this.$params, (TaskContinuation) $completion);
    }
}
