/*
 * Opens the history view for an AI canvas context on a captured fragment manager when run as a
 * one-argument suspend function. invoke rebuilds the lambda from the same router, manager, context
 * and flag around the completion continuation, then executes the body once and returns Unit.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasRouter$openHistory$4",
   f = "AiCanvasRouter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AiCanvasHistoryOpenLambda extends SuspendLambda implements Function1 {
   public final ComposerNavigator router;
   public final FragmentManager manager;
   public final AiCanvasContext canvasContext;
   public final boolean showFlag;

   public AiCanvasHistoryOpenLambda(ComposerNavigator router, FragmentManager manager, AiCanvasContext canvasContext, boolean showFlag, Continuation<? super AiCanvasHistoryOpenLambda> continuation) {
      super(1, continuation);
      this.router = router;
      this.manager = manager;
      this.canvasContext = canvasContext;
      this.showFlag = showFlag;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      ComposerNavigator router = this.router;
      FragmentManager manager = this.manager;
      AiCanvasContext canvasContext = this.canvasContext;
      boolean showFlag = this.showFlag;
      Continuation continuation = completion;
      return (Continuation)(new AiCanvasHistoryOpenLambda(router, manager, canvasContext, showFlag, continuation));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((AiCanvasHistoryOpenLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginTrace("AiCanvasRouter@cd31.openHistory$4");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // Only the manager and context reach the router here; the trace label differs from the other
      // history lambdas, which keeps their timings apart in traces.
      this.router.openHistory(this.manager, this.canvasContext);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("AiCanvasRouter@cd31.openHistory$4");
      return unit;
   }
}
