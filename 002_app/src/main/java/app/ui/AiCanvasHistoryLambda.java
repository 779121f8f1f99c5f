/*
 * Opens the history view for an AI canvas context from a host activity when run as a one-argument
 * suspend function. invoke copies the captured router, activity and context into a fresh instance
 * tied to the caller's continuation, runs the body once and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasRouter$openHistory$2",
   f = "AiCanvasRouter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AiCanvasHistoryLambda extends SuspendLambda implements Function1 {
   public final ComposerNavigator router;
   public final HostActivity activity;
   public final AiCanvasContext canvasContext;

   public AiCanvasHistoryLambda(ComposerNavigator router, HostActivity activity, AiCanvasContext canvasContext, Continuation<? super AiCanvasHistoryLambda> continuation) {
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
      return (Continuation)(new AiCanvasHistoryLambda(router, activity, canvasContext, continuation));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((AiCanvasHistoryLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginTrace("AiCanvasRouter@cd31.openHistory$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // The fragment manager is fetched from the activity only when the body runs, so the activity
      // must still be able to supply one at that point; no flag is passed to the history view.
      this.router.openHistory(this.activity.getSupportFragmentManager(), this.canvasContext);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("AiCanvasRouter@cd31.openHistory$2");
      return unit;
   }
}
