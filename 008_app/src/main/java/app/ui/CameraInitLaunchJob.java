/*
 * Parent block for camera setup. It receives the scope it was launched in and starts two child
 * tasks in that scope: one builds a component (CameraInitJob) and one is built from
 * InitCameraContinuation. It stores each task's handle on the camera helper. Both children are
 * started without waiting on each other. Only create fills launchScope, so invokeSuspend must run
 * on an instance made by create.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: EffectImgCreatorCameraHelper.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraHelper$init$1", f = "EffectImgCreatorCameraHelper.kt", l = {}, m = "invokeSuspend")
public final class CameraInitLaunchJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Unit>, Object> {
    public final ActivityHost $params;
    // Holds the receiver object given to create. invokeSuspend casts it to TaskScope, and it stays
    // null on an instance built only by the constructor.
    public Object launchScope;
    public final EffectImgCreatorCameraHelper cameraHelper;

    public CameraInitLaunchJob(EffectImgCreatorCameraHelper effectImgCreatorCameraHelper, ActivityHost activityHost, TaskContinuation<? super CameraInitLaunchJob> $completion) {
        super(2, $completion);
        this.cameraHelper = effectImgCreatorCameraHelper;
        this.$params = activityHost;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgCreatorCameraHelper@1908.init$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        TaskScope scope = (TaskScope) launchScope;
        EffectImgCreatorCameraHelper effectImgCreatorCameraHelper = this.cameraHelper;
        // The first child is given a null continuation because the launcher supplies completion
        // when it creates the child's running copy. Its handle is stored in diContainer.
        effectImgCreatorCameraHelper.diContainer = CoroutineLauncher.launchAsync(scope, null, null, new CameraInitJob(effectImgCreatorCameraHelper, this.$params, null), 3);
        EffectImgCreatorCameraHelper effectImgCreatorCameraHelper2 = this.cameraHelper;
        // Started immediately after the first child, without awaiting it. This second handle goes
        // to avatarView.
        effectImgCreatorCameraHelper2.avatarView = CoroutineLauncher.launchAsync(scope, null, null, new InitCameraContinuation(effectImgCreatorCameraHelper2, this.$params, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectImgCreatorCameraHelper@1908.init$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CameraInitLaunchJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> $completion) {
        CameraInitLaunchJob cameraInitLaunchJob = new CameraInitLaunchJob(this.cameraHelper, this.$params, (TaskContinuation) $completion);
        cameraInitLaunchJob.launchScope = value;
        return cameraInitLaunchJob;
    }
}
