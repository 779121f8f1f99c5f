/*
 * Coroutine step that runs after camera setup: it logs "camera init done" and launches
 * AwaitReadyEmitCoroutine in the lifecycle scope of the stored camera launch component. The launch
 * does not wait for that coroutine, so this step returns Unit right after starting it. create
 * copies the component into each new instance, and invoke runs the body once.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.AIEffectCameraLaunchComponent$awaitPageStateReady$1$1$6", f = "AIEffectCameraLaunchComponent.kt", l = {}, m = "invokeSuspend")
public final class CameraInitDoneCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Component whose lifecycle scope hosts the follow-up coroutine.
    public final AiEffectCameraLaunchComponent component;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraInitDoneCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new CameraInitDoneCoroutine(this.component, (Continuation<? super CameraInitDoneCoroutine>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIEffectCameraLaunchComponent@a0cb.awaitPageStateReady$1$1$6");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        AppLogger.info("AIEffectCameraLaunchComponent", "camera init done");
        // The follow-up runs in the component's own lifecycle scope rather than this coroutine's
        // scope. It keeps going after this body returns and is cancelled together with the
        // component's lifecycle.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.component), null, null, new AwaitReadyEmitCoroutine(this.component, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectCameraLaunchComponent@a0cb.awaitPageStateReady$1$1$6");
        return unit;
    }

    public CameraInitDoneCoroutine(AiEffectCameraLaunchComponent aiEffectCameraLaunchComponent, Continuation<? super CameraInitDoneCoroutine> continuation) {
        super(2, continuation);
        this.component = aiEffectCameraLaunchComponent;
    }
}
