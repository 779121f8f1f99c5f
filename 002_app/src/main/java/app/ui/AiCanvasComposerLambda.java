/*
 * Opens the composer for an AI canvas context from a host activity when run as a one-argument
 * suspend function. invoke copies the captured router, activity and context into a fresh instance
 * bound to the caller's continuation. It then runs the body, which calls the router once and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasRouter$openComposer$2",
   f = "AiCanvasRouter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AiCanvasComposerLambda extends SuspendLambda implements Function1 {
   public final ComposerNavigator router;
   public final HostActivity activity;
   public final AiCanvasContext canvasContext;

   public AiCanvasComposerLambda(ComposerNavigator router, HostActivity activity, AiCanvasContext canvasContext, Continuation<? super AiCanvasComposerLambda> continuation) {
      super(1, continuation);
      this.router = router;
      this.activity = activity;
      this.canvasContext = canvasContext;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      ComposerNavigator router = this.router;
      HostActivity activity = this.activity;
      AiCanvasContext canvasContext = this.canvasContext;
      Continuation continuation = completion;
      return (Continuation)(new AiCanvasComposerLambda(router, activity, canvasContext, continuation));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((AiCanvasComposerLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginTrace("AiCanvasRouter@cd31.openComposer$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // The fragment manager is taken from the activity when the body runs, not when the lambda
      // was built. The flag here is always false, unlike the variant that carries its own flag.
      this.router.openComposer(this.activity.getSupportFragmentManager(), this.canvasContext, false);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("AiCanvasRouter@cd31.openComposer$2");
      return unit;
   }
}
