/*
 * Runs a coroutine body that looks up the host of the captured scene and calls that host's action
 * callback between a begin and an end trace marker. Calling invoke makes a fresh instance through
 * create and runs invokeSuspend on it with Unit. Nothing in the body suspends, so it completes in
 * one pass and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.record.scene.AIKitCameoRecordNativeControlScene$onCreateView$1$1$1$1$1", f = "AIKitCameoRecordNativeControlScene.kt", l = {}, m = "invokeSuspend")
public final class CameoRecordSceneContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // The scene captured with the lambda; invokeSuspend casts it to HostedScene and its host to
   // CameoRecordSceneHost, so a scene of another type throws ClassCastException there.
   public final SlotStateType $scene;

   public CameoRecordSceneContinuation(SlotStateType scene, Continuation<? super CameoRecordSceneContinuation> completion) {
      super(2, (Continuation) completion);
      this.$scene = scene;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new CameoRecordSceneContinuation(this.$scene, (Continuation<? super CameoRecordSceneContinuation>) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CameoRecordSceneContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AIKitCameoRecordNativeControlScene@98d5.onCreateView$1$1$1$1$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      ((CameoRecordSceneHost)((HostedScene)this.$scene).getHost()).action.invoke();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AIKitCameoRecordNativeControlScene@98d5.onCreateView$1$1$1$1$1");
      return unit;
   }
}
