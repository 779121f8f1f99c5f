/*
 * Calls the action callback held by the host of the captured scene, between a trace begin and a
 * trace end. invoke builds a new instance through create, which copies only the scene reference,
 * then runs invokeSuspend with Unit. The body never suspends, so a single call runs it to
 * completion and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.record.scene.AIKitCameoRetouchScene$onCreateView$1$1$1$1", f = "AIKitCameoRetouchScene.kt", l = {}, m = "invokeSuspend")
public final class CameoRetouchSceneContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // Must be a HostedScene whose host is a CameoRetouchSceneHost, or the casts in invokeSuspend
   // fail.
   public final SceneStateType $scene;

   public CameoRetouchSceneContinuation(SceneStateType scene, Continuation<? super CameoRetouchSceneContinuation> completion) {
      super(2, (Continuation) completion);
      this.$scene = scene;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new CameoRetouchSceneContinuation(this.$scene, (Continuation<? super CameoRetouchSceneContinuation>) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CameoRetouchSceneContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AIKitCameoRetouchScene@130a.onCreateView$1$1$1$1");
      CoroutineSingletons.getCoroutineSuspended();
      // A failed resume value is rethrown here, before the host action can run.
      ResultUtils.throwOnFailure(result);
      ((CameoRetouchSceneHost)((HostedScene)this.$scene).getHost()).action.invoke();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AIKitCameoRetouchScene@130a.onCreateView$1$1$1$1");
      return unit;
   }
}
